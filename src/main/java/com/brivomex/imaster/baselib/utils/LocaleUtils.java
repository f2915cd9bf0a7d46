package com.brivomex.imaster.baselib.utils;

public class LocaleUtils {

    /**
     * The text as it is sent to statistics: never null.
     */
    public static String localize(String text) {
        return text == null ? "" : text;
    }
}
