package com.brivomex.imaster.exhibit.model.request;

import com.brivomex.imaster.exhibit.data.API;
import com.google.gson.annotations.Expose;

public class AddVisitingCardRequest extends ExhIdRequest {
    @Expose
    public String userId;
    @Expose
    public String projectId;

    @Override
    public String getCmd() {
        return API.ADDVISITINGCARD;
    }
}
