package com.brivomex.imaster.exhibit.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * A text view showing an icon glyph (its text).
 */
public class IconFontTextView extends TextView {
    /**
     * The glyph shown depends only on the text and typeface set on the view.
     */
    public IconFontTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
