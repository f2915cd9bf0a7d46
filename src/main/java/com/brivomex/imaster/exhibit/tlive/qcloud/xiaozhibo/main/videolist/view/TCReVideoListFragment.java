/*
 * Reuses the live list screen for ended lives by changing the list type and giving the presenter
 * this view.
 */
package com.brivomex.imaster.exhibit.tlive.qcloud.xiaozhibo.main.videolist.view;

import com.brivomex.imaster.exhibit.tlive.qcloud.xiaozhibo.main.videolist.TCVideoListContract;
import com.brivomex.imaster.exhibit.tlive.qcloud.xiaozhibo.main.videolist.presenter.TCVideolistPresenter;

/**
 * The ended lives, to play back.
 */
public class TCReVideoListFragment extends TCLiveListFragment implements TCVideoListContract.CollectionTCReVideoListView {

    @Override
    protected TCVideolistPresenter createPresenter() {
        return new TCVideolistPresenter(this);
    }

    @Override
    protected int liveType() {
        // Type 2 makes the parent load in descending order.
        return 2;
    }
}
