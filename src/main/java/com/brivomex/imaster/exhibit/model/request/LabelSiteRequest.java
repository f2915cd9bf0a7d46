package com.brivomex.imaster.exhibit.model.request;

import com.brivomex.imaster.exhibit.data.API;
import com.google.gson.annotations.Expose;

/**
 * The label questions of one page (the page's id).
 */
public class LabelSiteRequest extends ExhIdRequest {
    @Expose
    public String pageId;

    /**
     * The int is sent as a string, so 3 goes out as "3".
     */
    public LabelSiteRequest(int pageId) {
        this.pageId = String.valueOf(pageId);
    }

    @Override
    public String getCmd() {
        return API.LABEL_SELECT_V2;
    }
}
