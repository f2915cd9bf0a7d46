package com.brivomex.imaster.exhibit.model.response;

import java.util.ArrayList;
import java.util.List;

/**
 * The app's configuration from its server.
 */
public class AppConfigData {
    private String customServiceTelephone;
    private List<VisitorInfoListData> companyInfoFields;
    private List<VisitorInfoListData> productConfig;

    public String getCustomServiceTelephone() {
        return customServiceTelephone;
    }

    public List<VisitorInfoListData> getCompanyInfoFields() {
        return companyInfoFields == null ? new ArrayList<>() : companyInfoFields;
    }

    public List<VisitorInfoListData> getProductConfig() {
        return productConfig == null ? new ArrayList<>() : productConfig;
    }
}
