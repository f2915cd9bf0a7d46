/*
 * Declares the contract for the paged live lists: the views that show pages, activity types and
 * want-see results, and a presenter base class that turns a loaded page into a first-page or
 * next-page call. Subclasses do the requests; they then call onLoadDataSuccess or onLoadDataFailed
 * here, which pick the view method by comparing the page number with the first page.
 */
package com.brivomex.imaster.exhibit.tlive.qcloud.xiaozhibo.main.videolist;

import com.brivomex.imaster.exhibit.model.response.LiveActivityTypeResponse;

import java.util.List;
import java.util.Set;

/**
 * The live and playback lists: activity types, pages of lives, want-see.
 */
public interface TCVideoListContract {

    /**
     * A paged list: the first page replaces the rows, later pages add to them.
     */
    interface CollectionView {
        /**
         * The first page replaces the rows; hasMore says whether a next page can be asked for.
         */
        void onLoadFirstDataSuccess(List data, boolean hasMore);

        void onLoadMoreDataSuccess(int pageNum, List data, boolean hasMore);

        /**
         * firstPage lets the view tell a failed load of the whole list from a failed next page.
         */
        void onLoadDataFailed(boolean firstPage, String message);
    }

    interface CollectionTCVideoListView extends CollectionView {
        void getActivityTypeListSuccess(List<LiveActivityTypeResponse> list);

        void getActivityTypeListError(String message);

        void wantLiveSuccess(Boolean result);

        void wantLiveError(String message);
    }

    interface CollectionTCReVideoListView extends CollectionTCVideoListView {
    }

    abstract class Presenter {
        /**
         * Held as the base view type, since only the paging callbacks are sent from here.
         */
        private final CollectionView mView;

        public Presenter(CollectionView view) {
            mView = view;
        }

        public abstract void start();

        public abstract void getActivityTypeList(int useType);

        /**
         * activityType is the set of chosen type ids; an empty set is passed as is.
         */
        public abstract void getLiveQueryList(int pageNum, int liveParty, int sponsorRecommendation, int orderDesc,
                                              Set<Integer> activityType, int liveType);

        public abstract void wantLive(String liveId, String userAccountId);

        /**
         * A page arrived: there are more while pageNum is below totalPage.
         */
        protected void onLoadDataSuccess(boolean refresh, int pageNum, int firstPage, int totalPage, List data) {
            // Page numbers are compared with the first page, not with zero, so lists that start at
            // 1 work.
            if (pageNum == firstPage) {
                // More pages exist while pageNum is below totalPage: page 2 of 3 gives true, page
                // 3 of 3 false.
                mView.onLoadFirstDataSuccess(data, pageNum < totalPage);
            } else {
                mView.onLoadMoreDataSuccess(pageNum, data, pageNum < totalPage);
            }
        }

        protected void onLoadDataFailed(boolean refresh, int pageNum, int firstPage, String message) {
            // The failed page is reported only as first or not, e.g. pageNum 1 with firstPage 1
            // gives true.
            mView.onLoadDataFailed(pageNum == firstPage, message);
        }
    }
}
