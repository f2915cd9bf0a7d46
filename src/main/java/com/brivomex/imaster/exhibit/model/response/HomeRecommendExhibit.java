/*
 * Holds one recommended-exhibit record as a serializable bean. Each field has a plain getter and
 * setter, and a few getters derive values instead of returning the field as stored. The
 * comma-separated strings iconUrl and piiic are split again on every call to getFormatUrl,
 * getIconUrlList and getProductLongImage; nothing is cached. The string flags deleted and enabled
 * become booleans with opposite defaults when empty, and getTargetID picks productId or falls back
 * to actorId. isCurrentSession reads the exhibition id from UserHelper's shared instance, so its
 * answer can change between calls without this object changing.
 */
package com.brivomex.imaster.exhibit.model.response;

import android.text.TextUtils;

import com.brivomex.imaster.exhibit.data.UserHelper;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Implements Serializable so instances can go through Java serialization. A non-null questionList
 * only serializes if both the list and its ExbitionRecommendQuestionList elements are serializable
 * at runtime.
 */
public class HomeRecommendExhibit implements Serializable{

    /**
     * Has no interface-property note like the other fields. getTargetID falls back to this value
     * when productId is null or empty.
     */
    private String actorId;

    /**

     对应接口属性
     "iconUrl"
     */
    private String iconUrl;
    /**

     对应接口属性
     "actorName"
     */
    private String actorName;
    /**

     对应接口属性
     "productName"
     */
    private String productName;

    /**

     对应接口属性
     "productRanking"
     */
    private int productRanking;

    /**

     对应接口属性
     "atrLogo"
     */
    private String atrLogo;

    /**

     对应接口属性
     "imUserName"
     */
    private String imUserName;

    /**

     对应接口属性
     "pdtIntro"
     */
    private String pdtIntro;

    /**

     对应接口属性
     "deleted"
     */
    public String deleted;

    /**

     对应接口属性
     "enabled"
     */
    public String enabled;

    /**

     是否是当前展会  true 是 false 否
     */
    private boolean currentExhibition;

    /**

     对应接口属性
     "exhibitionId"
     */
    private String exhibitionId;
    /**

     对应接口属性
     "parentTagId"
     */
    private String parentTagId;
    /**

     对应接口属性
     "tagId"
     */
    private String tagId;

    /**
     * getTargetID prefers this id whenever it is non-empty, and toString prints it first.
     */
    private String productId;
    /**

     对应接口属性
     "productBrand"
     */
    private String productBrand;
    /**

     对应接口属性
     "productBuyPrice"
     */
    private int productBuyPrice;
    /**

     对应接口属性
     "productEIntro"
     */
    private String productEIntro;
    /**

     对应接口属性
     "productEName"
     */
    private String productEName;
    /**

     对应接口属性
     "productIntro": 产品中文简介
     */
    private String productIntro;
    /**

     对应接口属性
     "productSalePrice"
     */
    private int productSalePrice;
    /**

     对应接口属性
     "videoUrl"
     */
    private String videoUrl;
    /**

     对应接口属性
     "previewImageUrl"
     */
    private String previewImageUrl;
    /**

     对应接口属性
     "questionId"
     */
    private String questionId;
    /**

     对应接口属性
     "minOrderQuantity"
     */
    private String minOrderQuantity;
    /**

     对应接口属性
     "customizationServices"
     */
    private Boolean customizationServices;
    /**

     对应接口属性
     "productIdentification"
     */
    private String productIdentification;
    /**

     对应接口属性
     "spotTrading"
     */
    private Boolean spotTrading;
    /**

     对应接口属性
     "atrEName"
     */
    private String atrEName;

    /**

     对应接口属性
     "languageType"
     */
    private String languageType;
    /**

     对应接口属性
     "pdtEName"
     */
    private String pdtEName;
    /**

     对应接口属性
     "projectId"
     */
    private String projectId;
    /**

     对应接口属性
     "showType"
     */
    private String showType;
    /**

     对应接口属性
     "subjectType"
     */
    private String subjectType;
    /**

     对应接口属性
     "collected"
     */
    private boolean collected;

