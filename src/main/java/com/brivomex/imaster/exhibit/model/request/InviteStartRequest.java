package com.brivomex.imaster.exhibit.model.request;

import com.brivomex.imaster.exhibit.data.API;
import com.google.gson.annotations.Expose;

/**
 * Sends an invite to the user or exhibitor with the given id.
 */
public class InviteStartRequest extends ExhIdRequest {
    /**
     * Only setUserId sets it; if that is never called, no userId is posted.
     */
    @Expose
    private String userId;

    public void setUserId(String userId) {
        this.userId = userId;
    }

    @Override
    public String getCmd() {
        return API.INVITE_START;
    }
}
