/*
 * Posts a live's id and a user account id, with the exhibition id, to the activity thumb-up
 * address.
 */
package com.brivomex.imaster.exhibit.model.request;

import com.brivomex.imaster.exhibit.data.API;
import com.google.gson.annotations.Expose;

public class CheckThumbUpRequest extends ExhIdRequest {
    @Expose
    public String liveId;
    @Expose
    public String userAccountId;

    @Override
    public String getCmd() {
        return API.ACTIVITY_THUMBUP;
    }
}
