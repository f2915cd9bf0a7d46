/*
 * Request for the launch-picture command, carrying a subjectType that stays "YDJ" unless a caller
 * overwrites the public field.
 */
package com.brivomex.imaster.exhibit.model.request;

import com.brivomex.imaster.exhibit.data.API;
import com.google.gson.annotations.Expose;

public class PictureRegistrationListRequest extends ExhIdRequest {
    @Expose
    public String subjectType = "YDJ";

    @Override
    public String getCmd() {
        return API.PRE_REGISTRATION_LAUNCH_PICTURE;
    }
}
