package com.brivomex.imaster.exhibit.entity;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Generated;
import org.greenrobot.greendao.annotation.Id;

@Entity
public class MainTabBar {
    @Id(autoincrement = true)
    private Long id;
    private String title;
    private String iconUrl;
    private String inClass;
    private int sequence;

    @Generated
    public MainTabBar(Long id, String title, String iconUrl, String inClass, int sequence) {
        this.id = id;
        this.title = title;
        this.iconUrl = iconUrl;
        this.inClass = inClass;
        this.sequence = sequence;
    }

    @Generated
    public MainTabBar() {
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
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

    public int getSequence() {
        return sequence;
    }

    public void setSequence(int sequence) {
        this.sequence = sequence;
    }

}
