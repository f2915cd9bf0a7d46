/*
 * Requests the notice type list; only the inherited exhibitionId is posted.
 */
package com.brivomex.imaster.exhibit.model.request;

import com.brivomex.imaster.exhibit.data.API;

public class NoticeTypeListRequest extends ExhIdRequest {
    @Override
    public String getCmd() {
        return API.NOTIFY_LIST_TYPE;
    }
}
