/*
 * Requests the home page article list; only exhibitionId is posted.
 */
package com.brivomex.imaster.exhibit.model.request;

import com.brivomex.imaster.exhibit.data.API;

public class NewsListRequest extends ExhIdRequest {
    @Override
    public String getCmd() {
        return API.HOME_PAGE_ARTICLE_LIST;
    }
}
