/*
 * Holds a home notice's text in two forms, content and enContent, read through getters.
 */
package com.brivomex.imaster.exhibit.model.response;

public class IndexNoticeResponse {
    private String content;
    private String enContent;

    public String getContent() {
        return content;
    }

    public String getEnContent() {
        return enContent;
    }
}
