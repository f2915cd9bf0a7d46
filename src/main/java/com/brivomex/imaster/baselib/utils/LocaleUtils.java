package com.brivomex.imaster.baselib.utils;

import android.text.TextUtils;

public class LocaleUtils {

    public static boolean isEmpty(String text) {
        return TextUtils.isEmpty(text);
    }

    /**
     * Text as shown in the app's language; a missing text shows as "".
     */
    public static String localize(String text) {
        // The text comes back unchanged, except that null becomes "".
        return text == null ? "" : text;
    }
}
