/*
 * Posts the new head image value, with the exhibition id, to API.USER_DATA_MOTIFY.
 */
package com.brivomex.imaster.exhibit.model.request;

import com.brivomex.imaster.exhibit.data.API;
import com.google.gson.annotations.Expose;

public class UpdateHeadImageRequest extends ExhIdRequest {
    @Expose
    public String headImage;

    public UpdateHeadImageRequest(String headImage) {
        this.headImage = headImage;
    }

    @Override
    public String getCmd() {
        return API.USER_DATA_MOTIFY;
    }
}
