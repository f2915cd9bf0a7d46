/*
 * Gives the platform's status-bar height in pixels and paints the status bar for an activity.
 */
package com.brivomex.imaster.exhibit.utils;

import android.app.Activity;
import android.content.Context;

public class StatusBarUtil {

    public static int getStatusBarHeight(Context context) {
        int id = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        // Returns 0 when the platform defines no status_bar_height dimension.
        return id > 0 ? context.getResources().getDimensionPixelSize(id) : 0;
    }

    public static void setColor(Activity activity, int color) {
        // Window.setStatusBarColor exists only from API 21.
        activity.getWindow().setStatusBarColor(color);
    }
}
