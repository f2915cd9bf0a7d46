package com.brivomex.imaster.exhibit.model.request;

import com.google.gson.annotations.Expose;

/**
 * The first page of one of the mine screens' lists (the address is the list's API constant).
 */
public class MineListRequest extends ExhIdRequest {
    private final String cmd;
    /**
     * Always the first page of 20; nothing here changes the page.
     */
    @Expose
    public int pageNum = 1;
    @Expose
    public int pageSize = 20;
    @Expose
    public String actorId;

    public MineListRequest(String cmd) {
        this.cmd = cmd;
    }

    @Override
    public String getCmd() {
        return cmd;
    }
}
