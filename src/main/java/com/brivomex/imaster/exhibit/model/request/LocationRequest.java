package com.brivomex.imaster.exhibit.model.request;

import com.brivomex.imaster.exhibit.data.API;
import com.google.gson.annotations.Expose;

/**
 * The countries, or the provinces of a country, or the cities of a province (the type is the
 * form's keyword countryName, provinceName or cityName).
 */
public class LocationRequest extends ExhIdRequest {
    @Expose
    public String parentId;
    /**
     * Not exposed: it only chooses the address and is never sent.
     */
    private final String type;

    public LocationRequest(String type, String parentId) {
        this.type = type;
        this.parentId = parentId;
    }

    @Override
    public String getCmd() {
        // Any other type, null included, asks for the country list.
        return "provinceName".equals(type) ? API.PROVINCE_LIST : "cityName".equals(type) ? API.CITY_LIST : API.COUNTRY_LIST;
    }
}
