/*
 * Receives the home tab's load results, each load as a success and failure pair: home config,
 * exhibition, meeting list, pavilion map and live state. showGuideStatus reports the guide check.
 * As a BaseView typed on HomePresenter, it is bound to that presenter type. The config pair also
 * carries an isCache flag, and success adds a code, so a single config load can report more than
 * once.
 */
package com.brivomex.imaster.exhibit.home;

import com.brivomex.imaster.baselib.base.BaseView;
import com.brivomex.imaster.exhibit.model.response.GetExhibitionBean;
import com.brivomex.imaster.exhibit.model.response.HomeConfigData;
import com.brivomex.imaster.exhibit.model.response.HomeLiveStateResponse;
import com.brivomex.imaster.exhibit.model.response.MeetingResponse;
import com.brivomex.imaster.exhibit.model.response.PavilionBean;

import java.util.ArrayList;

/**
 * The home tab: what its presenter's loads report.
 */
public interface HomeView extends BaseView<HomePresenter> {
    void onResponseSuccess(boolean isCache, int code, HomeConfigData data);

    void onResponseFailed(boolean isCache, String message);

    void showGuideStatus(boolean isFirst);

    void onSuccessExhibition(GetExhibitionBean bean);

    void onFailedExhibition(String message);

    void onMeetingListResponse(MeetingResponse result);

    void onMeetingListFailed(String message);

    void onPavilionMapResponse(ArrayList<PavilionBean> items);

    void onPavilionMapResponseFailed(String message);

    void getHomeLiveStateSuccess(HomeLiveStateResponse bean);

    void getHomeLiveStateFailed(String message);
}
