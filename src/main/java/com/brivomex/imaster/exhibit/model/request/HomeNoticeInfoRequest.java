/*
 * Requests the home notice; only the inherited exhibitionId is posted.
 */
package com.brivomex.imaster.exhibit.model.request;

import com.brivomex.imaster.exhibit.data.API;

public class HomeNoticeInfoRequest extends ExhIdRequest {
    @Override
    public String getCmd() {
        return API.INDEX_NOTICE;
    }
}
