package com.brivomex.imaster.exhibit.widget;

import android.content.Context;
import android.view.Gravity;
import android.widget.TextView;

import com.brivomex.fashionshow.publicexhibitor.fabric.R;

/**
 * The end of a list: a line saying that nothing more follows.
 */
public class EFFooterLayout extends TextView {
    public EFFooterLayout(Context context) {
        super(context);
        setGravity(Gravity.CENTER);
        // 16 dp in pixels: 32 px at density 2.
        int pad = (int) (16 * getResources().getDisplayMetrics().density);
        setPadding(pad, pad, pad, pad);
        setText(R.string.footer_no_more);
    }
}
