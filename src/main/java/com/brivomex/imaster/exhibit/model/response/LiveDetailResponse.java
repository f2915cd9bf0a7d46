/*
 * Holds one live room as read-only fields except wantLive, which has the only setter, so the
 * caller's want-see mark can change in place. LiveQueryListResponse uses this same type for its
 * records, so each entry of a page carries the full set of fields.
 */
package com.brivomex.imaster.exhibit.model.response;

import java.util.List;

/**
 * A live room: its state (1 announced, 2 live, 3 ended), party (2: an exhibitor's live), anchor,
 * sponsor, streams, want-see users and products.
 */
public class LiveDetailResponse {
    private int id;
    private String activityId;
    private int liveState;
    private int liveParty;
    /**
     * wantLive is the caller's own mark and liveWantCount the total; setWantLive changes only the
     * mark, leaving the count and wantSeeList as loaded.
     */
    private int wantLive;
    private int liveWantCount;
    private List<LiveWantSeeListData> wantSeeList;
    private String liveName;
    private String liveDesc;
    /**
     * The date and the time are kept as two preformatted strings; nothing here parses or combines
     * them.
     */
    private String monthDay;
    private String dayTime;
    private String anchorId;
    private String anchorName;
    private String anchorPost;
    private String anchorImgUrl;
    private String liveSponsorId;
    private String liveSponsorName;
    private String liveImgUrl;
    private String shareImgUrl;
    private List<LiveProductListData> productList;
    /**
     * pullUrl, pushUrl and streamName are separate strings; this class builds none of them from
     * another.
     */
    private String pullUrl;
    private String pushUrl;
    private String streamName;
    /**
     * Like and watch counts are kept as given; this class does not update them.
     */
    private int liveLikeCount;
    private int liveWatchCount;

    public void setWantLive(int wantLive) {
        this.wantLive = wantLive;
    }

    public int getId() {
        return id;
    }

    public String getActivityId() {
        return activityId;
    }

    public int getLiveState() {
        return liveState;
    }

    public int getLiveParty() {
        return liveParty;
    }

    public int getWantLive() {
        return wantLive;
    }

    public int getLiveWantCount() {
        return liveWantCount;
    }

    public List<LiveWantSeeListData> getWantSeeList() {
        return wantSeeList;
    }

    public String getLiveName() {
        return liveName;
    }

    public String getLiveDesc() {
        return liveDesc;
    }

    public String getMonthDay() {
        return monthDay;
    }

    public String getDayTime() {
        return dayTime;
    }

    public String getAnchorId() {
        return anchorId;
    }

    public String getAnchorName() {
        return anchorName;
    }

    public String getAnchorPost() {
        return anchorPost;
    }

    public String getAnchorImgUrl() {
        return anchorImgUrl;
    }

    public String getLiveSponsorId() {
        return liveSponsorId;
    }

    public String getLiveSponsorName() {
        return liveSponsorName;
    }

    public String getLiveImgUrl() {
        return liveImgUrl;
    }

    public String getShareImgUrl() {
        return shareImgUrl;
    }

    public List<LiveProductListData> getProductList() {
        return productList;
    }

    public String getPullUrl() {
        return pullUrl;
    }

    public String getPushUrl() {
        return pushUrl;
    }

    public String getStreamName() {
        return streamName;
    }

    public int getLiveLikeCount() {
        return liveLikeCount;
    }

    public int getLiveWatchCount() {
        return liveWatchCount;
    }
}
