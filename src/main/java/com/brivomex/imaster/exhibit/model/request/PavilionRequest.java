/*
 * Requests the pavilion map; createRequest only calls the constructor, so the exhibition id is
 * read at that moment.
 */
package com.brivomex.imaster.exhibit.model.request;

import com.brivomex.imaster.exhibit.data.API;

public class PavilionRequest extends ExhIdRequest {
    public static PavilionRequest createRequest() {
        return new PavilionRequest();
    }

    @Override
    public String getCmd() {
        return API.PAVILION_MAP_V2;
    }
}
