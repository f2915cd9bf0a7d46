/*
 * Adds nothing to ViewPager and has only the inflation constructor, so it is created from layout
 * XML.
 */
package com.brivomex.imaster.exhibit.main.widget;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;

/**
 * A ViewPager.
 */
public class NoScrollFixViewPager extends ViewPager {
    public NoScrollFixViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
