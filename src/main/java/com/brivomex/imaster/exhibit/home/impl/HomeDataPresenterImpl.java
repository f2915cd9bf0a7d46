/*
 * Fetches the home screen's data from the server and hands each result to a HomeView. Each load
 * method builds a request, posts it through BaseNewRequest with an EFDataCallback typed to the
 * expected response, and stores the returned Retrofit Call in its own field. Each callback sends
 * success to one view method and sends both failure kinds to that feature's failure method.
 * cancelAll cancels whichever calls are stored. checkGuide makes no request: it works on
 * preferences inside a task on the ThreadUtils executor.
 */
package com.brivomex.imaster.exhibit.home.impl;

import android.content.Context;

import com.brivomex.imaster.baselib.utils.storage.preference.SharedPreferencesUtil;
import com.brivomex.imaster.baselib.utils.ThreadUtils;
import com.brivomex.imaster.exhibit.base.App;
import com.brivomex.imaster.exhibit.data.SharePreferHelper;
import com.brivomex.imaster.exhibit.data.callback.EFDataCallback;
import com.brivomex.imaster.exhibit.home.HomePresenter;
import com.brivomex.imaster.exhibit.home.HomeView;
import com.brivomex.imaster.exhibit.model.request.BaseNewRequest;
import com.brivomex.imaster.exhibit.model.request.GetExhibitionRequest;
import com.brivomex.imaster.exhibit.model.request.HomeConfigRequest;
import com.brivomex.imaster.exhibit.model.request.HomeLiveStateRequest;
import com.brivomex.imaster.exhibit.model.request.MeetingListRequest;
import com.brivomex.imaster.exhibit.model.request.PavilionRequest;
import com.brivomex.imaster.exhibit.model.response.GetExhibitionBean;
import com.brivomex.imaster.exhibit.model.response.HomeConfigData;
import com.brivomex.imaster.exhibit.model.response.HomeLiveStateResponse;
import com.brivomex.imaster.exhibit.model.response.MeetingResponse;
import com.brivomex.imaster.exhibit.model.response.PavilionBean;
import com.liu.languagelib.LanguageUtils;

import java.util.ArrayList;

import retrofit2.Call;

public class HomeDataPresenterImpl implements HomePresenter {

    /**
     * Assigned only in the constructor and never cleared here, so the null checks in the callbacks
     * only matter if null was passed at construction.
     */
    private HomeView view;
    /**
     * These calls are kept for cancelAll.
     */
    private Call homeConfigCall;
    /**
     * Each field keeps only the Call from the latest load of its kind, because a second load
     * overwrites it. cancelAll therefore reaches only that latest request.
     */
    private Call meetingListCall;
    private Call pavilionCall;
    private Call liveStateCall;
    private Call exhibitionCall;

    public HomeDataPresenterImpl(HomeView view) {
        this.view = view;
    }

    @Override
    public void loadHomeConfig(boolean refresh) {
        HomeConfigRequest request = new HomeConfigRequest();
        homeConfigCall = new BaseNewRequest<>(request).post(new EFDataCallback<HomeConfigData>(HomeConfigData.class) {
            @Override
            public void onDataSuccess(HomeConfigData data) {
                if (view != null) {
                    // Success always reports with the fixed arguments false and 0, whatever
                    // response arrives.
                    view.onResponseSuccess(false, 0, data);
                }
            }

            @Override
            public void onDevFailed(String msg) {
                // Both failure kinds report through the same call with the same first argument, so
                // the view gets no sign of which path failed.
                if (view != null) {
                    view.onResponseFailed(false, msg);
                }
            }

            @Override
            public void onFailed(String msg) {
                if (view != null) {
                    view.onResponseFailed(false, msg);
                }
            }
        });
    }

    @Override
    public void loadMeetingList() {
        MeetingListRequest request = new MeetingListRequest();
        meetingListCall = new BaseNewRequest<>(request).post(new EFDataCallback<MeetingResponse>(MeetingResponse.class) {
            @Override
            public void onDataSuccess(MeetingResponse data) {
                if (view != null) {
                    view.onMeetingListResponse(data);
                }
            }

            @Override
            public void onDevFailed(String message) {
                // Runs the base onDevFailed handling first and then notifies the view, while
                // onFailed skips the base class entirely.
                super.onDevFailed(message);
                view.onMeetingListFailed(message);
            }

            @Override
            public void onFailed(String msg) {
                view.onMeetingListFailed(msg);
            }
        });
    }

