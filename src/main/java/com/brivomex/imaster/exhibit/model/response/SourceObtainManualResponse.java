package com.brivomex.imaster.exhibit.model.response;

/**
 * The exhibitor's manual: the address part appended to the manual page for this exhibitor.
 */
public class SourceObtainManualResponse {
    private String appendUrl;
}
