package com.brivomex.imaster.exhibit.config.model;

/**
 * One entry of the mine tab's function list (from the app configuration).
 */
public class MineFunctionModel {
    private String title;
    private String iconUrl;

    public String getTitle() {
        return title;
    }

    public String getIconUrl() {
        return iconUrl;
    }
}
