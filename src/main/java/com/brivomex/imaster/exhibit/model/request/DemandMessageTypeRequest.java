/*
 * Requests the demand message types; only exhibitionId is posted.
 */
package com.brivomex.imaster.exhibit.model.request;

import com.brivomex.imaster.exhibit.data.API;

public class DemandMessageTypeRequest extends ExhIdRequest {
    @Override
    public String getCmd() {
        return API.DEMAND_MESSAGE_TYPE;
    }
}
