package com.brivomex.imaster.exhibit.model.response;

import java.util.List;

/**
 * One page of live rooms and the number of pages.
 */
public class LiveQueryListResponse {
    /**
     * totalPage counts pages, not records; records holds only the current page.
     */
    private int totalPage;
    private List<LiveDetailResponse> records;

    public int getTotalPage() {
        return totalPage;
    }

    public List<LiveDetailResponse> getRecords() {
        return records;
    }
}
