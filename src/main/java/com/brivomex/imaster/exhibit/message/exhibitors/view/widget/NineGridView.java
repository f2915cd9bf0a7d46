/*
 * Turns an adapter's image views into child views and arranges them as a grid of equal square
 * cells with a fixed gap between them. setAdapter rebuilds the children and gives each a click
 * handler that reads the listener field only when tapped, so the listener may be set before or
 * after the adapter. onMeasure derives the cell size from the width and the height from the row
 * count. onLayout then places each child from its index and measured size, so both passes must use
 * the same cell and gap.
 */
package com.brivomex.imaster.exhibit.message.exhibitors.view.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.brivomex.imaster.exhibit.message.exhibitors.adapter.NineGridImageAdapter;
import com.brivomex.imaster.moblib.util.DensityUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Up to nine pictures in square cells, three to a row; a tap reports the picture's position.
 */
public class NineGridView extends ViewGroup {
    public interface OnImageClickListener {
        void onImageClick(int position, View view);
    }

    /**
     * Holds the same views that setAdapter adds as children, in the same order; getImageViews
     * hands out this list itself.
     */
    private final List<ImageView> imageViews = new ArrayList<>();
    private final int gap;
    private OnImageClickListener listener;

    public NineGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Four density-independent pixels converted once to pixels; both measuring and layout use
        // this value.
        gap = DensityUtil.dip2px(context, 4);
    }

    public void setAdapter(NineGridImageAdapter adapter) {
        removeAllViews();
        imageViews.clear();
        // Caps the children at nine: an adapter with 12 items yields 9 views, and one with 0 items
        // leaves the grid empty and zero pixels tall.
        for (int i = 0; i < Math.min(9, adapter.getCount()); i++) {
            ImageView view = adapter.getView(i);
            // Copies the index because the loop variable is not effectively final and so cannot be
            // captured by the lambda.
            int position = i;
            view.setOnClickListener(v -> {
                if (listener != null) {
                    listener.onImageClick(position, v);
                }
            });
            imageViews.add(view);
            addView(view);
        }
    }

    public void setOnImageClickListener(OnImageClickListener listener) {
        this.listener = listener;
    }

    public List<ImageView> getImageViews() {
        return imageViews;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        // Integer division drops the remainder: a width of 320 px with an 8 px gap gives (320 -
        // 16) / 3 = 101 px cells, leaving 1 px unused at the right.
        int cell = (width - 2 * gap) / 3;
        // Rounds the row count up: 4 children give (4 + 2) / 3 = 2 rows, 9 give 3, 0 give 0.
        int rows = (getChildCount() + 2) / 3;
        int spec = MeasureSpec.makeMeasureSpec(cell, MeasureSpec.EXACTLY);
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).measure(spec, spec);
        }
        // Two rows of 101 px cells with an 8 px gap give 2 * 101 + 8 = 210 px; the zero-row case
        // avoids a height of minus one gap.
        setMeasuredDimension(width, rows == 0 ? 0 : rows * cell + (rows - 1) * gap);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            // Column is i % 3 and row is i / 3: child 4 sits in column 1, row 1, so with 101 px
            // cells and an 8 px gap it goes at left 109, top 109.
            int left = i % 3 * (child.getMeasuredWidth() + gap);
            int top = i / 3 * (child.getMeasuredHeight() + gap);
            child.layout(left, top, left + child.getMeasuredWidth(), top + child.getMeasuredHeight());
        }
    }
}
