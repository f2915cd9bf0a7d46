/*
 * Asks the server to clean the account token; posts only exhibitionId.
 */
package com.brivomex.imaster.exhibit.model.request;

import com.brivomex.imaster.exhibit.data.API;

public class ClearTokenRequest extends ExhIdRequest {
    @Override
    public String getCmd() {
        return API.ACCOUNT_CLEAN_TOKEN;
    }
}
