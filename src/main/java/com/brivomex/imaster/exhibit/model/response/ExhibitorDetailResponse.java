package com.brivomex.imaster.exhibit.model.response;

/**
 * An exhibitor's detail (API.GET_ACTOR_DETAIL): the product detail's exhibitor fields (its pictures
 * in productIcon, its exhibits in productList), with the VIP mark, booth and hall.
 */
public class ExhibitorDetailResponse extends ProductDetailResponse {
    /**
     * These three exist only on the exhibitor detail; the inherited product fields carry the rest.
     */
    private boolean vip;
    private String boothNumber;
    private String hall;

    public boolean isVip() { return vip; }

    public String getBoothNumber() { return boothNumber; }

    public String getHall() { return hall; }
}
