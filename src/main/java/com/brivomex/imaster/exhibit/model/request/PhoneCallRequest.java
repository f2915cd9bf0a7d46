/*
 * Request bundling a function code and a user account id under the phone-call command;
 * createRequest fills both fields in one call.
 */
package com.brivomex.imaster.exhibit.model.request;

import com.brivomex.imaster.exhibit.data.API;
import com.google.gson.annotations.Expose;

public class PhoneCallRequest extends ExhIdRequest {
    @Expose
    public String functionCode;
    @Expose
    public String userAccountId;

    /**
     * Copies userId into userAccountId and stores both arguments as given, nulls included.
     */
    public static PhoneCallRequest createRequest(String userId, String functionCode) {
        PhoneCallRequest request = new PhoneCallRequest();
        request.userAccountId = userId;
        request.functionCode = functionCode;
        return request;
    }

    @Override
    public String getCmd() {
        return API.PHONE_CALL;
    }
}
