/*
 * A vertical LinearLayout built in code rather than inflated. It holds two TextViews in a fixed
 * order, each with its own colour resource. setExhibitorData replaces both texts on every call.
 */
package com.brivomex.imaster.exhibit.widget;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brivomex.fashionshow.publicexhibitor.fabric.R;
import com.brivomex.imaster.exhibit.model.response.ExhibitorDetailInfo;

/**
 * One detail row: the label above its value.
 */
public class ExhibitorDetailText extends LinearLayout {
    private final TextView name;
    private final TextView value;

    public ExhibitorDetailText(Context context) {
        super(context);
        setOrientation(VERTICAL);
        // 8 dp converted to pixels and truncated. At density 2 this gives 16 px top and bottom and
        // 32 px left and right.
        int padding = (int) (8 * getResources().getDisplayMetrics().density);
        setPadding(padding * 2, padding, padding * 2, padding);
        name = new TextView(context);
        name.setTextColor(ContextCompat.getColor(context, R.color.color424242));
        value = new TextView(context);
        value.setTextColor(ContextCompat.getColor(context, R.color.color0F1826));
        // The order of the addView calls puts the label above the value.
        addView(name);
        addView(value);
    }

    public void setExhibitorData(ExhibitorDetailInfo info, Context context) {
        name.setText(info.getName());
        value.setText(info.getValue());
    }
}
