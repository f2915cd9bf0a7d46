/*
 * A plain ScrollView subclass with one constructor, the XML one, so it is built from layouts.
 */
package com.brivomex.imaster.exhibit.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

/**
 * The detail screens' scrolling page.
 */
public class StateScrollView extends ScrollView {
    public StateScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