    @Override
    public void loadExhibition() {
        GetExhibitionRequest request = new GetExhibitionRequest();
        exhibitionCall = new BaseNewRequest<>(request).post(new EFDataCallback<GetExhibitionBean>(GetExhibitionBean.class) {
            @Override
            public void onDataSuccess(GetExhibitionBean bean) {
                // A null body ends here silently: neither onSuccessExhibition nor
                // onFailedExhibition is called, so the view gets no result for this load.
                if (bean == null) {
                    return;
                }
                view.onSuccessExhibition(bean);
            }

            @Override
            public void onDevFailed(String message) {
                view.onFailedExhibition(message);
            }

            @Override
            public void onFailed(String msg) {
                view.onFailedExhibition(msg);
            }
        });
    }

    @Override
    public void loadLiveState(String userAccountId) {
        HomeLiveStateRequest request = new HomeLiveStateRequest();
        // The account id is copied onto the request as given, with nothing done on a null or empty
        // value.
        request.userAccountId = userAccountId;
        liveStateCall = new BaseNewRequest<>(request).post(new EFDataCallback<HomeLiveStateResponse>(HomeLiveStateResponse.class) {

            @Override
            public void onDataSuccess(HomeLiveStateResponse data) {
                view.getHomeLiveStateSuccess(data);
            }

            @Override
            public void onDevFailed(String message) {
                view.getHomeLiveStateFailed(message);
            }

            @Override
            public void onFailed(String msg) {
                view.getHomeLiveStateFailed(msg);
            }
        });
    }

    @Override
    public void loadPavilionMap() {
        // The request comes from the static createRequest factory. The callback is built from the
        // element class plus a true flag while typed as ArrayList<PavilionBean>, so onDataSuccess
        // receives the whole list.
        pavilionCall = new BaseNewRequest<>(PavilionRequest.createRequest()).post(new EFDataCallback<ArrayList<PavilionBean>>(PavilionBean.class, true) {
            @Override
            public void onDataSuccess(ArrayList<PavilionBean> data) {
                if (view != null) {
                    view.onPavilionMapResponse(data);
                }
            }

            @Override
            public void onDevFailed(String message) {
                super.onDevFailed(message);
                view.onPavilionMapResponseFailed(message);
            }

            @Override
            public void onFailed(String msg) {
                view.onPavilionMapResponseFailed(msg);
            }
        });

    }

    @Override
    public void checkGuide(Context context) {
        // A null context falls back to the App application context, so the preference calls inside
        // the task always get a Context.
        final Context guideContext = context == null ? App.getAppContext() : context;
        ThreadUtils.getInstance().getExecutor().execute(new Runnable() {
            @Override
            public void run() {
                // Outside a Chinese locale, the guide is stored as already shown under
                // "guide_home" and the view is told nothing.
                if (!LanguageUtils.isChinese(guideContext)) {
                    SharedPreferencesUtil.put(guideContext, "guide_home", true);
                    return;
                }
                // A saved login language other than CHINESE also returns without notifying the
                // view, but this path leaves the stored flag untouched.
                int language = SharePreferHelper.getUserLoginLangugae();
                if (language != LanguageUtils.CHINESE) {
                    return;
                }
                // The flag defaults to false when the key was never written. For example, in a
                // Chinese locale with a Chinese login language and no stored key,
                // showGuideStatus(false) is called.
                boolean guide = (boolean) SharedPreferencesUtil.get(guideContext, "guide_home", false);
                if (view != null) {
                    // This runs inside the executor task, so the view is called from the
                    // executor's thread rather than the caller's.
                    view.showGuideStatus(guide);
                }
            }
        });
    }


    @Override
    public void cancelAll() {
        // Each null check skips a kind of load that was never started on this instance.
        if (homeConfigCall != null) {
            homeConfigCall.cancel();
        }
        if (meetingListCall != null) {
            meetingListCall.cancel();
        }
        if (pavilionCall != null) {
            pavilionCall.cancel();
        }
        if (liveStateCall != null) {
            liveStateCall.cancel();
        }
        if (exhibitionCall != null) {
            exhibitionCall.cancel();
        }
    }

}
