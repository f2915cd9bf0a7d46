package com.brivomex.imaster.exhibit.model.response;

/**
 * The user's live on the home tab: state 0 none, 1 on air, 2 coming up.
 */
public class HomeLiveStateResponse {
    private int liveState;
    /**
     * liveId is an int here, while ProductDetailResponse carries liveId as a String.
     */
    private int liveId;

    public int getLiveState() {
        return liveState;
    }

    public int getLiveId() {
        return liveId;
    }
}
