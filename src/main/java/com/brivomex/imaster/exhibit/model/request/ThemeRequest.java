/*
 * Requests the theme configuration; only the inherited exhibitionId is posted.
 */
package com.brivomex.imaster.exhibit.model.request;

import com.brivomex.imaster.exhibit.data.API;

public class ThemeRequest extends ExhIdRequest {
    @Override
    public String getCmd() {
        return API.THEME_CONFIG;
    }
}
