/*
 * Posts an actor id, with the exhibition id, to the exhibitor source-obtain-manual address.
 */
package com.brivomex.imaster.exhibit.model.request;

import com.brivomex.imaster.exhibit.data.API;
import com.google.gson.annotations.Expose;

public class SourceObtainManualRequest extends ExhIdRequest {
    @Expose
    public String actorId;

    @Override
    public String getCmd() {
        return API.EXHIBITOR_SOURCE_OBTAIN_MANUAL;
    }
}
