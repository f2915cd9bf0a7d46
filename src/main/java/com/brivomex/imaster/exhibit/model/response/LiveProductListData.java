package com.brivomex.imaster.exhibit.model.response;

/**
 * A product shown in a live room.
 */
public class LiveProductListData {
    /**
     * The product's id and the picture shown for it in the live room.
     */
    private String id;
    private String productImgUrl;

    public String getId() {
        return id;
    }

    public String getProductImgUrl() {
        return productImgUrl;
    }
}