    /**

     对应接口属性
     "collectionId"
     */
    private String collectionId = "";

    /**

     对应接口属性
     "exhibitionBoothNumber"
     */
    private String exhibitionBoothNumber;
    /**

     对应接口属性
     "exhibitionBoothPart"
     */
    private String exhibitionBoothPart;
    /**

     对应接口属性
     "exhibitionFloor"
     */
    private String exhibitionFloor;
    /**

     对应接口属性
     "exhibitorEnName"
     */
    private String exhibitorEnName;
    /**

     对应接口属性
     "exhibitorId"
     */
    private String exhibitorId;
    /**

     对应接口属性
     "exhibitorName"
     */
    private String exhibitorName;
    /**

     对应接口属性
     "id"
     */
    private String id = "";
    /**

     对应接口属性
     "pageView"
     */
    private int pageView;
    /**

     对应接口属性
     "productEnName"
     */
    private String productEnName;
    /**

     对应接口属性
     "questionList"
     */

    private List<ExbitionRecommendQuestionList> questionList;

    /**

     对应接口属性
     "tagName"
     */

    private List<String> tagName;

    /**

     对应接口属性
     "uniqueVisitor"
     */
    private int uniqueVisitor;

    /**

     对应接口属性
     "pdtBrand"
     */
    private String pdtBrand;

    /**

     对应接口属性
     "recommend"
     */
    private boolean recommend;

    //展商特邀表示
    private boolean invite;

    /**

     直播状态
     */
    private boolean liveState;

    /**

     直播ID
     */
    private String liveId;

    /**

     对应接口属性
     "pdtKey"
     */

    private String pdtKey;
    /**

     对应接口属性
     "piiic": 产品长图，逗号分隔
     */
    private String piiic;

    /**

     对应接口属性
     "scope"
     */
    private Integer scope;

    /**

     对应接口属性
     "inPool"
     */

    private Boolean inPool;
    /**

     对应接口属性
     "productEnIntro":产品英文简介
     */
    private String productEnIntro;

    /**

     对应接口属性 webUrl
     */

    private String webUrl;

    /**

     对应接口属性 "productNo"
     */

    private String productNo;

    /**

     对应接口属性 "productSize"
     */

    private String productSize;

    /**

     对应接口属性 "price"
     */

    private String price;

    /**
     * getTargetID reads the actorId field directly, not through this getter.
     */
    public String getActorId() {
        return actorId;
    }

    public String getActorName() {
        return actorName;
    }

    public String getAtrEName() {
        return atrEName;
    }

    public String getAtrLogo() {
        return atrLogo;
    }

    /**
     * Backed by a primitive boolean, so it reads false until it is set.
     */
    public boolean getCollected() {
        return collected;
    }



    /**
     * The field starts as an empty string rather than null. A later setCollectionId(null) or a
     * deserializer writing null replaces that default.
     */
    public String getCollectionId() {
        return collectionId;
    }

    /**
     * Returns a boxed Boolean that stays null when never set. Unboxing a null result into a
     * boolean throws NullPointerException.
     */
    public Boolean getCustomizationServices() {
        return customizationServices;
    }

    /**
     * A null or empty string counts as not deleted. Otherwise only a case-insensitive "true" gives
     * true: "TRUE" returns true, while "1" or "yes" return false.
     */
    public boolean getDeleted() {
        if (TextUtils.isEmpty(deleted)) {
            return false;
        }
        return deleted.equalsIgnoreCase("true");
    }

    /**
     * Unlike getDeleted, a null or empty value defaults to true here. Any non-empty value other
     * than a case-insensitive "true" returns false, so "false", "1" and "yes" all disable the
     * record.
     */
    public boolean getEnabled() {
        if (TextUtils.isEmpty(enabled)) {
            return true;
        }
        return enabled.equalsIgnoreCase("true");
    }

