/*
 * A SwipeRefreshLayout subclass with just the XML constructor; it adds no behaviour, so pulling
 * and refreshing work as in the base class.
 */
package com.brivomex.imaster.exhibit.widget;

import android.content.Context;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.AttributeSet;

/**
 * The home tab's pull-to-refresh.
 */
public class ViewPagerSwipeRefreshLayout extends SwipeRefreshLayout {
    public ViewPagerSwipeRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
