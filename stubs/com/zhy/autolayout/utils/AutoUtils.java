// Stand-in for zhy AutoLayout's AutoUtils: sizes given on a 720 px wide design, scaled to the screen width.
package com.zhy.autolayout.utils;

import android.content.res.Resources;

public class AutoUtils {
    public static int getPercentWidthSize(int designSize) {
        // The 720 px design width is fixed here; AutoLayout reads it from the manifest's
        // design_width meta-data.
        return (int) (designSize * (float) Resources.getSystem().getDisplayMetrics().widthPixels / 720);
    }
}
