package com.brivomex.imaster.exhibit.model.request;

import com.brivomex.imaster.exhibit.data.API;
import com.google.gson.annotations.Expose;

/**
 * Asks for the business card of the user with the given id (from a live room, the project).
 */
public class AddVisitingCardRequest extends ExhIdRequest {
    @Expose
    public String userId;
    /**
     * May stay null outside a live room; Gson then leaves it out of the JSON.
     */
    @Expose
    public String projectId;

    @Override
    public String getCmd() {
        return API.ADDVISITINGCARD;
    }
}
