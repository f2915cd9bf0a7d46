/*
 * Static helpers for tap throttling, connectivity, screen height and a debug switch; the throttle
 * time and the switch are process-wide static state shared by every caller.
 */
package com.brivomex.imaster.baselib.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.SystemClock;

public class ClickUtil {
    private static final long FAST_CLICK_INTERVAL = 500;
    private static long lastClickTime;
    private static boolean debug;

    /**
     * True for a tap that follows the previous one within half a second; such taps are ignored.
     */
    public static synchronized boolean isFastClick() {
        long now = SystemClock.elapsedRealtime();
        // Example: previous tap at 1000 ms and this one at 1400 ms gives 400 < 500, so it is fast;
        // the time is stored either way, so taps kept coming every 400 ms all count as fast.
        boolean fast = now - lastClickTime < FAST_CLICK_INTERVAL;
        lastClickTime = now;
        return fast;
    }

    public static boolean isFastDoubleClick() {
        return isFastClick();
    }

    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    public static void enableDebug() {
        debug = true;
    }

    public static boolean isDebug() {
        return debug;
    }
}
