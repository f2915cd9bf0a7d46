/*
 * Floats a heart image up the layout for each call to addFavor, each heart on its own random path.
 * Every heart is a new child view that removes itself when its animation ends.
 */
package com.brivomex.imaster.exhibit.tlive.qcloud.xiaozhibo.common.widget.wanttosee;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.brivomex.fashionshow.publicexhibitor.fabric.R;

import java.util.Random;

/**
 * Hearts that rise from the bottom of the layout and fade out, one per want-see.
 */
public class TCWSLayout extends FrameLayout {
    private final Random mRandom = new Random();

    public TCWSLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Safe to call quickly in a row; each call adds an independent view and animation.
     */
    public void addFavor() {
        ImageView heart = new ImageView(getContext());
        heart.setImageResource(R.drawable.live_heart);
        addView(heart, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL));
        // Rises by the full height and drifts sideways up to half the width either way, e.g. width
        // 400 and nextFloat 0.9 gives (0.4) × 400 = 160 px right; the random 0–399 ms delay
        // spreads out bursts, and the end action drops the view so children do not pile up.
        heart.animate().translationY(-getHeight()).translationX((mRandom.nextFloat() - 0.5f) * getWidth())
                .alpha(0f).setStartDelay(mRandom.nextInt(400)).setDuration(1500).withEndAction(() -> removeView(heart)).start();
    }
}
