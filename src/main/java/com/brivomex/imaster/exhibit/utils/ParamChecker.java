package com.brivomex.imaster.exhibit.utils;

import android.text.TextUtils;
import android.widget.TextView;

import com.brivomex.imaster.baselib.utils.LogUtils;

/**
 * Checks of parameters and texts: a missing parameter is logged; a long text is shown cut.
 */
public class ParamChecker {
    private static final int MAX_LENGTH = 100;

    public static void check(String param) {
        // This only logs. The caller carries on with the empty value.
        if (TextUtils.isEmpty(param)) {
            LogUtils.d("empty parameter");
        }
    }

    public static boolean isOverLength(String text) {
        // A null text counts as not over length.
        return text != null && text.length() > MAX_LENGTH;
    }

    public static void setCollapsedText(TextView view, String text) {
        // Expects a text longer than MAX_LENGTH (see isOverLength). Shorter text throws
        // StringIndexOutOfBoundsException.
        view.setText(text.substring(0, MAX_LENGTH) + "…");
    }
}
