/*
 * Reads and writes small app settings as key-value pairs in one private preferences file, and each
 * getter has a fixed default for a missing key. Every call reaches the preferences through the
 * application context, so that context must exist before the first use. Writers use apply, which
 * changes the in-memory values at once and saves to disk in the background.
 */
package com.brivomex.imaster.exhibit.data;

import android.content.Context;
import android.content.SharedPreferences;

import com.brivomex.imaster.exhibit.base.App;

/**
 * The app's small settings, kept in one preferences file.
 */
public class SharePreferHelper {
    private static final String FILE = "exhibit_prefs";

    /**
     * Looked up on every call rather than kept in a field; the platform returns the same instance
     * for the same file name.
     */
    private static SharedPreferences sp() {
        return App.getAppContext().getSharedPreferences(FILE, Context.MODE_PRIVATE);
    }

    public static String getToken() {
        return sp().getString("token", "");
    }

    public static void putToken(String token) {
        sp().edit().putString("token", token).apply();
    }

    public static String getCustomerService() {
        return sp().getString("customer_service", "");
    }

    public static void putCustomerService(String json) {
        sp().edit().putString("customer_service", json).apply();
    }

    public static boolean getLoginState() {
        return sp().getBoolean("login_state", false);
    }

    public static void setLoginState() {
        sp().edit().putBoolean("login_state", true).apply();
    }

    /**
     * The key includes the account id, so each account keeps its own flag: account A1 is stored
     * under logged_in_A1, and an account never marked reads false.
     */
    public static boolean isUserLoggedIn(String userAccountId) {
        return sp().getBoolean("logged_in_" + userAccountId, false);
    }

    public static void putUserLoggedIn(String userAccountId) {
        sp().edit().putBoolean("logged_in_" + userAccountId, true).apply();
    }

    /**
     * The language chosen at sign-in: 1 Chinese, 2 English.
     */
    public static int getUserLoginLangugae() {
        // Until a language has been stored this returns 1.
        return sp().getInt("login_language", 1);
    }

    public static void putUserLoginLanguage(int language) {
        sp().edit().putInt("login_language", language).apply();
    }

    public static void putThemeConfigData(String json) {
        sp().edit().putString("theme_config", json).apply();
    }

    public static boolean getUppcPermissionRefuse() {
        return sp().getBoolean("uppc_permission_refuse", false);
    }

    /**
     * How often (from the home config) the recommendations are refreshed.
     */
    public static void putRecommendRefreshTime(long refreshTime) {
        sp().edit().putLong("recommend_refresh_time", refreshTime).apply();
    }

    public static String getIndexUserInfoGuide(String userId) {
        return sp().getString("index_guide_" + userId, "");
    }

    /**
     * The home pop-up ads shown today: "accountId#exhibitionId#day," entries.
     */
    public static String getPopUpInfo() {
        return sp().getString("pop_up_info", "");
    }

    public static void putPopUpInfo(String popUpInfo) {
        sp().edit().putString("pop_up_info", popUpInfo).apply();
    }
}
