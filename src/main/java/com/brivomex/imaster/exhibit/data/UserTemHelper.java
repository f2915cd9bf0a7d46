package com.brivomex.imaster.exhibit.data;

import com.brivomex.imaster.exhibit.entity.UserInfoNew;

/**
 * The user of a sign-in still in progress; it becomes the stored user when the app is entered.
 */
public class UserTemHelper {
    private static final UserTemHelper INSTANCE = new UserTemHelper();
    /**
     * Held in memory only, so it is gone when the process ends, and no lock guards it.
     */
    private UserInfoNew temUserInfo;

    public static UserTemHelper getInstance() {
        return INSTANCE;
    }

    public UserInfoNew getTemUserInfo() {
        return temUserInfo;
    }

    public void setTemUserInfo(UserInfoNew info) {
        // Replaces any earlier in-progress user.
        temUserInfo = info;
    }

    public void clearTemUserInfo() {
        temUserInfo = null;
    }
}
