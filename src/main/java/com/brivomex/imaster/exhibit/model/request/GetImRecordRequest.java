/*
 * Posts a list condition with the exhibition id to the IM record address.
 */
package com.brivomex.imaster.exhibit.model.request;

import com.brivomex.imaster.exhibit.data.API;
import com.google.gson.annotations.Expose;

public class GetImRecordRequest extends ExhIdRequest {
    @Expose
    public String listCondition;

    /**
     * Builds the request and sets the condition in one step, since the class has no argument
     * constructor.
     */
    public static GetImRecordRequest createRequest(String listCondition) {
        GetImRecordRequest request = new GetImRecordRequest();
        request.listCondition = listCondition;
        return request;
    }

    @Override
    public String getCmd() {
        return API.IM_RECORD;
    }
}
