package com.brivomex.imaster.exhibit.widget;

import android.content.Context;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;

import com.brivomex.fashionshow.publicexhibitor.fabric.R;

/**
 * The home tab's live button: styled for a live on air (state 2) or not.
 */
public class HomeLiveButton extends AppCompatTextView {
    public HomeLiveButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void resetBackground(int state) {
        // Any state other than 2, unknown ones included, shows the coming-soon style.
        setBackgroundResource(state == 2 ? R.drawable.bg_home_live_on : R.drawable.bg_home_live_soon);
        setText(state == 2 ? R.string.home_live_on : R.string.home_live_soon);
    }
}
