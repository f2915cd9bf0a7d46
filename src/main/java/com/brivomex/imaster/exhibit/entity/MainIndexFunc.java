package com.brivomex.imaster.exhibit.entity;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Generated;

@Entity
public class MainIndexFunc {
    private String id;
    private String exhID;
    private String iconUrl;
    private String inClass;
    private String title;
    private int sequence;
    private String url;
    private String urlType;
    private int status;

    @Generated
    public MainIndexFunc(String id, String exhID, String iconUrl, String inClass, String title, int sequence, String url, String urlType, int status) {
        this.id = id;
        this.exhID = exhID;
        this.iconUrl = iconUrl;
        this.inClass = inClass;
        this.title = title;
        this.sequence = sequence;
        this.url = url;
        this.urlType = urlType;
        this.status = status;
    }

    @Generated
    public MainIndexFunc() {
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getExhID() {
        return exhID;
    }

    public void setExhID(String exhID) {
        this.exhID = exhID;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }

    public String getInClass() {
        return inClass;
    }

    public void setInClass(String inClass) {
        this.inClass = inClass;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getSequence() {
        return sequence;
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

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

}
