package com.brivomex.imaster.exhibit.entity;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Generated;
import org.greenrobot.greendao.annotation.Id;

@Entity
public class UserInfoNew {
    @Id
    private String id;
    private String userAccountId;
    private String exhibitionId;
    private String exhibitionName;
    private String visitorId;
    private String exhibitorId;
    private String exhibitorName;
    private String subjectType;
    private String languageType;
    private String name;
    private String mobile;
    private String corporateName;
    private String post;
    private String headImage;
    private String cardNumber;
    private String advertsVideo;
    private String advertsVideoImage;
    private Boolean completeVisitorRegister;
    private Boolean completeQuestionnaire;
    private Boolean completeExhibitionRegistration;
    private Boolean completePaid;
    private Boolean completeVisitor;
    private Boolean preRegistrationLater;
    private Boolean requiredSetPassword;
    private Boolean requiredSelectExhibition;
    private Boolean requiredSelectSubject;
    private Boolean requiredBindExhibitor;
    private Boolean requiredCompleteUserInfo;

    @Generated
    public UserInfoNew(String id, String userAccountId, String exhibitionId, String exhibitionName, String visitorId, String exhibitorId, String exhibitorName, String subjectType, String languageType, String name, String mobile, String corporateName, String post, String headImage, String cardNumber, String advertsVideo, String advertsVideoImage, Boolean completeVisitorRegister, Boolean completeQuestionnaire, Boolean completeExhibitionRegistration, Boolean completePaid, Boolean completeVisitor, Boolean preRegistrationLater, Boolean requiredSetPassword, Boolean requiredSelectExhibition, Boolean requiredSelectSubject, Boolean requiredBindExhibitor, Boolean requiredCompleteUserInfo) {
        this.id = id;
        this.userAccountId = userAccountId;
        this.exhibitionId = exhibitionId;
        this.exhibitionName = exhibitionName;
        this.visitorId = visitorId;
        this.exhibitorId = exhibitorId;
        this.exhibitorName = exhibitorName;
        this.subjectType = subjectType;
        this.languageType = languageType;
        this.name = name;
        this.mobile = mobile;
        this.corporateName = corporateName;
        this.post = post;
        this.headImage = headImage;
        this.cardNumber = cardNumber;
        this.advertsVideo = advertsVideo;
        this.advertsVideoImage = advertsVideoImage;
        this.completeVisitorRegister = completeVisitorRegister;
        this.completeQuestionnaire = completeQuestionnaire;
        this.completeExhibitionRegistration = completeExhibitionRegistration;
        this.completePaid = completePaid;
        this.completeVisitor = completeVisitor;
        this.preRegistrationLater = preRegistrationLater;
        this.requiredSetPassword = requiredSetPassword;
        this.requiredSelectExhibition = requiredSelectExhibition;
        this.requiredSelectSubject = requiredSelectSubject;
        this.requiredBindExhibitor = requiredBindExhibitor;
        this.requiredCompleteUserInfo = requiredCompleteUserInfo;
    }

