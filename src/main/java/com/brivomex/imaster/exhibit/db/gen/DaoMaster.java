/*
 * greenDAO entry point for a database of five entity tables at schema version 18. It creates or
 * drops the tables of all five DAOs, registers their classes so each gets a DaoConfig, and hands
 * out DaoSession objects built from those configs. OpenHelper builds the tables on first open,
 * while DevOpenHelper answers a version change by dropping every table and rebuilding it, so
 * stored rows are lost on upgrade. newDevSession chains the steps: open a writable database, wrap
 * it in a DaoMaster, then open a session.
 */
package com.brivomex.imaster.exhibit.db.gen;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import org.greenrobot.greendao.AbstractDaoMaster;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseOpenHelper;
import org.greenrobot.greendao.database.StandardDatabase;
import org.greenrobot.greendao.identityscope.IdentityScopeType;

/**
 * Master of DAO (schema version 18): knows all DAOs.
 */
public class DaoMaster extends AbstractDaoMaster {
    /**
     * Passed to both the open helper and the base class; raising it makes an existing database go
     * through onUpgrade, which with DevOpenHelper wipes its data.
     */
    public static final int SCHEMA_VERSION = 18;

    /** Creates underlying database table using DAOs. */
    public static void createAllTables(Database db, boolean ifNotExists) {
        // With ifNotExists false, creating a table that already exists makes SQLite throw;
        // onCreate, which runs only for a fresh database, passes false.
        MainTabBarDao.createTable(db, ifNotExists);
        IMConversationDataDao.createTable(db, ifNotExists);
        UserScanRecordDao.createTable(db, ifNotExists);
        UserInfoNewDao.createTable(db, ifNotExists);
        MainIndexFuncDao.createTable(db, ifNotExists);
    }

    /** Drops underlying database table using DAOs. */
    public static void dropAllTables(Database db, boolean ifExists) {
        MainTabBarDao.dropTable(db, ifExists);
        IMConversationDataDao.dropTable(db, ifExists);
        UserScanRecordDao.dropTable(db, ifExists);
        UserInfoNewDao.dropTable(db, ifExists);
        MainIndexFuncDao.dropTable(db, ifExists);
    }

    public static abstract class OpenHelper extends DatabaseOpenHelper {
        public OpenHelper(Context context, String name) {
            super(context, name, SCHEMA_VERSION);
        }

        public OpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
            super(context, name, factory, SCHEMA_VERSION);
        }

        @Override
        public void onCreate(Database db) {
            Log.i("greenDAO", "Creating tables for schema version " + SCHEMA_VERSION);
            createAllTables(db, false);
        }
    }

    /** WARNING: Drops all table on Upgrade! Use only during development. */
    public static class DevOpenHelper extends OpenHelper {
        public DevOpenHelper(Context context, String name) {
            super(context, name);
        }

        public DevOpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
            super(context, name, factory);
        }

        @Override
        public void onUpgrade(Database db, int oldVersion, int newVersion) {
            Log.i("greenDAO", "Upgrading schema from version " + oldVersion + " to " + newVersion + " by dropping all tables");
            // ifExists true lets the drop succeed even where a table was never created; onCreate
            // then rebuilds all five.
            dropAllTables(db, true);
            onCreate(db);
        }
    }

    public DaoMaster(SQLiteDatabase db) {
        this(new StandardDatabase(db));
    }

    /**
     * Each registered class gets a DaoConfig in daoConfigMap, and DaoSession looks each one up by
     * class, so a DAO left out here has no config to clone.
     */
    public DaoMaster(Database db) {
        super(db, SCHEMA_VERSION);
        registerDaoClass(MainTabBarDao.class);
        registerDaoClass(IMConversationDataDao.class);
        registerDaoClass(UserScanRecordDao.class);
        registerDaoClass(UserInfoNewDao.class);
        registerDaoClass(MainIndexFuncDao.class);
    }

    @Override
    public DaoSession newSession() {
        // Session scope caches entities per session, so loading the same key twice in one session
        // returns the same object.
        return new DaoSession(db, IdentityScopeType.Session, daoConfigMap);
    }

    @Override
    public DaoSession newSession(IdentityScopeType type) {
        return new DaoSession(db, type, daoConfigMap);
    }

    /**
     * Creates the development session. Initializes the DB and creates all tables
     *
     * @param context See {@link OpenHelper#OpenHelper(Context, String)}
     * @param name    See {@link OpenHelper#OpenHelper(Context, String)}
     * @return the new session
     */
    public static DaoSession newDevSession(Context context, String name) {
        Database db = new DaoMaster.DevOpenHelper(context, name).getWritableDb();
        DaoMaster daoMaster = new DaoMaster(db);
        return daoMaster.newSession();
    }
}
