package com.brivomex.imaster.exhibit.entity;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Generated;
import org.greenrobot.greendao.annotation.Id;

@Entity
public class UserScanRecord {
    @Id(autoincrement = true)
    private Long id;
    private String userAccountId;
    private String content;
    private long scanTime;

    @Generated
    public UserScanRecord(Long id, String userAccountId, String content, long scanTime) {
        this.id = id;
        this.userAccountId = userAccountId;
        this.content = content;
        this.scanTime = scanTime;
    }

    @Generated
    public UserScanRecord() {
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getUserAccountId() {
        return userAccountId;
    }

    public void setUserAccountId(String userAccountId) {
        this.userAccountId = userAccountId;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public long getScanTime() {
        return scanTime;
    }

    public void setScanTime(long scanTime) {
        this.scanTime = scanTime;
    }

}
