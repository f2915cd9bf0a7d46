/*
 * Holds one exhibitor row read through getters; only the collect state, the collected flag and
 * collectionId, has setters, so a row can change its collect mark while every other field stays as
 * filled.
 */
package com.brivomex.imaster.exhibit.model.response;

import android.text.TextUtils;

import java.util.List;

/**
 * One row of the exhibitor list: the exhibitor, its pictures and video, and the caller's collect
 * and invite state.
 */
public class ExhibitorListData {
    private String id;
    private String name;
    private String boothNumber;
    private String atrLogo;
    private List<String> imageUrls;
    private List<String> tags;
    private String advertsVideo;
    private String advertsVideoImage;
    private boolean collected;
    private String collectionId;
    private boolean invite;

    public String getId() { return id; }

    public String getName() { return name; }

    public String getBoothNumber() { return boothNumber; }

    public String getAtrLogo() { return atrLogo; }

    public List<String> getImageUrls() { return imageUrls; }

    public List<String> getTags() { return tags; }

    public String getAdvertsVideo() { return advertsVideo; }

    public String getAdvertsVideoImage() { return advertsVideoImage; }

    /**
     * True when advertsVideo is neither null nor of length 0, per TextUtils.isEmpty, so a string
     * of spaces still counts as a video.
     */
    public boolean isVideoExist() { return !TextUtils.isEmpty(advertsVideo); }

    public boolean getCollected() { return collected; }

    /**
     * Set independently of collectionId; this class does not tie the two fields to each other.
     */
    public void setCollected(boolean collected) { this.collected = collected; }

    public String getCollectionId() { return collectionId; }

    public void setCollectionId(String collectionId) { this.collectionId = collectionId; }

    public boolean isInvite() { return invite; }
}
