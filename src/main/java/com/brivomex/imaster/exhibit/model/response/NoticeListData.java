/*
 * Models one entry in a notice list and derives display values from its raw strings.
 * getNoticeTitle maps noticeType to a Chinese label, isRead interprets the seen string, and
 * isCurrentSession compares exhibitionId with the id held by UserHelper's shared instance.
 */
package com.brivomex.imaster.exhibit.model.response;

import android.text.TextUtils;

import com.brivomex.imaster.exhibit.data.UserHelper;

/**
 * description: 消息列表数据
 */
public class NoticeListData {

    /**
     * These codes are the ones getNoticeTitle recognises. Any other value, including
     * TYPE_NOTIFY_TODO, gets the generic label.
     */
    public static final String NOTICE_TYPE_INVITE="INVITE";
    public static final String NOTICE_TYPE_CHECKRESULT="CHECKRESULT";
    public static final String NOTICE_TYPE_COMMENT="COMMENT";
    public static final String NOTICE_TYPE_ADMISSION="ADMISSION";
    public static final String NOTICE_TYPE_SPONSOR="SPONSOR";
    public static final String NOTICE_TYPE_SCHEDULE="SCHEDULE";

    /**
     * Only this exact, case-sensitive string marks a notice as unread in isRead.
     */
    public static final String MESSAGE_UNREAD = "false";

    public static final String TYPE_NOTIFY_TODO = "TODOLIST";

    private String id;

    private String exhibitionId;

    /**
     * 议题ID
     */
    private String subjectId;

    /**
     * 相对应的参会人的手机号
     */
    private String phone;

    /**
     * 消息类型(INVITE 邀请；COMMENT 留言；)
     * ADMISSION 入场提醒 ，CHECKRESULT消息审核 SCHEDULE 日程提醒 SPONSOR 主办通知
     */
    private String noticeType;

    /**
     * 消息标题
     */
    private String title;

    /**
     * 消息内容
     */
    private String content;

    /**
     * 消息时间
     */
    private Long createTime;

    /**
     * 审核结果
     */
    private String verifyState;

    /**
     * 参会人邀请时间
     */
    private String inviteTime;

    /**
     * 相关联的id
     */
    private String businessId;

    /**
     * "消息状态(未看：false 已看 true)"
     */
    private String seen;

    public String getBusinessId() {
        return businessId;
    }

    public String getContent() {
        return content;
    }

    /**
     * Boxed Long that is null when absent; unboxing a null result throws NullPointerException.
     */
    public Long getCreateTime() {
        return createTime;
    }

    public String getExhibitionId() {
        return exhibitionId;
    }

    public String getId() {
        return id;
    }

    public String getInviteTime() {
        return inviteTime;
    }

    public String getNoticeTitle() {
        // Matching is exact and case-sensitive. A noticeType of "invite", null, empty or any
        // unknown type all get the generic 通知 label.
        if(TextUtils.isEmpty(noticeType)) return "通知";
        if(TextUtils.equals(noticeType,NOTICE_TYPE_INVITE))return "邀约";
        if(TextUtils.equals(noticeType,NOTICE_TYPE_CHECKRESULT))return "消息审核";
        if(TextUtils.equals(noticeType,NOTICE_TYPE_COMMENT))return "评论通知";
        if(TextUtils.equals(noticeType,NOTICE_TYPE_ADMISSION))return "入场提醒";
        if(TextUtils.equals(noticeType,NOTICE_TYPE_SPONSOR))return "主办通知";
        if(TextUtils.equals(noticeType,NOTICE_TYPE_SCHEDULE))return "日程提醒";
        return "通知";
    }

    public String getNoticeType() {
        return noticeType;
    }

    public String getPhone() {
        return phone;
    }

    public String getSeen() {
        return seen;
    }

    public String getSubjectId() {
        return subjectId;
    }

    public String getTitle() {
        return title;
    }

    public String getVerifyState() {
        return verifyState;
    }

    /**
     * 是否是当前展会
     */
    public boolean isCurrentSession(){
        // TextUtils.equals returns true when both ids are null, so a notice without an
        // exhibitionId counts as current when UserHelper also has none.
        if (TextUtils.equals(UserHelper.getInstance().getExhibitionId(),exhibitionId)){
            return true;
        }
        return false;
    }

    public boolean isRead() {
        // Anything other than exactly "false" counts as read, including null, empty, "true" and
        // "FALSE". For example, seen null returns true.
        return !TextUtils.equals(MESSAGE_UNREAD,seen);
    }

    public void setBusinessId(String businessId) {
        this.businessId = businessId;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setCreateTime(Long createTime) {
        this.createTime = createTime;
    }

    public void setExhibitionId(String exhibitionId) {
        this.exhibitionId = exhibitionId;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setInviteTime(String inviteTime) {
        this.inviteTime = inviteTime;
    }

    public void setNoticeType(String noticeType) {
        this.noticeType = noticeType;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setSeen(String seen) {
        this.seen = seen;
    }

    public void setSubjectId(String subjectId) {
        this.subjectId = subjectId;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setVerifyState(String verifyState) {
        this.verifyState = verifyState;
    }
}
