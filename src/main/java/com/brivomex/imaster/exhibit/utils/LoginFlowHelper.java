package com.brivomex.imaster.exhibit.utils;

import com.brivomex.imaster.exhibit.data.SharePreferHelper;

/**
 * The end of a sign-in: the user counts as signed in from here on.
 */
public class LoginFlowHelper {

    public static void onLoginFinished() {
        // Sets both the in-memory flag and the stored state, so the sign-in also holds after a
        // restart.
        AppConfig.isLoggedIn = true;
        SharePreferHelper.setLoginState();
    }
}
