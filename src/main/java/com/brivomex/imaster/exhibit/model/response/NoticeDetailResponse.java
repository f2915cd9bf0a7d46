/*
 * Holds one notice's detail record: ids, content, creation time, phone, verification state and a
 * nested CustomerServiceResponse. Every member is a plain getter or setter with no derived logic.
 */
package com.brivomex.imaster.exhibit.model.response;

/**
 * description:  消息通知
 */
public class NoticeDetailResponse {

    /**
     * Expected values of verifyState. The field is a plain String, so any other value received is
     * stored unchanged and nothing here checks it against these three.
     */
    public static final String APPROVE = "APPROVE";//已审批
    public static final String PENDING = "PENDING";
    public static final String DISAPPROVE = "DISAPPROVE";
    /**
     * 主键
     */
    private String id;
    /**
     * 业务Id
     */
    private String businessId;

    private String exhibitionId;
    /**
     * 提醒内容
     */
    private String content;

    private String noticeType;
    /**
     * 提醒时间
     */
    private String createTime;
    /**
     * 关联手机号码
     */
    private String phone;
    /**
     * "APPROVE
     * 已审核", "PENDING 待审核", "DISAPPROVE 已拒绝"
     */
    private String verifyState;

    /**
     * Nested object that stays null when absent, so callers of getEasemob must null-check it.
     */
    private CustomerServiceResponse easemob;

    public String getBusinessId() {
        return businessId;
    }

    public String getContent() {
        return content;
    }

    /**
     * Here createTime is a String, while NoticeListData stores createTime as a Long.
     */
    public String getCreateTime() {
        return createTime;
    }

    public CustomerServiceResponse getEasemob() {
        return easemob;
    }

    public String getExhibitionId() {
        return exhibitionId;
    }

    public String getId() {
        return id;
    }

    public String getNoticeType() {
        return noticeType;
    }

    public String getPhone() {
        return phone;
    }

    public String getVerifyState() {
        return verifyState;
    }

    public void setBusinessId(String businessId) {
        this.businessId = businessId;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setEasemob(CustomerServiceResponse easemob) {
        this.easemob = easemob;
    }

    public void setExhibitionId(String exhibitionId) {
        this.exhibitionId = exhibitionId;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setNoticeType(String noticeType) {
        this.noticeType = noticeType;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setVerifyState(String verifyState) {
        this.verifyState = verifyState;
    }
}
