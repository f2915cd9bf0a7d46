/*
 * Support fragment base adding an empty initData hook that subclasses may override.
 */
package com.brivomex.imaster.baselib.base;

import android.support.v4.app.Fragment;

public class BaseFragment extends Fragment {

    public void initData() {
    }
}