    @Generated
    public UserInfoNew() {
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getUserAccountId() {
        return userAccountId;
    }

    public void setUserAccountId(String userAccountId) {
        this.userAccountId = userAccountId;
    }

    public String getExhibitionId() {
        return exhibitionId;
    }

    public void setExhibitionId(String exhibitionId) {
        this.exhibitionId = exhibitionId;
    }

    public String getExhibitionName() {
        return exhibitionName;
    }

    public void setExhibitionName(String exhibitionName) {
        this.exhibitionName = exhibitionName;
    }

    public String getVisitorId() {
        return visitorId;
    }

    public void setVisitorId(String visitorId) {
        this.visitorId = visitorId;
    }

    public String getExhibitorId() {
        return exhibitorId;
    }

    public void setExhibitorId(String exhibitorId) {
        this.exhibitorId = exhibitorId;
    }

    public String getExhibitorName() {
        return exhibitorName;
    }

    public void setExhibitorName(String exhibitorName) {
        this.exhibitorName = exhibitorName;
    }

    public String getSubjectType() {
        return subjectType;
    }

    public void setSubjectType(String subjectType) {
        this.subjectType = subjectType;
    }

    public String getLanguageType() {
        return languageType;
    }

    public void setLanguageType(String languageType) {
        this.languageType = languageType;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getCorporateName() {
        return corporateName;
    }

    public void setCorporateName(String corporateName) {
        this.corporateName = corporateName;
    }

    public String getPost() {
        return post;
    }

    public void setPost(String post) {
        this.post = post;
    }

    public String getHeadImage() {
        return headImage;
    }

    public void setHeadImage(String headImage) {
        this.headImage = headImage;
    }

    public String getCardNumber() {
        return cardNumber;
    }

    public void setCardNumber(String cardNumber) {
        this.cardNumber = cardNumber;
    }

    public String getAdvertsVideo() {
        return advertsVideo;
    }

    public void setAdvertsVideo(String advertsVideo) {
        this.advertsVideo = advertsVideo;
    }

    public String getAdvertsVideoImage() {
        return advertsVideoImage;
    }

    public void setAdvertsVideoImage(String advertsVideoImage) {
        this.advertsVideoImage = advertsVideoImage;
    }

    public Boolean getCompleteVisitorRegister() {
        return completeVisitorRegister;
    }

    public void setCompleteVisitorRegister(Boolean completeVisitorRegister) {
        this.completeVisitorRegister = completeVisitorRegister;
    }

    public Boolean getCompleteQuestionnaire() {
        return completeQuestionnaire;
    }

    public void setCompleteQuestionnaire(Boolean completeQuestionnaire) {
        this.completeQuestionnaire = completeQuestionnaire;
    }

    public Boolean getCompleteExhibitionRegistration() {
        return completeExhibitionRegistration;
    }

    public void setCompleteExhibitionRegistration(Boolean completeExhibitionRegistration) {
        this.completeExhibitionRegistration = completeExhibitionRegistration;
    }

    public Boolean getCompletePaid() {
        return completePaid;
    }

    public void setCompletePaid(Boolean completePaid) {
        this.completePaid = completePaid;
    }

    public Boolean getCompleteVisitor() {
        return completeVisitor;
    }

    public void setCompleteVisitor(Boolean completeVisitor) {
        this.completeVisitor = completeVisitor;
    }

    public Boolean getPreRegistrationLater() {
        return preRegistrationLater;
    }

    public void setPreRegistrationLater(Boolean preRegistrationLater) {
        this.preRegistrationLater = preRegistrationLater;
    }

    public Boolean getRequiredSetPassword() {
        return requiredSetPassword;
    }

    public void setRequiredSetPassword(Boolean requiredSetPassword) {
        this.requiredSetPassword = requiredSetPassword;
    }

    public Boolean getRequiredSelectExhibition() {
        return requiredSelectExhibition;
    }

    public void setRequiredSelectExhibition(Boolean requiredSelectExhibition) {
        this.requiredSelectExhibition = requiredSelectExhibition;
    }

    public Boolean getRequiredSelectSubject() {
        return requiredSelectSubject;
    }

    public void setRequiredSelectSubject(Boolean requiredSelectSubject) {
        this.requiredSelectSubject = requiredSelectSubject;
    }

    public Boolean getRequiredBindExhibitor() {
        return requiredBindExhibitor;
    }

    public void setRequiredBindExhibitor(Boolean requiredBindExhibitor) {
        this.requiredBindExhibitor = requiredBindExhibitor;
    }

    public Boolean getRequiredCompleteUserInfo() {
        return requiredCompleteUserInfo;
    }

    public void setRequiredCompleteUserInfo(Boolean requiredCompleteUserInfo) {
        this.requiredCompleteUserInfo = requiredCompleteUserInfo;
    }

}
