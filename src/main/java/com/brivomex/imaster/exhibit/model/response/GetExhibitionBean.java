/*
 * Holds the exhibition's logo address as one read-only field.
 */
package com.brivomex.imaster.exhibit.model.response;

public class GetExhibitionBean {
    private String exhibitionLogo;

    public String getExhibitionLogo() {
        return exhibitionLogo;
    }
}
