package com.brivomex.imaster.exhibit.model.response;

/**
 * A notice type of the notice page: its newest notice and how many of its notices are unread.
 */
public class NoticeTypeData extends NoticeListData {
    /**
     * unreadNum is 0 when the answer omits it.
     */
    private int unreadNum;

    public int getUnreadNum() {
        return unreadNum;
    }
}
