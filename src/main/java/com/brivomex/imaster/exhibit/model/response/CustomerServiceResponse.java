package com.brivomex.imaster.exhibit.model.response;

/**
 * A customer-service contact: its IM account, name and avatar.
 */
public class CustomerServiceResponse {
    /**
     * May be null, like name and headPortrait, when the server leaves it out.
     */
    private String easemobAccount;
    private String name;
    private String headPortrait;

    public String getEasemobAccount() {
        return easemobAccount;
    }

    public String getName() {
        return name;
    }

    public String getHeadPortrait() {
        return headPortrait;
    }
}
