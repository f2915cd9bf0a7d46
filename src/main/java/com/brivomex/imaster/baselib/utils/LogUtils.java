/*
 * Writes messages to logcat under a fixed tag unless one is given; log does the same as d.
 */
package com.brivomex.imaster.baselib.utils;

import android.util.Log;

public class LogUtils {
    private static final String TAG = "exhibit";

    public static void d(String msg) {
        // String.valueOf logs a null message as "null".
        Log.d(TAG, String.valueOf(msg));
    }

    public static void d(String tag, String msg) {
        Log.d(tag, String.valueOf(msg));
    }

    public static void i(String msg) {
        Log.i(TAG, String.valueOf(msg));
    }

    public static void e(String msg) {
        Log.e(TAG, String.valueOf(msg));
    }

    public static void log(String msg) {
        d(msg);
    }
}
