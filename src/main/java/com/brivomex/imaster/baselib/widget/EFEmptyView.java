/*
 * A full-panel status view built in code: a spinner above a message, with one shared show step
 * that sets visibility, text and the tap action for each state.
 */
package com.brivomex.imaster.baselib.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.brivomex.fashionshow.publicexhibitor.fabric.R;

/**
 * A panel over a list: loading, no data, or an error with a tap to retry; hidden when the list
 * shows.
 */
public class EFEmptyView extends LinearLayout {
    private final ProgressBar progress;
    private final TextView text;

    public EFEmptyView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
        setBackgroundColor(Color.WHITE);
        progress = new ProgressBar(context);
        text = new TextView(context);
        text.setGravity(Gravity.CENTER);
        addView(progress);
        addView(text);
    }

    public void showLoading() {
        show(true, R.string.base_loading, null);
    }

    public void showEmpty() {
        show(false, R.string.base_none_data, null);
    }

    public void showError(View.OnClickListener retry) {
        show(false, R.string.base_net_error, retry);
    }

    public void hide() {
        setVisibility(GONE);
    }

    private void show(boolean loading, int message, View.OnClickListener retry) {
        setVisibility(VISIBLE);
        // Only the loading state shows the spinner.
        progress.setVisibility(loading ? VISIBLE : GONE);
        text.setText(message);
        // A null listener clears any earlier retry action, so the loading and empty states do
        // nothing on tap.
        setOnClickListener(retry);
        // The panel stays clickable in every state, so it takes the taps meant for views beneath
        // it.
        setClickable(true);
    }
}