    public String getExhibitionBoothNumber() {
        return exhibitionBoothNumber;
    }

    public String getExhibitionBoothPart() {
        return exhibitionBoothPart;
    }

    public String getExhibitionFloor() {
        return exhibitionFloor;
    }

    public String getExhibitionId() {
        return exhibitionId;
    }

    public String getExhibitorEnName() {
        return exhibitorEnName;
    }

    public String getExhibitorId() {
        return exhibitorId;
    }

    public String getExhibitorName() {
        return exhibitorName;
    }


    /**
     * 返回第一张图片地址（多张时以逗号分隔）
     */
    public String getFormatUrl(){
        String str = "";
        // For "a.png,b.png" this returns "a.png". A value without a comma is returned unchanged,
        // so a null or empty iconUrl comes back as null or empty.
        if(!TextUtils.isEmpty(iconUrl) && iconUrl.contains(",")){
            str = iconUrl.split(",")[0];
        }else{
            str = iconUrl;
        }
        return str;
    }

    public String getIconUrl() {
        return iconUrl;
    }


    public List<String> getIconUrlList(){
        // Returns a new mutable list on each call, empty when iconUrl is null or empty.
        // String.split drops trailing empty strings, so "a,b," gives [a, b], but a leading comma
        // keeps an empty first entry.
        List<String> listUrl = new ArrayList<>();
        if(!TextUtils.isEmpty(iconUrl)){
            if(iconUrl.contains(",")){
                String[] listStr = iconUrl.split(",");
                for(int i=0;i<listStr.length;i++){
                    listUrl.add(listStr[i]);
                }

            }else{
                listUrl.add(iconUrl);
            }

        }

        return listUrl;
    }

    /**
     * The field starts as an empty string rather than null until setId or deserialization assigns
     * it.
     */
    public String getId() {
        return id;
    }

    public String getImUserName() {
        return imUserName;
    }

    /**
     * Boxed Boolean that is null when unset; callers that unbox it must check for null first.
     */
    public Boolean getInPool() {
        return inPool;
    }

    public String getLanguageType() {
        return languageType;
    }

    public String getLiveId() {
        return liveId;
    }

    public String getMinOrderQuantity() {
        return minOrderQuantity;
    }

    /**
     * Primitive int, so it reads 0 when no value was supplied.
     */
    public int getPageView() {
        return pageView;
    }

    public String getParentTagId() {
        return parentTagId;
    }

    public String getPdtBrand() {
        return pdtBrand;
    }

    public String getPdtEName() {
        return pdtEName;
    }

    public String getPdtIntro() {
        return pdtIntro;
    }

    public String getPdtKey() {
        return pdtKey;
    }

    public String getPreviewImageUrl() {
        return previewImageUrl;
    }

    public String getPrice() {
        return price;
    }

    public String getProductBrand() {
        return productBrand;
    }

    /**
     * Primitive int that defaults to 0. The price field is a separate String and is not derived
     * from this one.
     */
    public int getProductBuyPrice() {
        return productBuyPrice;
    }

    public String getProductEIntro() {
        return productEIntro;
    }

    public String getProductEName() {
        return productEName;
    }

    public String getProductEnIntro() {
        return productEnIntro;
    }

    public String getProductEnName() {
        return productEnName;
    }

    public String getProductId() {
        return productId;
    }

    public String getProductIdentification() {
        return productIdentification;
    }

    public String getProductIntro() {
        return productIntro;
    }

    public List<String> getProductLongImage(){
        // Splits piiic the same way getIconUrlList splits iconUrl, but returns null instead of an
        // empty list when piiic is null or empty. Callers must therefore null-check the result,
        // while "x,y" still gives [x, y].
        List<String> listUrl = null;
        if(!TextUtils.isEmpty(piiic)){
            listUrl = new ArrayList<>();
            if(piiic.contains(",")){
                listUrl.addAll(Arrays.asList(piiic.split(",")));
            }else{
                listUrl.add(piiic);
            }
        }
        return listUrl;
    }

    public String getProductName() {
        return productName;
    }

