/*
 * Posts one exhibitor's id, with the exhibition id, to the exhibitor receptionist address.
 */
package com.brivomex.imaster.exhibit.model.request;

import com.brivomex.imaster.exhibit.data.API;
import com.google.gson.annotations.Expose;

public class ExhibitorEmployeeRequest extends ExhIdRequest {
    @Expose
    public String exhibitorId;

    public ExhibitorEmployeeRequest(String exhibitorId) {
        this.exhibitorId = exhibitorId;
    }

    @Override
    public String getCmd() {
        return API.EXHIBITOR_RECEPTIONIST;
    }
}
