/*
 * Requests the activity list; only the inherited exhibitionId is posted.
 */
package com.brivomex.imaster.exhibit.model.request;

import com.brivomex.imaster.exhibit.data.API;

public class MeetingListRequest extends ExhIdRequest {
    @Override
    public String getCmd() {
        return API.ACTIVE_QUERY_LIST;
    }
}
