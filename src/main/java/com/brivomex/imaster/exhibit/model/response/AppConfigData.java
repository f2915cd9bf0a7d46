/*
 * Holds the server's app configuration as Gson fills it; two of the list getters guard against a
 * missing field.
 */
package com.brivomex.imaster.exhibit.model.response;

import com.brivomex.imaster.exhibit.config.model.MineFunctionModel;

import java.util.ArrayList;
import java.util.List;

/**
 * The app's configuration from its server.
 */
public class AppConfigData {
    private String customServiceTelephone;
    private List<MineFunctionModel> mineFunctions;
    private List<VisitorInfoListData> companyInfoFields;
    private List<VisitorInfoListData> productConfig;

    public String getCustomServiceTelephone() {
        return customServiceTelephone;
    }

    public List<VisitorInfoListData> getCompanyInfoFields() {
        // A missing field yields a new empty list on each call, so adding to it changes nothing
        // stored.
        return companyInfoFields == null ? new ArrayList<>() : companyInfoFields;
    }

    public List<VisitorInfoListData> getProductConfig() {
        return productConfig == null ? new ArrayList<>() : productConfig;
    }

    public List<MineFunctionModel> getMineFunctions() {
        // Unlike the two lists above, this one can return null when the answer omits it.
        return mineFunctions;
    }
}
