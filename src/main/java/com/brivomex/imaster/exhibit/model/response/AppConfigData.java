package com.brivomex.imaster.exhibit.model.response;

/**
 * The app's configuration from its server.
 */
public class AppConfigData {
    private String customServiceTelephone;

    public String getCustomServiceTelephone() {
        return customServiceTelephone;
    }
}
