/*
 * Posts the mobile number and password, with the exhibition id, as JSON to the login address.
 */
package com.brivomex.imaster.exhibit.model.request;

import com.brivomex.imaster.exhibit.data.API;
import com.google.gson.annotations.Expose;

public class LoginRequest extends ExhIdRequest {
    @Expose
    public String mobile;
    @Expose
    public String password;

    @Override
    public String getCmd() {
        return API.LOGIN;
    }
}
