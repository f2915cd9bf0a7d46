// Stand-in for zhy AutoLayout's AutoLinearLayout: a plain LinearLayout (no scaling of layout sizes).
package com.zhy.autolayout;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class AutoLinearLayout extends LinearLayout {
    public AutoLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Inflated children get plain LinearLayout params here; AutoLayout's own layout gives them
     * these instead.
     */
    public static class LayoutParams extends LinearLayout.LayoutParams {
        public LayoutParams(int width, int height) {
            super(width, height);
        }
    }
}
