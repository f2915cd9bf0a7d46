/*
 * Holds a company's base info as private fields, with read-only access through getters.
 * getImageUrls is the only getter that derives its value: it turns the comma-joined advert image
 * field into a list.
 */
package com.brivomex.imaster.exhibit.entity;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The exhibitor's company base info; the form reads any configured keyword from these fields.
 */
public class CompanyInfo {
    private String id;
    private String name;
    private String enName;
    private String telephone;
    private String email;
    /**
     * The boxed Boolean lets null stand for a value that was never set, as distinct from false.
     */
    private Boolean listed;
    private String address;
    private String logoImage;
    private String advertsImage;
    private String advertsVideo;
    private String advertsVideoImage;
    private String countryId;
    private String countryName;
    private String provinceId;
    private String provinceName;
    private String cityId;
    private String cityName;

    public String getId() {
        return id;
    }

    /**
     * The advert pictures, stored comma-joined.
     */
    public List<String> getImageUrls() {
        // Null or empty gives a new empty list. Otherwise the field is split on commas and copied
        // into an ArrayList, so the caller can add or remove items. For example, "a.jpg,b.jpg"
        // gives two entries and "a.jpg," gives one, because split drops trailing empty pieces. A
        // leading comma still yields an empty first entry, and spaces after commas are kept.
        return TextUtils.isEmpty(advertsImage) ? new ArrayList<>() : new ArrayList<>(Arrays.asList(advertsImage.split(",")));
    }

    public String getLogoImage() {
        return logoImage;
    }

    public String getAdvertsVideo() {
        return advertsVideo;
    }

    public String getAdvertsVideoImage() {
        return advertsVideoImage;
    }

    public String getCountryId() {
        return countryId;
    }

    public String getCountryName() {
        return countryName;
    }

    public String getProvinceId() {
        return provinceId;
    }

    public String getProvinceName() {
        return provinceName;
    }

    public String getCityId() {
        return cityId;
    }

    public String getCityName() {
        return cityName;
    }
}
