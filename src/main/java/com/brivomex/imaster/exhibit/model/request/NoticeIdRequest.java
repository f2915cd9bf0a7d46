package com.brivomex.imaster.exhibit.model.request;

import com.google.gson.annotations.Expose;

/**
 * A request about one notice (its detail, its deletion).
 */
public class NoticeIdRequest extends ExhIdRequest {
    /**
     * Not exposed, so one id body serves whichever notice address is passed.
     */
    private final String cmd;
    @Expose
    private String id;

    public NoticeIdRequest(String cmd, String id) {
        this.cmd = cmd;
        this.id = id;
    }

    @Override
    public String getCmd() {
        return cmd;
    }
}
