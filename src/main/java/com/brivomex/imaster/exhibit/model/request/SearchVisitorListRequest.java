/*
 * Paged visitor search request whose factory sets the page, a non-null filter list and the
 * PERSON_LIST show type; keywords are added afterwards through setSearchKeywords.
 */
package com.brivomex.imaster.exhibit.model.request;

import com.brivomex.imaster.exhibit.data.API;
import com.brivomex.imaster.exhibit.model.response.FilterExhibitorData;
import com.google.gson.annotations.Expose;

import java.util.ArrayList;
import java.util.List;

public class SearchVisitorListRequest extends ExhIdRequest {
    public static final String VISITOR_LIST =  "PERSON_LIST";
    @Expose
    private int pageNum;
    /**
     * 筛选列表
     */
    @Expose
    private List<FilterExhibitorData> questionList;
    @Expose
    private String visitorSort;
    @Expose
    private String searchKeywords;
    @Expose
    private String showType;

    @Expose
    private String applicationId = "YOUR_APPLICATION_ID";

    /**
     * showType is set only here, so an instance made with new keeps it null. Example:
     * createRequest(null, 1) gives an empty questionList, pageNum 1 and showType PERSON_LIST.
     */
    public static SearchVisitorListRequest createRequest(List<FilterExhibitorData> questionList, int pageNum) {
        SearchVisitorListRequest request = new SearchVisitorListRequest();
        if (questionList == null) {
            questionList = new ArrayList<>();
        }
        request.questionList = questionList;
        request.pageNum = pageNum;
        request.showType = VISITOR_LIST;
        return request;
    }

    @Override
    public String getCmd() {
        return API.SEARCH_VISITOR_LIST;
    }

    public void setSearchKeywords(String mSearchText) {
        this.searchKeywords = mSearchText;
    }
}
