package com.brivomex.imaster.exhibit.exhibitorlist;

import java.util.Collection;

/**
 * The exhibitor list screen as its presenter sees it. The leading flag of the load callbacks is
 * false for an answer to show.
 */
public interface ExhibitorListView {
    /**
     * On a successful add, collectId is the id the request returned; otherwise it is the
     * collectionId passed to changeCollection.
     */
    void onCallbackAddCollection(boolean changed, String collectId, String message);

    void onCallbackCancleCollection(boolean changed, String collectId, String message);

    void onExhibitorCount(int count);

    void onLoadFirstDataEmpty(boolean handled);

    /**
     * isFirstPage is true only when pageNo is 1, so the screen knows which kind of load failed.
     */
    void onLoadDataFailed(boolean handled, int pageNo, boolean isFirstPage, String msg);

    /** hasMore: pages remain after this one. */
    void onLoadFirstDataSuccess(boolean handled, boolean hasMore, Collection rows);

    void onLoadMoreDataSuccess(int pageNo, boolean hasMore, Collection rows);

    void showGuideStatus(boolean isShown);
}
