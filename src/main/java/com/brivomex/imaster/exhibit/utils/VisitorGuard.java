package com.brivomex.imaster.exhibit.utils;

import com.brivomex.imaster.exhibit.data.UserHelper;
import com.brivomex.imaster.exhibit.entity.UserInfoNew;

/**
 * A visitor's registration state in this sign-in; a change means the screens must reload the user.
 */
public class VisitorGuard {
    private static boolean registrationDone;
    private static boolean registrationPending;
    /**
     * This stays true until needsUserRefresh reads it.
     */
    private static boolean changed;

    public static void setRegistrationDone(boolean done) {
        // |= keeps an earlier change. Going false→true→false still leaves changed set.
        changed |= registrationDone != done;
        registrationDone = done;
    }

    public static void setRegistrationPending(boolean pending) {
        changed |= registrationPending != pending;
        registrationPending = pending;
    }

    /**
     * True once after the registration state changed.
     */
    public static boolean needsUserRefresh() {
        // Reading clears the flag, so only the first caller after a change sees true.
        boolean result = changed;
        changed = false;
        return result;
    }

    public static boolean isVisitor() {
        return UserHelper.getInstance().isAudience();
    }

    public static UserInfoNew getCurrentUser() {
        return UserHelper.getInstance().getUserInfo();
    }
}
