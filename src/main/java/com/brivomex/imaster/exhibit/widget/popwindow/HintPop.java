/*
 * Inflates the hint layout, sets its title and action text from resources, and wraps it in a
 * focusable full-width PopupWindow; subclasses fill mContent and set what mAction does.
 */
package com.brivomex.imaster.exhibit.widget.popwindow;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.brivomex.fashionshow.publicexhibitor.fabric.R;

/**
 * A pop-up card over the screen: a title, a text and one action.
 */
class HintPop {
    final PopupWindow mPop;
    final TextView mContent;
    final TextView mAction;

    HintPop(Context context, int title, int action) {
        View view = LayoutInflater.from(context).inflate(R.layout.pop_home_hint, null);
        ((TextView) view.findViewById(R.id.tv_pop_title)).setText(title);
        mContent = view.findViewById(R.id.tv_pop_content);
        mAction = view.findViewById(R.id.tv_pop_action);
        mAction.setText(action);
        mPop = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        // A PopupWindow dismisses on outside touches only when it has a background, so a
        // transparent one keeps the card's own look.
        mPop.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        mPop.setOutsideTouchable(true);
    }

    public void showHintPop(View anchor) {
        // The anchor only supplies the window; the card is centred on the screen.
        mPop.showAtLocation(anchor, Gravity.CENTER, 0, 0);
    }
}
