package com.brivomex.imaster.exhibit.prefs;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Small local marks: the company prefix of uploaded file names and keys marked as done.
 */
public class PreferenceUtils {

    /**
     * Every mark lives in one private file, "preference_utils".
     */
    private static SharedPreferences sp(Context context) {
        return context.getSharedPreferences("preference_utils", Context.MODE_PRIVATE);
    }

    public static String getPrefix(Context context) {
        // Empty when no prefix is stored.
        return sp(context).getString("prefix", "");
    }

    public static void addKey(Context context, String key) {
        // apply writes in the background, but a read right after already sees the value.
        sp(context).edit().putBoolean(key, true).apply();
    }

    public static void removeKey(Context context, String key) {
        sp(context).edit().remove(key).apply();
    }
}
