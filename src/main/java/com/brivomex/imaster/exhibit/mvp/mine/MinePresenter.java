/*
 * Declares the mine tab actions: refresh the user, load the counts and show the guide hint once.
 */
package com.brivomex.imaster.exhibit.mvp.mine;

import android.content.Context;

import com.brivomex.imaster.baselib.base.BasePresenter;

public interface MinePresenter extends BasePresenter {
    void refreshUserInfo();

    void loadMineData();

    void showGuideHint(Context context);
}
