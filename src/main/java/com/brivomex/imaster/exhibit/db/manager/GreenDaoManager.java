/*
 * Builds one DaoSession over the local "exhibit.db" database on the first getInstance call and
 * hands that same session out afterwards. getInstance is synchronized, so two first calls racing
 * each other still create only one manager.
 */
package com.brivomex.imaster.exhibit.db.manager;

import com.brivomex.imaster.exhibit.base.App;
import com.brivomex.imaster.exhibit.db.gen.DaoMaster;
import com.brivomex.imaster.exhibit.db.gen.DaoSession;

/**
 * The app's one greenDAO session on its local database.
 */
public class GreenDaoManager {
    private static final String DB_NAME = "exhibit.db";
    private static GreenDaoManager instance;
    private final DaoSession session;

    private GreenDaoManager() {
        DaoMaster.DevOpenHelper helper = new DaoMaster.DevOpenHelper(App.getAppContext(), DB_NAME);
        // getWritableDb opens or creates the database file here. The first getInstance call does
        // disk I/O, and App.getAppContext must already be available at that point.
        session = new DaoMaster(helper.getWritableDb()).newSession();
    }

    public static synchronized GreenDaoManager getInstance() {
        if (instance == null) {
            instance = new GreenDaoManager();
        }
        return instance;
    }

    public DaoSession getSession() {
        return session;
    }
}
