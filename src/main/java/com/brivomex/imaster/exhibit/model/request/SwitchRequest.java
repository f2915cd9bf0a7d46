/*
 * Requests the config switches; only exhibitionId is posted.
 */
package com.brivomex.imaster.exhibit.model.request;

import com.brivomex.imaster.exhibit.data.API;

public class SwitchRequest extends ExhIdRequest {
    @Override
    public String getCmd() {
        return API.CONFIG;
    }
}
