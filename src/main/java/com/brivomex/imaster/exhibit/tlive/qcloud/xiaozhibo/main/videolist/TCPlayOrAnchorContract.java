/*
 * Defines the callbacks a live screen receives for three actions (add the anchor's card, like the
 * live, log a watch) and the presenter methods that start them. Each action has one success and
 * one error callback.
 */
package com.brivomex.imaster.exhibit.tlive.qcloud.xiaozhibo.main.videolist;

/**
 * The anchor's and the audience's live screens: visiting card, thumb up, watch log.
 */
public interface TCPlayOrAnchorContract {

    interface TCAnchorView {
        void addVisitingCardSuccess(Boolean result);

        void addVisitingCardError(String message);

        void thumbUpSuccess(Boolean result);

        void thumbUpError(String message);

        void watchLogSuccess(Boolean result);

        void watchLogError(String message);
    }

    /**
     * The audience screen takes exactly the anchor's callbacks; it adds none of its own.
     */
    interface TCAudienceView extends TCAnchorView {
    }

    abstract class Presenter {
        public abstract void start();

        public abstract void addVisitingCard(String userId, String projectId);

        public abstract void thumbUp(String liveId, String userAccountId);

        /**
         * State and watchType go as strings; the audience screen sends "1" on enter and "2" on
         * leave, with type "2".
         */
        public abstract void watchLog(String liveId, String userAccountId, String state, String watchType);
    }
}
