package com.brivomex.imaster.exhibit.tlive.qcloud.xiaozhibo.main.videolist.utils;

import android.content.Context;

import com.brivomex.imaster.exhibit.data.API;
import com.brivomex.imaster.exhibit.data.UserHelper;

public class TCLiveShareUtils {

    /**
     * The web page that shares a live of the user's exhibition.
     */
    public static String createShareUrl(Context context, String liveId) {
        // The ids are appended without URL encoding, so they must already be URL-safe.
        return API.PAGE_LIVE_RUL + "?liveId=" + liveId + "&exhibitionId=" + UserHelper.getInstance().getExhibitionId();
    }
}
