/*
 * Holds a news item's id and title, read through getters.
 */
package com.brivomex.imaster.exhibit.model.response;

public class NewsData {
    private String id;
    private String title;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }
}
