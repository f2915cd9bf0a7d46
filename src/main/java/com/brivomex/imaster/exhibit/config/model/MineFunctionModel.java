package com.brivomex.imaster.exhibit.config.model;

/**
 * One entry of the mine tab's function list (from the app configuration): what it shows and the
 * screen (class name) or page it opens.
 */
public class MineFunctionModel {
    /**
     * No setters: values come only from the parsed configuration.
     */
    private String title;
    private String iconUrl;
    private String inClass;
    private String url;

    public String getTitle() {
        return title;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public String getInClass() {
        return inClass;
    }

    public String getUrl() {
        return url;
    }
}
