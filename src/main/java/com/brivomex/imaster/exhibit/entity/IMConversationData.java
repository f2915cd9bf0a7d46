package com.brivomex.imaster.exhibit.entity;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Generated;
import org.greenrobot.greendao.annotation.Id;

@Entity
public class IMConversationData {
    @Id(autoincrement = true)
    private Long id;
    private String account;
    private String name;
    private String headImg;

    @Generated
    public IMConversationData(Long id, String account, String name, String headImg) {
        this.id = id;
        this.account = account;
        this.name = name;
        this.headImg = headImg;
    }

    @Generated
    public IMConversationData() {
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getAccount() {
        return account;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getHeadImg() {
        return headImg;
    }

    public void setHeadImg(String headImg) {
        this.headImg = headImg;
    }

}
