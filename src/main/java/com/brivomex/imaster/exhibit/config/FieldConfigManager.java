package com.brivomex.imaster.exhibit.config;

import com.brivomex.imaster.exhibit.model.response.VisitorInfoListData;

import java.util.List;

/**
 * The configured fields of the app's forms (from the app's configuration).
 */
public class FieldConfigManager {
    /**
     * Before the configuration loads, this is what an empty AppConfigData holds.
     */
    public static List<VisitorInfoListData> getCompanyInfoFields() {
        return ConfigHolder.getConfig().getCompanyInfoFields();
    }
}
