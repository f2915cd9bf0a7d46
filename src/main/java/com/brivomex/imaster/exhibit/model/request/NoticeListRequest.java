package com.brivomex.imaster.exhibit.model.request;

import com.google.gson.annotations.Expose;

/**
 * One page of notices: of a type from the notice list, or of the to-do list.
 */
public class NoticeListRequest extends ExhIdRequest {
    /**
     * A fixed page size sent with every request; only pageNum comes from the caller.
     */
    public static final int PAGE_ROWS = 10;
    private final String cmd;
    @Expose
    private String noticeType;
    @Expose
    private int pageNum;
    @Expose
    private int pageRows = PAGE_ROWS;

    /**
     * A null noticeType is left out of the JSON.
     */
    public NoticeListRequest(String cmd, String noticeType, int pageNum) {
        this.cmd = cmd;
        this.noticeType = noticeType;
        this.pageNum = pageNum;
    }

    @Override
    public String getCmd() {
        return cmd;
    }
}
