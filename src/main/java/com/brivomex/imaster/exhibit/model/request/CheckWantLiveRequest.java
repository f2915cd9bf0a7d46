/*
 * Posts a live's id, with the exhibition id, to the activity want-live address.
 */
package com.brivomex.imaster.exhibit.model.request;

import com.brivomex.imaster.exhibit.data.API;
import com.google.gson.annotations.Expose;

public class CheckWantLiveRequest extends ExhIdRequest {
    @Expose
    public String liveId;

    @Override
    public String getCmd() {
        return API.ACTIVITY_WANT_LIVE;
    }
}
