/*
 * Asks for refreshed user information; only exhibitionId is posted.
 */
package com.brivomex.imaster.exhibit.model.request;

import com.brivomex.imaster.exhibit.data.API;

public class RefreshUserInfoRequest extends ExhIdRequest {
    @Override
    public String getCmd() {
        return API.UPDATE_USER_INFO;
    }
}
