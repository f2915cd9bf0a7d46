/*
 * Builds a focusable bottom popup whose row holds one equal-width text item per entry of the
 * share_items array; a tap dismisses the popup, then reports the item's position.
 */
package com.brivomex.imaster.baselib.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.brivomex.fashionshow.publicexhibitor.fabric.R;

/**
 * The share panel at the bottom of the screen: friends, moments, QQ, copy link (positions 0-3).
 */
public class SharePopWindow extends PopupWindow {
    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    private OnItemClickListener listener;

    public SharePopWindow(Context context, int type) {
        // The row is the content view: full width, wrapped height, and focusable so it takes key
        // and touch focus.
        super(new LinearLayout(context), ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        LinearLayout row = (LinearLayout) getContentView();
        row.setBackgroundColor(Color.WHITE);
        // 16 dp of vertical padding; at density 2 that is 32 px.
        int padding = (int) (16 * context.getResources().getDisplayMetrics().density);
        String[] items = context.getResources().getStringArray(R.array.share_items);
        for (int i = 0; i < items.length; i++) {
            final int position = i;
            TextView item = new TextView(context);
            item.setText(items[i]);
            item.setGravity(Gravity.CENTER);
            item.setPadding(0, padding, 0, padding);
            item.setOnClickListener(v -> {
                // Dismissing first means the popup is gone before the listener acts.
                dismiss();
                if (listener != null) {
                    listener.onItemClick(v, position);
                }
            });
            row.addView(item, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        }
        // A transparent background lets only the white row show.
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    public void show(View parent) {
        // Shown at the bottom of the window that holds parent, with no offset.
        showAtLocation(parent, Gravity.BOTTOM, 0, 0);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }
}
