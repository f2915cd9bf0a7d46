/*
 * Requests the app configuration; only the inherited exhibitionId is posted.
 */
package com.brivomex.imaster.exhibit.model.request;

import com.brivomex.imaster.exhibit.data.API;

public class AppConfigRequest extends ExhIdRequest {
    @Override
    public String getCmd() {
        return API.APP_CONFIG;
    }
}
