/*
 * Sends the three waiting-room requests for one live (detail, can-it-start, want-see) and passes
 * each result or error to the one view given at construction.
 */
package com.brivomex.imaster.exhibit.tlive.qcloud.xiaozhibo.main.videolist.presenter;

import com.brivomex.imaster.exhibit.data.callback.EFDataCallback;
import com.brivomex.imaster.exhibit.model.request.BaseNewRequest;
import com.brivomex.imaster.exhibit.model.request.CheckWantLiveRequest;
import com.brivomex.imaster.exhibit.model.request.LiveDetailRequest;
import com.brivomex.imaster.exhibit.model.request.LiveStateRequest;
import com.brivomex.imaster.exhibit.model.response.LiveDetailResponse;
import com.brivomex.imaster.exhibit.tlive.qcloud.xiaozhibo.main.videolist.TCLiveTransitionContract;

/**
 * Each request posts alone; results may arrive in any order, and each maps to its own success and
 * failure callbacks.
 */
public class TCLiveTransitionPresenter {
    private final TCLiveTransitionContract.TCLiveTransitionView mView;

    public TCLiveTransitionPresenter(TCLiveTransitionContract.TCLiveTransitionView view) {
        mView = view;
    }

    /**
     * The detail is parsed as LiveDetailResponse and passed on unchanged.
     */
    public void getLiveDetail(int liveId) {
        LiveDetailRequest request = new LiveDetailRequest();
        request.liveId = liveId;
        new BaseNewRequest<>(request).post(new EFDataCallback<LiveDetailResponse>(LiveDetailResponse.class) {
            @Override
            public void onDataSuccess(LiveDetailResponse data) {
                mView.getLiveDetailSuccess(data);
            }

            // Developer failures go through the same path as normal failures, so the view sees one
            // error callback.
            @Override
            public void onDevFailed(String message) {
                onFailed(message);
            }

            @Override
            public void onFailed(String msg) {
                mView.getLiveDetailFailed(msg);
            }
        });
    }

    /**
     * The view gets true or false for whether the live may start now.
     */
    public void getCanLiveState(int liveId) {
        LiveStateRequest request = new LiveStateRequest();
        request.liveId = liveId;
        new BaseNewRequest<>(request).post(new EFDataCallback<Boolean>(Boolean.class) {
            @Override
            public void onDataSuccess(Boolean data) {
                mView.getCanLiveStateSuccess(data);
            }

            @Override
            public void onDevFailed(String message) {
                onFailed(message);
            }

            @Override
            public void onFailed(String msg) {
                mView.getCanLiveStateFailed(msg);
            }
        });
    }

    public void updateUserWantSee(int liveId) {
        CheckWantLiveRequest request = new CheckWantLiveRequest();
        // This request takes the id as a string, unlike the other two.
        request.liveId = String.valueOf(liveId);
        new BaseNewRequest<>(request).post(new EFDataCallback<Boolean>(Boolean.class) {
            @Override
            public void onDataSuccess(Boolean data) {
                mView.updateUserWantSeeSuccess(data);
            }

            @Override
            public void onDevFailed(String message) {
                onFailed(message);
            }

            @Override
            public void onFailed(String msg) {
                mView.updateUserWantSeeFailed(msg);
            }
        });
    }
}
