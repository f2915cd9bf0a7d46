package com.brivomex.imaster.exhibit.widget;

import android.content.Context;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;

/**
 * The label of a live's state on its cover.
 */
public class LiveStateButton extends AppCompatTextView {

    public LiveStateButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * The text is shown as given, with no styling by state.
     */
    public void setContent(String content) {
        setText(content);
    }
}
