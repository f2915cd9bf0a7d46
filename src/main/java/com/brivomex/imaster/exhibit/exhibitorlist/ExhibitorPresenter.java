package com.brivomex.imaster.exhibit.exhibitorlist;

import com.brivomex.imaster.exhibit.model.response.FilterExhibitorData;

import java.util.List;

/**
 * Pages of the exhibitor list (by filters, keyword and sort) and the collect toggle of a row.
 */
public interface ExhibitorPresenter {
    /**
     * page counts from 1. Page 1 also reports the total count and the empty state.
     */
    void loadByFilter(int page, List<FilterExhibitorData> filters, String sort);

    void loadByFilterAndKeyword(int page, List<FilterExhibitorData> filters, String keyword);

    void loadSorted(int page, String sort, String keyword);

    void loadByKeyword(int page, String keyword, String sort);

    /**
     * When collect is true, type and subjectId are sent. When it is false, only collectionId is
     * sent.
     */
    void changeCollection(boolean collect, String collectionId, String type, String subjectId);

    void detach();
}