    public String getProductNo() {
        return productNo;
    }

    /**
     * Primitive int that defaults to 0, so a missing ranking looks the same as a ranking of 0.
     */
    public int getProductRanking() {
        return productRanking;
    }

    public int getProductSalePrice() {
        return productSalePrice;
    }

    public String getProductSize() {
        return productSize;
    }

    public String getProjectId() {
        return projectId;
    }

    public String getQuestionId() {
        return questionId;
    }

    /**
     * Returns the stored list reference, so changes a caller makes to it change this object. It is
     * null when never set.
     */
    public List<ExbitionRecommendQuestionList> getQuestionList() {
        return questionList;
    }

    /**
     * Boxed Integer that may be null; unboxing a null result throws NullPointerException.
     */
    public Integer getScope() {
        return scope;
    }

    public String getShowType() {
        return showType;
    }

    public Boolean getSpotTrading() {
        return spotTrading;
    }

    public String getSubjectType() {
        return subjectType;
    }

    public String getTagId() {
        return tagId;
    }

    /**
     * Returns the stored list itself, which is null when never set.
     */
    public List<String> getTagName() {
        return tagName;
    }

    public String getTargetID(){
        // TextUtils.isEmpty covers both null and "". For example, productId "" with actorId "a1"
        // returns "a1", and if both are null the result is null.
        return TextUtils.isEmpty(productId) ? actorId : productId;
    }

