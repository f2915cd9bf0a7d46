/*
 * Both methods delegate to ClickUtil's check for an active, connected network, so they behave
 * alike.
 */
package com.brivomex.imaster.baselib.utils;

import android.content.Context;

public class NetworkUtils {

    public static boolean isNetworkAvailable(Context context) {
        return ClickUtil.isNetworkAvailable(context);
    }

    public static boolean isConnected(Context context) {
        return ClickUtil.isNetworkAvailable(context);
    }
}
