/*
 * Holds a product detail as fields read through getters, with the collect flag the only changeable
 * state. ExhibitorDetailResponse extends this class, so the same fields also carry an exhibitor's
 * detail, and productList holds this same type, so each listed item can carry the full detail
 * fields.
 */
package com.brivomex.imaster.exhibit.model.response;

import java.util.List;

/**
 * A product's detail (API.GET_PRODUCT_DETAIL): the product, its exhibitor, the caller's collect and
 * invite state, and the products the caller may like.
 */
public class ProductDetailResponse {
    private String id;
    private String productName;
    private String pdtIntro;
    private String pdtBrand;
    private String iconUrl;
    /**
     * productIcon is a list of picture addresses kept beside the single iconUrl and
     * previewImageUrl; none of the three is derived from another here.
     */
    private List<String> productIcon;
    private String previewImageUrl;
    private String videoUrl;
    private List<String> allLables;
    private List<String> productLongImage;
    private List<ExhibitorDetailInfo> details;
    /**
     * Recursive: each entry is again a ProductDetailResponse and can hold its own productList.
     */
    private List<ProductDetailResponse> productList;
    private String exhibitorId;
    private String exhibitorName;
    private String atrLogo;
    private String imUserName;
    private String collectionId;
    private boolean collected;
    private int pageView;
    private int scope;
    private boolean inPool;
    private boolean invite;
    private boolean disableIm;
    private boolean disableCircleGroup;
    /**
     * Here liveState is a boolean and liveId a string, whereas in LiveDetailResponse the state is
     * an int code and the id an int.
     */
    private boolean liveState;
    private String liveId;

    public String getId() { return id; }

    public String getProductName() { return productName; }

    public String getPdtIntro() { return pdtIntro; }

    public String getPdtBrand() { return pdtBrand; }

    public String getIconUrl() { return iconUrl; }

    public List<String> getProductIcon() { return productIcon; }

    public String getPreviewImageUrl() { return previewImageUrl; }

    public String getVideoUrl() { return videoUrl; }

    public List<String> getAllLables() { return allLables; }

    public List<String> getProductLongImage() { return productLongImage; }

    public List<ExhibitorDetailInfo> getDetails() { return details; }

    public List<ProductDetailResponse> getProductList() { return productList; }

    public String getExhibitorId() { return exhibitorId; }

    public String getExhibitorName() { return exhibitorName; }

    public String getAtrLogo() { return atrLogo; }

    public String getImUserName() { return imUserName; }

    public String getCollectionId() { return collectionId; }

    /** The caller's collect state; isCollected reads the same flag. */
    public boolean getIsCollect() { return collected; }

    public boolean isCollected() { return collected; }

    /**
     * The one setter for collected; collectionId has no setter, so changing the flag leaves the id
     * as loaded.
     */
    public void setCollected(boolean collected) { this.collected = collected; }

    public int getPageView() { return pageView; }

    public int getScope() { return scope; }

    public boolean getInPool() { return inPool; }

    public boolean isInvite() { return invite; }

    public boolean disableIm() { return disableIm; }

    public boolean disableCircleGroup() { return disableCircleGroup; }

    public boolean getLiveState() { return liveState; }

    public String getLiveId() { return liveId; }
}
