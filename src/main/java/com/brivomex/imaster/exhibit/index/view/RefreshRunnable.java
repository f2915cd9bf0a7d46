/*
 * Switches the fragment's pull-to-refresh spinner on when run, and does nothing if the refresh
 * layout is null (for example after unbinding).
 */
package com.brivomex.imaster.exhibit.index.view;

import android.support.v4.widget.SwipeRefreshLayout;

class RefreshRunnable implements Runnable {
    final IndexFragment fragment;

    RefreshRunnable(IndexFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        SwipeRefreshLayout mRefreshLayout = fragment.mRefreshLayout;
        if (mRefreshLayout != null) {
            mRefreshLayout.setRefreshing(true);
        }
    }
}
