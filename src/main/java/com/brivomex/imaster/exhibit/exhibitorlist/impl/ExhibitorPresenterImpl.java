/*
 * Runs paged exhibitor searches and collect or uncollect requests, and reports each answer to the
 * view held since construction. All four load methods build a SearchExhibitorListRequest and share
 * one load path, which turns the page number and the response's total into the first-page or
 * next-page callbacks. detach nulls the view, and every callback checks for that before reporting,
 * so answers that arrive later are dropped.
 */
package com.brivomex.imaster.exhibit.exhibitorlist.impl;

import com.brivomex.imaster.exhibit.data.callback.EFDataCallback;
import com.brivomex.imaster.exhibit.exhibitorlist.ExhibitorListView;
import com.brivomex.imaster.exhibit.exhibitorlist.ExhibitorPresenter;
import com.brivomex.imaster.exhibit.model.request.BaseNewRequest;
import com.brivomex.imaster.exhibit.model.request.CollectionRequest;
import com.brivomex.imaster.exhibit.model.request.SearchExhibitorListRequest;
import com.brivomex.imaster.exhibit.model.response.ExhibitorListData;
import com.brivomex.imaster.exhibit.model.response.FilterExhibitorData;

import java.util.List;

/**
 * Loads pages of SearchExhibitorListRequest and changes a row's collection; answers go to the view
 * until it detaches.
 */
public class ExhibitorPresenterImpl implements ExhibitorPresenter {
    /** The request's page size. */
    private static final int PAGE_ROWS = 20;

    /**
     * The shape the load callback receives, since EFDataCallback is handed Page.class: the total
     * matching rows across all pages, and this page's rows.
     */
    static class Page {
        int total;
        List<ExhibitorListData> list;
    }

    private ExhibitorListView view;

    public ExhibitorPresenterImpl(ExhibitorListView view) {
        this.view = view;
    }

    @Override
    public void loadByFilter(int page, List<FilterExhibitorData> filters, String sort) {
        load(page, SearchExhibitorListRequest.createRequestListByTagsAndAtrName(page, filters, sort));
    }

    @Override
    public void loadByFilterAndKeyword(int page, List<FilterExhibitorData> filters, String keyword) {
        load(page, SearchExhibitorListRequest.createRequestListByTagsAndAtrName(page, filters, "", keyword));
    }

    @Override
    public void loadSorted(int page, String sort, String keyword) {
        load(page, SearchExhibitorListRequest.createRequestSearch(page, sort, keyword));
    }

    @Override
    public void loadByKeyword(int page, String keyword, String sort) {
        load(page, SearchExhibitorListRequest.createRequestSearch(page, sort, keyword));
    }

    /**
     * The callbacks capture page, so each answer reports the page it was asked for, even if
     * several loads overlap.
     */
    private void load(int page, SearchExhibitorListRequest request) {
        new BaseNewRequest<>(request).post(new EFDataCallback<Page>(Page.class) {
            @Override
            public void onDataSuccess(Page data) {
                if (view == null) {
                    return;
                }
                // Pages hold PAGE_ROWS rows, so more remain while the rows up to this page are
                // fewer than total. For example, with total 45, page 2 gives 40 < 45 (more), and
                // page 3 gives 60 < 45 (none).
                boolean hasMore = page * PAGE_ROWS < data.total;
                // Any page above 1 only appends. The count and the empty case are reported for the
                // first page alone.
                if (page > 1) {
                    view.onLoadMoreDataSuccess(page, hasMore, data.list);
                    return;
                }
                view.onExhibitorCount(data.total);
                // An empty first page goes to the empty callback, not the success callback. The
                // count of 0 has already been sent.
                if (data.list.isEmpty()) {
                    view.onLoadFirstDataEmpty(false);
                } else {
                    view.onLoadFirstDataSuccess(false, hasMore, data.list);
                }
            }

            @Override
            public void onDevFailed(String message) {
                // Developer-side failures are reported the same way as ordinary ones.
                onFailed(message);
            }

            @Override
            public void onFailed(String msg) {
                if (view != null) {
                    // isFirstPage is true only when page equals 1.
                    view.onLoadDataFailed(false, page, page == 1, msg);
                }
            }
        });
    }

    @Override
    public void changeCollection(boolean collect, String collectionId, String type, String subjectId) {
        // Adding needs the type and subject, while cancelling needs only the existing collection
        // id.
        CollectionRequest request = collect ? CollectionRequest.add(type, subjectId) : CollectionRequest.cancel(collectionId);
        new BaseNewRequest<>(request).post(new EFDataCallback<String>(String.class) {
            @Override
            public void onDataSuccess(String id) {
                // After an add, the id returned by the server is reported as the new collection
                // id. A cancel reports the id it was given.
                answer(true, collect ? id : collectionId, "");
            }

            @Override
            public void onDevFailed(String message) {
                answer(false, collectionId, message);
            }

            @Override
            public void onFailed(String msg) {
                answer(false, collectionId, msg);
            }

            // Sends the result to the add or cancel callback, chosen by the collect flag of the
            // request.
            private void answer(boolean changed, String id, String message) {
                if (view == null) {
                    return;
                }
                if (collect) {
                    view.onCallbackAddCollection(changed, id, message);
                } else {
                    view.onCallbackCancleCollection(changed, id, message);
                }
            }
        });
    }

    @Override
    public void detach() {
        view = null;
    }
}
