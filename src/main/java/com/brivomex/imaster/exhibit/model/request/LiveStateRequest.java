/*
 * Posts a numeric live id, with the exhibition id, to the home get-live-state address.
 */
package com.brivomex.imaster.exhibit.model.request;

import com.brivomex.imaster.exhibit.data.API;
import com.google.gson.annotations.Expose;

public class LiveStateRequest extends ExhIdRequest {
    @Expose
    public int liveId;

    @Override
    public String getCmd() {
        return API.HOME_GET_LIVE_STATE;
    }
}
