/*
 * Presenter for live video lists, built for one of two list views and tagged "TCVideoLis" or
 * "TCReVideoLis" by its constructor. getActivityTypeList and wantLive post a request and send the
 * callback result to the tagged view after a null check, as in TCPlayOrAnchorPresenter.
 * getLiveQueryList works differently: it fetches one page of 20 rows and reports through the
 * inherited onLoadDataSuccess and onLoadDataFailed instead of these view fields. The view is also
 * passed to the base presenter through super, so both layers hold it.
 */
package com.brivomex.imaster.exhibit.tlive.qcloud.xiaozhibo.main.videolist.presenter;

import com.brivomex.imaster.exhibit.data.callback.EFDataCallback;
import com.brivomex.imaster.exhibit.model.request.BaseNewRequest;
import com.brivomex.imaster.exhibit.model.request.CheckWantLiveRequest;
import com.brivomex.imaster.exhibit.model.request.LiveActivityTypeRequest;
import com.brivomex.imaster.exhibit.model.request.LiveQueryListRequest;
import com.brivomex.imaster.exhibit.model.response.LiveActivityTypeResponse;
import com.brivomex.imaster.exhibit.model.response.LiveQueryListResponse;
import com.brivomex.imaster.exhibit.tlive.qcloud.xiaozhibo.main.videolist.TCVideoListContract;

import java.util.List;
import java.util.Set;

public class TCVideolistPresenter extends TCVideoListContract.Presenter {
    private TCVideoListContract.CollectionTCVideoListView mVideoView;
    private TCVideoListContract.CollectionTCReVideoListView mReVideoView;
    /**
     * Routing tag; callbacks test only for "TCVideoLis", so any other value sends results to
     * mReVideoView.
     */
    private String presenter;

    public TCVideolistPresenter(TCVideoListContract.CollectionTCVideoListView mVideoView) {
        // The base contract presenter gets the same view; getLiveQueryList reports through the
        // base class's methods.
        super(mVideoView);
        this.mVideoView = mVideoView;
        this.presenter = "TCVideoLis";
    }

    public TCVideolistPresenter(TCVideoListContract.CollectionTCReVideoListView mReVideoView) {
        super(mReVideoView);
        this.mReVideoView = mReVideoView;
        this.presenter = "TCReVideoLis";
    }

    /**
     * Empty; work starts only when a request method is called.
     */
    @Override
    public void start() {

    }

    /**
     * 获取所有活动类型列表
     */
    @Override
    public void getActivityTypeList(int useType) {
        LiveActivityTypeRequest liveActivityTypeRequest
                = new LiveActivityTypeRequest();
        // useType is the request's only field and is sent unchanged.
        liveActivityTypeRequest.useType = useType;

        final BaseNewRequest<LiveActivityTypeRequest> baseNewRequest = new BaseNewRequest<>(liveActivityTypeRequest);
        // The result is typed as a List of LiveActivityTypeResponse, while the callback gets the
        // element class plus the flag true.
        baseNewRequest.post(new EFDataCallback<List<LiveActivityTypeResponse>>(LiveActivityTypeResponse.class, true) {
            @Override
            public void onDevFailed(String message) {
                // The superclass handler runs first, then the same error is sent to the view;
                // onFailed skips the super call.
                super.onDevFailed(message);
                if (presenter.equals("TCVideoLis")) {
                    if (mVideoView != null) {
                        mVideoView.getActivityTypeListError(message);
                    }
                } else {
                    if (mReVideoView != null) {
                        mReVideoView.getActivityTypeListError(message);
                    }
                }
            }

            @Override
            public void onFailed(String message) {
                if (presenter.equals("TCVideoLis")) {
                    if (mVideoView != null) {
                        mVideoView.getActivityTypeListError(message);
                    }
                } else {
                    if (mReVideoView != null) {
                        mReVideoView.getActivityTypeListError(message);
                    }
                }
            }

            @Override
            public void onDataSuccess(List<LiveActivityTypeResponse> result) {

                // The list is forwarded as received, without filtering or sorting here.
                if (presenter.equals("TCVideoLis")) {
                    if (mVideoView != null) {
                        mVideoView.getActivityTypeListSuccess(result);
                    }
                } else {
                    if (mReVideoView != null) {
                        mReVideoView.getActivityTypeListSuccess(result);
                    }
                }
            }
        });
    }


    @Override
    public void getLiveQueryList(final int pageNum, int liveParty, int sponsorRecommendation,
                                 final int orderDesc, Set<Integer> activityType,
                                 final int liveType) {
        // pageNum, orderDesc and liveType are final because the anonymous callback reads pageNum
        // later.
        final LiveQueryListRequest listRequest = new LiveQueryListRequest();
        listRequest.pageNum = pageNum;
        // Page size is fixed at 20 rows; callers pick only the page number and filters.
        listRequest.pageRows = 20;
        listRequest.liveParty = liveParty;
        listRequest.sponsorRecommendation = sponsorRecommendation;
        listRequest.orderDesc = orderDesc;
        // The activity-type set is stored as the same reference, so callers should not change it
        // while the request is pending.
        listRequest.activityType = activityType;
        listRequest.liveType = liveType;

        final BaseNewRequest<LiveQueryListRequest> baseNewRequest = new BaseNewRequest<>(listRequest);
        baseNewRequest.post(new EFDataCallback<LiveQueryListResponse>(LiveQueryListResponse.class) {
            @Override
            public void onDevFailed(String message) {
                super.onDevFailed(message);
                // Both failure paths call onLoadDataFailed with identical arguments (false, the
                // requested page, 1, the message).
                onLoadDataFailed(false, pageNum, 1, message);
            }

            @Override
            public void onFailed(String message) {
                onLoadDataFailed(false, pageNum, 1, message);
            }

            @Override
            public void onDataSuccess(LiveQueryListResponse result) {
                // The total page count and record list come from the response, and pageNum echoes
                // the requested page, so page 2 reports back as page 2.
                onLoadDataSuccess(false, pageNum, 1, result.getTotalPage(), result.getRecords());
            }
        });
    }

    /**
     * 用户或端点报名
     */
    @Override
    public void wantLive(String liveId, String userAccountId) {
        // Only liveId is copied into the request body.
        CheckWantLiveRequest request = new CheckWantLiveRequest();
        request.liveId = liveId;
        final BaseNewRequest<CheckWantLiveRequest> baseNewRequest = new BaseNewRequest<>(request);
        // Only onFailed and onDataSuccess are overridden; onDevFailed is left to EFDataCallback.
        baseNewRequest.post(new EFDataCallback<Boolean>(Boolean.class) {
            @Override
            public void onFailed(String message) {
                if (presenter.equals("TCVideoLis")) {
                    if (mVideoView != null) {
                        mVideoView.wantLiveError(message);
                    }
                } else {
                    if (mReVideoView != null) {
                        mReVideoView.wantLiveError(message);
                    }
                }
            }

            @Override
            public void onDataSuccess(Boolean result) {
                // The Boolean result goes to wantLiveSuccess on the view chosen by the tag, if
                // that view is not null.
                if (presenter.equals("TCVideoLis")) {
                    if (mVideoView != null) {
                        mVideoView.wantLiveSuccess(result);
                    }
                } else {
                    if (mReVideoView != null) {
                        mReVideoView.wantLiveSuccess(result);
                    }
                }
            }
        });
    }
}
