package com.brivomex.imaster.exhibit.model.response;

/**
 * A user who wants to see a live; a blank one fills the avatar row up to the count.
 */
public class LiveWantSeeListData {
    private String userAccountId;
    private String headImage;

    /**
     * Used to build filler entries; userAccountId has no getter.
     */
    public LiveWantSeeListData(String userAccountId, String headImage) {
        this.userAccountId = userAccountId;
        this.headImage = headImage;
    }

    public String getHeadImage() {
        return headImage;
    }
}
