package com.brivomex.imaster.exhibit.widget;

import android.content.Context;

/**
 * The support LinearLayoutManager, for the app's lists.
 */
public class LinearLayoutManager extends android.support.v7.widget.LinearLayoutManager {

    public LinearLayoutManager(Context context, int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);
    }
}
