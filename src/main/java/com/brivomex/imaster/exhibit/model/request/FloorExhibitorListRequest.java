/*
 * Posts a navigate-floor id, with the exhibition id, to the address held in
 * API.EXHIBITOR_LIST_BY_NAME.
 */
package com.brivomex.imaster.exhibit.model.request;

import com.brivomex.imaster.exhibit.data.API;
import com.google.gson.annotations.Expose;

public class FloorExhibitorListRequest extends ExhIdRequest {
    @Expose
    public String navigateFloorId;

    @Override
    public String getCmd() {
        return API.EXHIBITOR_LIST_BY_NAME;
    }
}
