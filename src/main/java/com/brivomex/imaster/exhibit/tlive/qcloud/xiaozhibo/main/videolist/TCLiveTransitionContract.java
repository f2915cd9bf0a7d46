package com.brivomex.imaster.exhibit.tlive.qcloud.xiaozhibo.main.videolist;

import com.brivomex.imaster.exhibit.model.response.LiveDetailResponse;

/**
 * The waiting room of a live: its detail, whether it can start, want-see.
 */
public interface TCLiveTransitionContract {

    /**
     * Each request answers with exactly one of its success or failed pair; failures pass a message
     * to show.
     */
    interface TCLiveTransitionView {
        void getLiveDetailSuccess(LiveDetailResponse response);

        void getLiveDetailFailed(String message);

        void getCanLiveStateSuccess(Boolean canLive);

        void getCanLiveStateFailed(String message);

        void updateUserWantSeeSuccess(Boolean wanted);

        void updateUserWantSeeFailed(String message);
    }
}
