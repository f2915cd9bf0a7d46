// Stand-in for Flyco TabLayout's MsgView: a small badge, white text on a red rounded background.
package com.flyco.tablayout.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;

public class MsgView extends TextView {
    public MsgView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Colour and radius are fixed; Flyco's MsgView reads them from attributes.
        GradientDrawable badge = new GradientDrawable();
        badge.setColor(Color.parseColor("#F5222D"));
        badge.setCornerRadius(100 * getResources().getDisplayMetrics().density);
        setBackground(badge);
        setTextColor(Color.WHITE);
        setGravity(Gravity.CENTER);
    }
}
