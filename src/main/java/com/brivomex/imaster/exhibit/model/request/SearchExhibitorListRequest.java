/*
 * Builds paged exhibitor search requests. Every static factory funnels into the four-argument
 * createRequestListByTagsAndAtrName, filling unused filters with an empty list and empty strings,
 * so each request carries the same fields whatever entry point the caller picks. Page size, show
 * type and query type come from field defaults, not from arguments.
 */
package com.brivomex.imaster.exhibit.model.request;

import com.brivomex.imaster.exhibit.data.API;
import com.brivomex.imaster.exhibit.model.response.FilterExhibitorData;
import com.google.gson.annotations.Expose;

import java.util.ArrayList;
import java.util.List;

public class SearchExhibitorListRequest extends ExhIdRequest {
    private static final String QUERY_TYPE_MATCHING = "MATCHING";
    private static final String QUERY_TYPE_RANDOM = "RANDOM";
    public static final String EXHIBITOR_LIST = "ACTOR_LIST";
    /**
     * Rows per page; stays 20 because no factory or setter here changes it.
     */
    @Expose
    private int pageRows = 20;
    /**
     * 筛选列表
     */
    @Expose
    private List<FilterExhibitorData> questionList;
    @Expose
    private String exhibitorSort;
    @Expose
    private String searchKeywords;
    /**
     * 页码
     */
    @Expose
    private Integer pageNum;
    @Expose
    private String showType = EXHIBITOR_LIST;
    @Expose
    private String queryType = QUERY_TYPE_MATCHING;
    @Expose
    private String applicationId = "YOUR_APPLICATION_ID";

    public static SearchExhibitorListRequest createRequestList(Integer pageNum) {
        return createRequestListByTagsAndAtrName(pageNum, new ArrayList<>(), "", "");
    }

    public static SearchExhibitorListRequest createRequestListByAtrName(Integer pageNum, String exhibitorSort) {
        return createRequestListByTagsAndAtrName(pageNum, new ArrayList<>(), exhibitorSort, "");
    }

    public static SearchExhibitorListRequest createRequestListByTags(Integer pageNum, List<FilterExhibitorData> list) {
        return createRequestListByTagsAndAtrName(pageNum, list, "", "");
    }

    public static SearchExhibitorListRequest createRequestListByTagsAndAtrName(Integer pageNum, List<FilterExhibitorData> list, String exhibitorSort) {
        return createRequestListByTagsAndAtrName(pageNum, list, exhibitorSort, "");
    }

    /**
     * Example: createRequestSearch(2, "shoes") yields pageNum 2, an empty questionList,
     * exhibitorSort "" and searchKeywords "shoes".
     */
    public static SearchExhibitorListRequest createRequestSearch(Integer pageNum, String searchKeywords) {
        return createRequestListByTagsAndAtrName(pageNum, new ArrayList<>(), "", searchKeywords);
    }

    @Override
    public String getCmd() {
        return API.SEARCH_EXHIBITOR_LIST;
    }

    /**
     * Unlike the factories, stores a null list as given instead of swapping in an empty one.
     */
    public void setQuestionList(List<FilterExhibitorData> questionList) {
        this.questionList = questionList;
    }

    public static SearchExhibitorListRequest createRequestListByTagsAndAtrName(Integer pageNum, List<FilterExhibitorData> questionList, String exhibitorSort, String searchKeywords) {
        SearchExhibitorListRequest request = new SearchExhibitorListRequest();
        request.pageNum = pageNum;
        request.questionList = questionList;
        // Swaps a null filter list for an empty one so the JSON sends an empty array instead of
        // dropping the field; a non-null list is stored by reference, so later changes to it show
        // up in the request.
        if (request.questionList == null) {
            request.questionList = new ArrayList<>();
        }
        request.exhibitorSort = exhibitorSort;
        request.searchKeywords = searchKeywords;
        return request;
    }

    public static SearchExhibitorListRequest createRequestSearch(Integer pageNum, String exhibitorSort,String searchKeywords) {
        return createRequestListByTagsAndAtrName(pageNum, new ArrayList<>(), exhibitorSort, searchKeywords);
    }
}
