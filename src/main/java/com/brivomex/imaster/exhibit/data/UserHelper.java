package com.brivomex.imaster.exhibit.data;

import com.brivomex.imaster.exhibit.entity.UserInfoNew;

/**
 * Reads of the stored user that the screens share.
 */
public class UserHelper {
    /**
     * Holds no state of its own; every read goes to the stored user row.
     */
    private static final UserHelper INSTANCE = new UserHelper();

    public static UserHelper getInstance() {
        return INSTANCE;
    }

    public UserInfoNew getUserInfo() {
        return UserOptHelper.getInstance().getUserInfo();
    }

    public String getExhibitionId() {
        UserInfoNew info = getUserInfo();
        // Gives "" when no user is stored.
        return info == null ? "" : info.getExhibitionId();
    }

    /**
     * Audience users are the visitors; exhibitors see the other side of the app.
     */
    public boolean isAudience() {
        UserInfoNew info = getUserInfo();
        // This is an exact, case-sensitive match, and with no stored user the answer is false.
        return info != null && "VISITOR".equals(info.getSubjectType());
    }

    /**
     * True until the stored user has been marked as having entered the app once.
     */
    public boolean isUserFirstLoggedIn() {
        UserInfoNew info = getUserInfo();
        // Having no stored user also counts as a first login.
        return info == null || !SharePreferHelper.isUserLoggedIn(info.getUserAccountId());
    }

    public void markUserLoggedIn() {
        UserInfoNew info = getUserInfo();
        // With no stored user nothing is marked.
        if (info != null) {
            SharePreferHelper.putUserLoggedIn(info.getUserAccountId());
        }
    }
}
