/*
 * Keeps the signed-in user as the only row of the local user table. Reads and replacements both
 * lock the singleton, so no read sees the table between the delete and the insert.
 */
package com.brivomex.imaster.exhibit.data;

import com.brivomex.imaster.exhibit.db.gen.UserInfoNewDao;
import com.brivomex.imaster.exhibit.db.manager.GreenDaoManager;
import com.brivomex.imaster.exhibit.entity.UserInfoNew;

/**
 * The signed-in user, kept as the single row of the local user table.
 */
public class UserOptHelper {
    private static final UserOptHelper INSTANCE = new UserOptHelper();

    public static UserOptHelper getInstance() {
        return INSTANCE;
    }

    private UserInfoNewDao dao() {
        return GreenDaoManager.getInstance().getSession().getUserInfoNewDao();
    }

    public synchronized UserInfoNew getUserInfo() {
        return dao().queryBuilder().build().unique();
    }

    public synchronized void updateUserInfo(UserInfoNew info) {
        // Clearing first keeps at most one row, which unique() needs; a null argument leaves the
        // table empty.
        dao().deleteAll();
        if (info != null) {
            dao().insert(info);
        }
    }
}
