/*
 * Each method passes one argument to String.format; a format such as "%d items" needs a number
 * given to setNum, or format throws.
 */
package com.brivomex.imaster.exhibit.widget.edittext.utils;

import android.widget.TextView;

/**
 * Fills a format string into a TextView.
 */
public class StringUtils {
    public static void setText(TextView view, String format, String text) {
        view.setText(String.format(format, text));
    }

    public static void setNum(TextView view, String format, Object num) {
        view.setText(String.format(format, num));
    }
}
