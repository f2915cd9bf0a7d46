/*
 * Gson fills a circle post from the list answer; the multi-type list adapter calls getItemType to
 * choose a layout, and splitImageUrls turns the comma-joined image field into a list.
 */
package com.brivomex.imaster.exhibit.model.response;

import android.text.TextUtils;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * A post of the business circle: its author, text (and translation), pictures or video, likes and
 * comments. Its type: 0 text, 1 with pictures, 2 with a video.
 */
public class ExhibitorCircleData implements MultiItemEntity {
    private String commercialDistrictId;
    private String userAccountId;
    private String operateSubjectId;
    /** ACTOR (operateSubjectId is an exhibitor) or VISITOR. */
    private String operateSubjectType;
    private String commercialName;
    private String headPortrait;
    private String emberUrl;
    private String businessType;
    private String content;
    private String translate;
    private String imgUrl;
    private String videoUrl;
    private String previewImageUrl;
    /**
     * The JSON key differs from the field name, and the getter getAMECreateTime keeps the key's
     * spelling.
     */
    @SerializedName("AMECreateTime")
    private String createTime;
    /**
     * The count is 0 and liked is false when the answer omits them.
     */
    private int likeTotal;
    private boolean liked;
    /**
     * The post's comments; the list is null when the answer omits the key.
     */
    private List<ExhibitorCircleComment> data;

    @Override
    public int getItemType() {
        // A video takes precedence over pictures: videoUrl "v.mp4" with imgUrl "a.jpg" gives 2; no
        // video with "a.jpg" gives 1; both empty or null gives 0.
        return !TextUtils.isEmpty(videoUrl) ? 2 : TextUtils.isEmpty(imgUrl) ? 0 : 1;
    }

    public List<String> splitImageUrls() {
        // Example: "a.jpg,b.jpg" gives [a.jpg, b.jpg] in a fixed-size list, so callers cannot add
        // or remove items; split drops trailing empty strings, so "a.jpg," gives one item.
        return TextUtils.isEmpty(imgUrl) ? new ArrayList<>() : Arrays.asList(imgUrl.split(","));
    }

    public String getCommercialDistrictId() { return commercialDistrictId; }

    public String getUserAccountId() { return userAccountId; }

    public String getOperateSubjectId() { return operateSubjectId; }

    public String getOperateSubjectType() { return operateSubjectType; }

    public String getCommercialName() { return commercialName; }

    public String getHeadPortrait() { return headPortrait; }

    public String getEmberUrl() { return emberUrl; }

    public String getBusinessType() { return businessType; }

    public String getContent() { return content; }

    public String getTranslate() { return translate; }

    public String getVideoUrl() { return videoUrl; }

    public String getPreviewImageUrl() { return previewImageUrl; }

    public String getAMECreateTime() { return createTime; }

    public int getLikeTotal() { return likeTotal; }

    public boolean isLiked() { return liked; }

    public List<ExhibitorCircleComment> getData() { return data; }
}
