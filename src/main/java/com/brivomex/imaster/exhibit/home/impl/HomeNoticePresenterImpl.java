/*
 * Loads the home notice from the server and passes the parsed response or a failure message to a
 * HomeNoticeView.
 */
package com.brivomex.imaster.exhibit.home.impl;

import com.brivomex.imaster.exhibit.data.callback.EFDataCallback;
import com.brivomex.imaster.exhibit.home.HomeNoticePresenter;
import com.brivomex.imaster.exhibit.home.HomeNoticeView;
import com.brivomex.imaster.exhibit.model.request.BaseNewRequest;
import com.brivomex.imaster.exhibit.model.request.HomeNoticeInfoRequest;
import com.brivomex.imaster.exhibit.model.response.IndexNoticeResponse;

public class HomeNoticePresenterImpl implements HomeNoticePresenter {

    private final HomeNoticeView view;

    public HomeNoticePresenterImpl(HomeNoticeView view) {
        this.view = view;
    }

    @Override
    public void loadNotice() {
        HomeNoticeInfoRequest request = new HomeNoticeInfoRequest();
        // The Call returned by post is not stored, so nothing in this class can cancel the
        // request.
        new BaseNewRequest<>(request).post(new EFDataCallback<IndexNoticeResponse>(IndexNoticeResponse.class) {
            @Override
            public void onDataSuccess(IndexNoticeResponse data) {
                view.onNoticeInfoSuccess(data);
            }

            @Override
            public void onDevFailed(String message) {
                view.onNoticeInfoFailed(message);
            }

            // A plain failure is ignored. The view hears onNoticeInfoFailed only through
            // onDevFailed, so on this path it gets no callback at all.
            @Override
            public void onFailed(String msg) {

            }
        });
    }
}
