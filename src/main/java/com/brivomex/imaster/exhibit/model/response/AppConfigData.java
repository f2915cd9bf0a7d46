package com.brivomex.imaster.exhibit.model.response;

import com.brivomex.imaster.exhibit.config.model.MineFunctionModel;

import java.util.List;

/**
 * The app's configuration from its server.
 */
public class AppConfigData {
    private String customServiceTelephone;
    private List<MineFunctionModel> mineFunctions;

    public String getCustomServiceTelephone() {
        return customServiceTelephone;
    }

    public List<MineFunctionModel> getMineFunctions() {
        return mineFunctions;
    }
}
