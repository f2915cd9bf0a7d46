package com.brivomex.imaster.exhibit.widget;

import android.content.Context;

/**
 * The app's linear layout manager (the support one).
 */
public class LinearLayoutManager extends android.support.v7.widget.LinearLayoutManager {
    /**
     * Only this three-argument constructor is available.
     */
    public LinearLayoutManager(Context context, int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);
    }
}