    public int getUniqueVisitor() {
        return uniqueVisitor;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public String getWebUrl() {
        return webUrl;
    }

    /**
     * Reads the same iconUrl field as getIconUrl, so the two getters always agree.
     */
    public String geticonUrl() {
        return iconUrl;
    }

    /**
     * Returns the stored flag only. isCurrentSession computes its answer separately from
     * exhibitionId, so the two can disagree.
     */
    public boolean isCurrentExhibition() {
        return currentExhibition;
    }

    public boolean isCurrentSession() {
        // TextUtils.equals returns true when both ids are null. A record with no exhibitionId
        // therefore counts as current when UserHelper also has none.
        if (TextUtils.equals(UserHelper.getInstance().getExhibitionId(), exhibitionId)) {
            return true;
        }
        return false;
    }

    public boolean isInvite() {
        // True when either invite or currentExhibition is set. While currentExhibition is true,
        // setInvite(false) alone does not make this return false.
        return invite || currentExhibition;
    }

    public boolean isLiveState() {
        return liveState;
    }

    public boolean isRecommend() {
        return recommend;
    }

    public void setActorId(String actorId) {
        this.actorId = actorId;
    }

    public void setActorName(String actorName) {
        this.actorName = actorName;
    }

    public void setAtrEName(String atrEName) {
        this.atrEName = atrEName;
    }

    public void setAtrLogo(String atrLogo) {
        this.atrLogo = atrLogo;
    }

    public void setCollected(boolean collected) {
        this.collected = collected;
    }


    public void setCollectionId(String collectionId) {
        this.collectionId = collectionId;
    }

    /**
     * Changing this flag also changes what isInvite returns.
     */
    public void setCurrentExhibition(boolean currentExhibition) {
        this.currentExhibition = currentExhibition;
    }

    public void setCustomizationServices(Boolean customizationServices) {
        this.customizationServices = customizationServices;
    }

    /**
     * Stores the raw string; getDeleted interprets it, treating null or empty as not deleted.
     */
    public void setDeleted(String deleted) {
        this.deleted = deleted;
    }

    /**
     * Stores the raw string; getEnabled interprets it, treating null or empty as enabled.
     */
    public void setEnabled(String enabled) {
        this.enabled = enabled;
    }

    public void setExhibitionBoothNumber(String exhibitionBoothNumber) {
        this.exhibitionBoothNumber = exhibitionBoothNumber;
    }

    public void setExhibitionBoothPart(String exhibitionBoothPart) {
        this.exhibitionBoothPart = exhibitionBoothPart;
    }

    public void setExhibitionFloor(String exhibitionFloor) {
        this.exhibitionFloor = exhibitionFloor;
    }

    public void setExhibitionId(String exhibitionId) {
        this.exhibitionId = exhibitionId;
    }

    public void setExhibitorEnName(String exhibitorEnName) {
        this.exhibitorEnName = exhibitorEnName;
    }

    public void setExhibitorId(String exhibitorId) {
        this.exhibitorId = exhibitorId;
    }

    public void setExhibitorName(String exhibitorName) {
        this.exhibitorName = exhibitorName;
    }

    /**
     * Comma-separated image addresses go here. getFormatUrl and getIconUrlList split the value
     * again on each call.
     */
    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setImUserName(String imUserName) {
        this.imUserName = imUserName;
    }

    public void setInPool(Boolean inPool) {
        this.inPool = inPool;
    }

    /**
     * Even after setInvite(false), isInvite still returns true if currentExhibition is set.
     */
    public void setInvite(boolean invite) {
        this.invite = invite;
    }

    public void setLanguageType(String languageType) {
        this.languageType = languageType;
    }

    public void setLiveId(String liveId) {
        this.liveId = liveId;
    }

    public void setLiveState(boolean liveState) {
        this.liveState = liveState;
    }

    public void setMinOrderQuantity(String minOrderQuantity) {
        this.minOrderQuantity = minOrderQuantity;
    }

    public void setPageView(int pageView) {
        this.pageView = pageView;
    }

    public void setParentTagId(String parentTagId) {
        this.parentTagId = parentTagId;
    }

    public void setPdtBrand(String pdtBrand) {
        this.pdtBrand = pdtBrand;
    }

    public void setPdtEName(String pdtEName) {
        this.pdtEName = pdtEName;
    }

    public void setPdtIntro(String pdtIntro) {
        this.pdtIntro = pdtIntro;
    }

    public void setPdtKey(String pdtKey) {
        this.pdtKey = pdtKey;
    }

    public void setPreviewImageUrl(String previewImageUrl) {
        this.previewImageUrl = previewImageUrl;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public void setProductBrand(String productBrand) {
        this.productBrand = productBrand;
    }

    public void setProductBuyPrice(int productBuyPrice) {
        this.productBuyPrice = productBuyPrice;
    }

    public void setProductEIntro(String productEIntro) {
        this.productEIntro = productEIntro;
    }

    public void setProductEName(String productEName) {
        this.productEName = productEName;
    }

    public void setProductEnIntro(String productEnIntro) {
        this.productEnIntro = productEnIntro;
    }

    public void setProductEnName(String productEnName) {
        this.productEnName = productEnName;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public void setProductIdentification(String productIdentification) {
        this.productIdentification = productIdentification;
    }

    public void setProductIntro(String productIntro) {
        this.productIntro = productIntro;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public void setProductNo(String productNo) {
        this.productNo = productNo;
    }

    public void setProductRanking(int productRanking) {
        this.productRanking = productRanking;
    }

    public void setProductSalePrice(int productSalePrice) {
        this.productSalePrice = productSalePrice;
    }

    public void setProductSize(String productSize) {
        this.productSize = productSize;
    }

    public void setProjectId(String projectId) {
        this.projectId = projectId;
    }

    public void setQuestionId(String questionId) {
        this.questionId = questionId;
    }

    /**
     * Keeps the passed list reference as is, so later changes to that list show through
     * getQuestionList.
     */
    public void setQuestionList(List<ExbitionRecommendQuestionList> questionList) {
        this.questionList = questionList;
    }

    public void setRecommend(boolean recommend) {
        this.recommend = recommend;
    }

    public void setScope(Integer scope) {
        this.scope = scope;
    }

    public void setShowType(String showType) {
        this.showType = showType;
    }

    public void setSpotTrading(Boolean spotTrading) {
        this.spotTrading = spotTrading;
    }

    public void setSubjectType(String subjectType) {
        this.subjectType = subjectType;
    }

    public void setTagId(String tagId) {
        this.tagId = tagId;
    }

    public void setTagName(List<String> tagName) {
        this.tagName = tagName;
    }

    public void setUniqueVisitor(int uniqueVisitor) {
        this.uniqueVisitor = uniqueVisitor;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }

    public void setWebUrl(String webUrl) {
        this.webUrl = webUrl;
    }

    /**
     * Writes the same iconUrl field as setIconUrl.
     */
    public void seticonUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }

    /**
     * Prints the stored values, including the raw deleted, enabled and piiic strings, not the
     * results of getDeleted, getEnabled or the URL-splitting getters.
     */
    @Override
    public String toString() {
        // String concatenation turns null fields into the text "null", and questionList and
        // tagName print through their list's own toString.
        return "HomeRecommendExhibit{" +
                "productId='" + productId + '\'' +
                ", pdtKey='" + pdtKey + '\'' +
                ", actorId='" + actorId + '\'' +
                ", iconUrl='" + iconUrl + '\'' +
                ", actorName='" + actorName + '\'' +
                ", productName='" + productName + '\'' +
                ", productRanking=" + productRanking +
                ", atrLogo='" + atrLogo + '\'' +
                ", imUserName='" + imUserName + '\'' +
                ", pdtIntro='" + pdtIntro + '\'' +
                ", deleted='" + deleted + '\'' +
                ", enabled='" + enabled + '\'' +
                ", exhibitionId='" + exhibitionId + '\'' +
                ", parentTagId='" + parentTagId + '\'' +
                ", tagId='" + tagId + '\'' +
                ", productBrand='" + productBrand + '\'' +
                ", productBuyPrice=" + productBuyPrice +
                ", productEIntro='" + productEIntro + '\'' +
                ", productEName='" + productEName + '\'' +
                ", productIntro='" + productIntro + '\'' +
                ", productSalePrice=" + productSalePrice +
                ", videoUrl='" + videoUrl + '\'' +
                ", previewImageUrl='" + previewImageUrl + '\'' +
                ", questionId='" + questionId + '\'' +
                ", minOrderQuantity='" + minOrderQuantity + '\'' +
                ", customizationServices=" + customizationServices +
                ", productIdentification='" + productIdentification + '\'' +
                ", spotTrading=" + spotTrading +
                ", atrEName='" + atrEName + '\'' +
                ", currentExhibition=" + currentExhibition +
                ", languageType='" + languageType + '\'' +
                ", pdtEName='" + pdtEName + '\'' +
                ", projectId='" + projectId + '\'' +
                ", showType='" + showType + '\'' +
                ", subjectType='" + subjectType + '\'' +
                ", collected=" + collected +
                ", collectionId='" + collectionId + '\'' +
                ", exhibitionBoothNumber='" + exhibitionBoothNumber + '\'' +
                ", exhibitionBoothPart='" + exhibitionBoothPart + '\'' +
                ", exhibitionFloor='" + exhibitionFloor + '\'' +
                ", exhibitorEnName='" + exhibitorEnName + '\'' +
                ", exhibitorId='" + exhibitorId + '\'' +
                ", exhibitorName='" + exhibitorName + '\'' +
                ", id='" + id + '\'' +
                ", pageView=" + pageView +
                ", productEnName='" + productEnName + '\'' +
                ", questionList=" + questionList +
                ", tagName=" + tagName +
                ", uniqueVisitor=" + uniqueVisitor +
                ", pdtBrand='" + pdtBrand + '\'' +
                ", recommend=" + recommend +
                ", invite=" + invite +
                ", liveState=" + liveState +
                ", liveId='" + liveId + '\'' +
                ", piiic='" + piiic + '\'' +
                ", scope=" + scope +
                ", inPool=" + inPool +
                ", productEnIntro='" + productEnIntro + '\'' +
                ", webUrl='" + webUrl + '\'' +
                ", productNo='" + productNo + '\'' +
                ", productSize='" + productSize + '\'' +
                ", price='" + price + '\'' +
                '}';
    }
}
