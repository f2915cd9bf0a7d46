package com.brivomex.imaster.baselib.toolbar;

import android.view.View;

/**
 * One item on the right of the toolbar: a text or an icon, and what a tap does.
 */
public class RightIconInfo {
    /**
     * Text is null and iconRes is 0 until they are set. Nothing here checks that only one of them
     * is given.
     */
    private String text;
    private int iconRes;
    private View.OnClickListener onClickListener;

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public int getIconRes() {
        return iconRes;
    }

    public void setIconRes(int iconRes) {
        this.iconRes = iconRes;
    }

    public View.OnClickListener getOnClickListener() {
        return onClickListener;
    }

    public void setOnClickListener(View.OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }
}
