/*
 * Adds a fixed gap on the right of every item in a RecyclerView.
 */
package com.brivomex.imaster.exhibit.tlive.qcloud.xiaozhibo.main.videolist.widget;

import android.content.res.Resources;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * An 8 dp gap after each item of a horizontal row.
 */
public class SpacesItemDecoration extends RecyclerView.ItemDecoration {
    /**
     * Uses the system display density, e.g. density 2.0 gives 16 px; computed once per decoration.
     */
    private final int space = (int) (8 * Resources.getSystem().getDisplayMetrics().density);

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        outRect.right = space;
    }
}
