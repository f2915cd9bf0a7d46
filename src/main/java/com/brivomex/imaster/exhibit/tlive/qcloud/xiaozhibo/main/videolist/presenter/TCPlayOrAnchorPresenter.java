/*
 * Presenter that posts three kinds of request: adding a visiting card, a thumb-up on a live, and a
 * watch-log entry. Each builds a request object, wraps it in a BaseNewRequest and posts it with an
 * EFDataCallback that decodes a Boolean. Each callback passes its result or message to one of two
 * view types. Which view is used depends on the constructor: it stores one view and a matching tag
 * string, and every callback checks that tag, then null-checks the chosen view, before calling it.
 */
package com.brivomex.imaster.exhibit.tlive.qcloud.xiaozhibo.main.videolist.presenter;

import com.brivomex.imaster.exhibit.data.callback.EFDataCallback;
import com.brivomex.imaster.exhibit.model.request.AddVisitingCardRequest;
import com.brivomex.imaster.exhibit.model.request.BaseNewRequest;
import com.brivomex.imaster.exhibit.model.request.CheckThumbUpRequest;
import com.brivomex.imaster.exhibit.model.request.WatchLogRequest;
import com.brivomex.imaster.exhibit.tlive.qcloud.xiaozhibo.main.videolist.TCPlayOrAnchorContract;

public class TCPlayOrAnchorPresenter extends TCPlayOrAnchorContract.Presenter {
    /**
     * Set only by the anchor constructor; it stays null in an audience presenter.
     */
    private TCPlayOrAnchorContract.TCAnchorView mAnchorView;
    /**
     * Set only by the audience constructor; it stays null in an anchor presenter.
     */
    private TCPlayOrAnchorContract.TCAudienceView mAudienceView;
    /**
     * Routing tag fixed at construction. Callbacks test only for "TCAnchorView", so any other
     * value, here "TCAudienceView", sends results to mAudienceView.
     */
    private String presenter;

    public TCPlayOrAnchorPresenter(TCPlayOrAnchorContract.TCAnchorView mAnchorView) {
        this.mAnchorView = mAnchorView;
        this.presenter = "TCAnchorView";
    }

    public TCPlayOrAnchorPresenter(TCPlayOrAnchorContract.TCAudienceView mAudienceView) {
        this.mAudienceView = mAudienceView;
        this.presenter = "TCAudienceView";
    }

    /**
     * Empty; requests are sent only when one of the three methods below is called.
     */
    @Override
    public void start() {

    }

    /**
     * 添加名片
     */
    @Override
    public void addVisitingCard(String userId, String projectId) {
        // The request body carries just the two ids, copied unchanged.
        AddVisitingCardRequest addVisitingCardRequest
                = new AddVisitingCardRequest();
        addVisitingCardRequest.userId = userId;
        addVisitingCardRequest.projectId = projectId;

        // The callback is built for Boolean, so success yields a Boolean that is handed straight
        // to the view.
        final BaseNewRequest<AddVisitingCardRequest> baseNewRequest = new BaseNewRequest<>(addVisitingCardRequest);
        baseNewRequest.post(new EFDataCallback<Boolean>(Boolean.class) {
            // Unlike thumbUp and watchLog, this callback also overrides onDevFailed and reports it
            // through the same addVisitingCardError as onFailed, so the view sees one error path.
            @Override
            public void onDevFailed(String message) {
                // The tag picks the view; the null check means a presenter whose view is gone
                // drops the message silently.
                if (presenter.equals("TCAnchorView")) {
                    if (mAnchorView != null) {
                        mAnchorView.addVisitingCardError(message);
                    }
                } else {
                    if (mAudienceView != null) {
                        mAudienceView.addVisitingCardError(message);
                    }
                }

            }

            @Override
            public void onFailed(String message) {
                if (presenter.equals("TCAnchorView")) {
                    if (mAnchorView != null) {
                        mAnchorView.addVisitingCardError(message);
                    }
                } else {
                    if (mAudienceView != null) {
                        mAudienceView.addVisitingCardError(message);
                    }
                }

            }

            @Override
            public void onDataSuccess(Boolean result) {
                // The Boolean is forwarded as received, with no check of its value here.
                if (presenter.equals("TCAnchorView")) {
                    if (mAnchorView != null) {
                        mAnchorView.addVisitingCardSuccess(result);
                    }
                } else {
                    if (mAudienceView != null) {
                        mAudienceView.addVisitingCardSuccess(result);
                    }
                }

            }
        });
    }

    /**
     * 用户或端点点赞
     */
    @Override
    public void thumbUp(String liveId, String userAccountId) {
        // The request body holds the live id and the account id that gives the thumb-up.
        CheckThumbUpRequest request = new CheckThumbUpRequest();
        request.liveId = liveId;
        request.userAccountId = userAccountId;
        final BaseNewRequest<CheckThumbUpRequest> baseNewRequest = new BaseNewRequest<>(request);
        // Only onFailed and onDataSuccess are overridden here; onDevFailed is left to
        // EFDataCallback.
        baseNewRequest.post(new EFDataCallback<Boolean>(Boolean.class) {
            @Override
            public void onFailed(String message) {
                if (presenter.equals("TCAnchorView")) {
                    if (mAnchorView != null) {
                        mAnchorView.thumbUpError(message);
                    }
                } else {
                    if (mAudienceView != null) {
                        mAudienceView.thumbUpError(message);
                    }
                }

            }

            @Override
            public void onDataSuccess(Boolean result) {
                // The success result goes to thumbUpSuccess on whichever view the tag selects.
                if (presenter.equals("TCAnchorView")) {
                    if (mAnchorView != null) {
                        mAnchorView.thumbUpSuccess(result);
                    }
                } else {
                    if (mAudienceView != null) {
                        mAudienceView.thumbUpSuccess(result);
                    }
                }

            }
        });
    }

    /**
     * 端点或用户点击观看记录
     */
    @Override
    public void watchLog(String liveId, String userAccountId, String state, String watchType) {
        // All four values are copied as strings, with no check of state or watchType here.
        WatchLogRequest request = new WatchLogRequest();
        request.liveId = liveId;
        request.userAccountId = userAccountId;
        request.state = state;
        request.watchType = watchType;
        final BaseNewRequest<WatchLogRequest> baseNewRequest = new BaseNewRequest<>(request);
        // As in thumbUp, onDevFailed is not overridden; only onFailed and onDataSuccess reach the
        // views.
        baseNewRequest.post(new EFDataCallback<Boolean>(Boolean.class) {
            @Override
            public void onFailed(String message) {
                // Same tag-then-null-check routing as the other callbacks, using the watchLog view
                // methods.
                if (presenter.equals("TCAnchorView")) {
                    if (mAnchorView != null) {
                        mAnchorView.watchLogError(message);
                    }
                } else {
                    if (mAudienceView != null) {
                        mAudienceView.watchLogError(message);
                    }
                }

            }

            @Override
            public void onDataSuccess(Boolean result) {
                if (presenter.equals("TCAnchorView")) {
                    if (mAnchorView != null) {
                        mAnchorView.watchLogSuccess(result);
                    }
                } else {
                    if (mAudienceView != null) {
                        mAudienceView.watchLogSuccess(result);
                    }
                }

            }
        });
    }

}
