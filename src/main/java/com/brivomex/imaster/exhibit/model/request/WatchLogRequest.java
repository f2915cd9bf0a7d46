/*
 * Posts a live id, a user account id, a state and a watch type, all as strings, to the live
 * watch-log address.
 */
package com.brivomex.imaster.exhibit.model.request;

import com.brivomex.imaster.exhibit.data.API;
import com.google.gson.annotations.Expose;

public class WatchLogRequest extends ExhIdRequest {
    @Expose
    public String liveId;
    @Expose
    public String userAccountId;
    @Expose
    public String state;
    @Expose
    public String watchType;

    @Override
    public String getCmd() {
        return API.HOME_LIVE_WATCHLOG;
    }
}
