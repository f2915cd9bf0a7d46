/*
 * Request carrying an identification number and a name under the update-id-card command.
 */
package com.brivomex.imaster.exhibit.model.request;

import com.brivomex.imaster.exhibit.data.API;
import com.google.gson.annotations.Expose;

public class UpdateIdCardRequest extends ExhIdRequest {
    @Expose
    public String identificationNumber;
    @Expose
    public String name;


    /**
     * Maps idCard_content to identificationNumber and idCard_name to name, storing both as given.
     */
    public static UpdateIdCardRequest createRequest(String idCard_content, String idCard_name) {
        UpdateIdCardRequest request = new UpdateIdCardRequest();
        request.identificationNumber = idCard_content;
        request.name = idCard_name;
        return request;
    }

    @Override
    public String getCmd() {
        return API.UPDATE_ID_CARD;
    }
}
