/*
 * Bean for one home-tab banner or ad. A local image uses resId, and a server entry uses the other
 * fields. Every field has a setter, and only resId, title, url and urlType have getters.
 */
package com.brivomex.imaster.exhibit.config.model;

/**
 * One banner or ad of the home tab: a local placeholder (resId) or a server entry.
 */
public class HomeBannerModel {
    /**
     * Drawable resource id, 0 when unset because int fields start at zero.
     */
    private int resId;
    private String id;
    private String icon;
    private String title;
    private int sequence;
    private String url;
    private String urlType;

    public int getResId() {
        return resId;
    }

    public void setResId(int resId) {
        this.resId = resId;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setSequence(int sequence) {
        this.sequence = sequence;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getUrlType() {
        return urlType;
    }

    public void setUrlType(String urlType) {
        this.urlType = urlType;
    }
}
