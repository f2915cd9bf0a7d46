/*
 * Mutable payload for the version-2 exhibitor-circle publish command: callers fill it through
 * setters, and the @Expose fields are what Gson writes when exposure filtering is on. It carries a
 * post's title, content, media URLs and publish type, plus filter questions, tags and an actor
 * list. Getters and setters mostly pair one-to-one with fields, except that getData and setData
 * both read and write actorList, while the tag list is written only through setTagDataData.
 */
package com.brivomex.imaster.exhibit.model.request;

import com.brivomex.imaster.exhibit.data.API;
import com.brivomex.imaster.exhibit.model.response.FilterExhibitorData;
import com.google.gson.annotations.Expose;

import java.util.List;

public class PublishDemandV2Request extends ExhIdRequest {
    /**
     * Strings offered for publishType; nothing in this class checks that publishType holds one of
     * them.
     */
    public static final String PUBLISH_TYPE_TEXT = "text";
    public static final String PUBLISH_TYPE_IMAGE = "image";
    public static final String PUBLISH_TYPE_VIDEO = "video";
    private String operateSubjectId;
    @Expose
    private List<FilterExhibitorData> questionList;
    /**
     * Tag list written only by setTagDataData; no getter in this class returns it.
     */
    @Expose
    private List<TagData> data ;
    @Expose
    private String operateSubjectType;
    @Expose
    private String title;
    @Expose
    private String content;
    @Expose
    private String publishType;
    @Expose
    private String imgUrl;
    @Expose
    private List<PublishDemandV2Actor> actorList;
    @Expose
    private String businessType;
    @Expose
    private String previewImageUrl;
    @Expose
    private String videoUrl;
    /**
     * Boxed so it can stay null when unset, and since Gson skips null fields by default an unset
     * flag is simply absent from the JSON.
     */
    @Expose
    private Boolean fromTemplate;

    public List<PublishDemandV2Actor> getActorList() {
        return actorList;
    }

    public String getBusinessType() {
        return businessType;
    }

    @Override
    public String getCmd() {
        return API.EXHIBITOR_CIRCLE_PUBLISH_V2;
    }

    public String getContent() {
        return content;
    }

    public List<PublishDemandV2Actor> getData() {
        return actorList;
    }

    public Boolean getFromTemplate() {
        return fromTemplate;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public String getOperateSubjectId() {
        return operateSubjectId;
    }

    public String getOperateSubjectType() {
        return operateSubjectType;
    }

    public String getPreviewImageUrl() {
        return previewImageUrl;
    }

    public String getPublishType() {
        return publishType;
    }

    public List<FilterExhibitorData> getQuestionList() {
        return questionList;
    }

    public String getTitle() {
        return title;
    }

    public String getVideoUrl() {
        return videoUrl;
    }
    
    public void setActorList(List<PublishDemandV2Actor> actorList) {
        this.actorList = actorList;
    }
    
    public void setBusinessType(String businessType) {
        this.businessType = businessType;
    }
    
    public void setContent(String content) {
        this.content = content;
    }
    
    public void setData(List<PublishDemandV2Actor> data) {
        this.actorList = data;
    }

    public void setFromTemplate(Boolean fromTemplate) {
        this.fromTemplate = fromTemplate;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }
    
    public void setOperateSubjectId(String operateSubjectId) {
        this.operateSubjectId = operateSubjectId;
    }
    
    public void setOperateSubjectType(String operateSubjectType) {
        this.operateSubjectType = operateSubjectType;
    }
    
    public void setPreviewImageUrl(String previewImageUrl) {
        this.previewImageUrl = previewImageUrl;
    }
    
    public void setPublishType(String publishType) {
        this.publishType = publishType;
    }
    
    public void setQuestionList(List<FilterExhibitorData> questionList) {
        this.questionList = questionList;
    }

    public void setTagDataData(List<TagData> data) {
        this.data = data;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }
    
}
