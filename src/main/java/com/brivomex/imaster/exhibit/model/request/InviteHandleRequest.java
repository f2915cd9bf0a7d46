/*
 * Posts an invite's id and the accept flag to the invite-handle address; both fields are private
 * yet still written, because Gson reads fields directly.
 */
package com.brivomex.imaster.exhibit.model.request;

import com.brivomex.imaster.exhibit.data.API;
import com.google.gson.annotations.Expose;

/**
 * The answer to an invite: true accepts, false refuses.
 */
public class InviteHandleRequest extends ExhIdRequest {
    @Expose
    private String id;
    @Expose
    private boolean state;

    public InviteHandleRequest(String id, boolean state) {
        this.id = id;
        this.state = state;
    }

    @Override
    public String getCmd() {
        return API.NOTICE_INVITE_HANDLE;
    }
}
