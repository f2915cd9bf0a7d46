/*
 * Posts a useType number, with the exhibition id, to fetch the activity type list.
 */
package com.brivomex.imaster.exhibit.model.request;

import com.brivomex.imaster.exhibit.data.API;
import com.google.gson.annotations.Expose;

public class LiveActivityTypeRequest extends ExhIdRequest {
    @Expose
    public int useType;

    @Override
    public String getCmd() {
        return API.ACTIVITY_TYPE_QUERY_LIST;
    }
}
