package com.brivomex.imaster.moblib.util;

import android.content.Context;

/**
 * The app's one dp to px conversion.
 */
public class DensityUtil {

    public static int dip2px(Context context, float dp) {
        // Rounds to the nearest pixel. For example, 10 dp at density 1.75 is 17.5, which gives 18.
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
