package com.brivomex.imaster.exhibit.utils.statistics;

import android.content.Context;

import com.brivomex.imaster.baselib.utils.JsonUtils;
import com.brivomex.imaster.baselib.utils.LogUtils;
import com.brivomex.imaster.exhibit.data.UserHelper;
import com.brivomex.imaster.exhibit.data.callback.EFDataCallback;
import com.brivomex.imaster.exhibit.entity.UserInfoNew;
import com.brivomex.imaster.exhibit.model.request.BaseNewRequest;
import com.brivomex.imaster.exhibit.model.request.StasticsRequest;
import com.brivomex.imaster.exhibit.utils.AppConfig;

import java.util.Map;

/**
 * Sends the app's analytics events to the statistics server, one StasticsRequest each: the
 * event, the time, the user and where it happened (the page, or the event's properties).
 */
public class StatisticsAgent {

    public void onEvent(Context context, String event) {
        send(event, "", null);
    }

    public void onEvent(Context context, String event, Map<String, String> properties) {
        send(event, properties == null ? "" : JsonUtils.toJson(properties), null);
    }

    public void enterPage(String page) {
        send("page_enter", page, null);
    }

    public void leavePage(String page) {
        send("page_leave", page, null);
    }

    public void onPause(Context context) {
        send("app_pause", context.getClass().getSimpleName(), null);
    }

    public void onResume(Context context) {
        send("app_resume", context.getClass().getSimpleName(), null);
    }

    /**
     * An event about another user: the invite, chat and collect reports.
     */
    public void onUserEvent(String event, String targetUserId) {
        StasticsRequest.PropBean prop = new StasticsRequest.PropBean();
        prop.setSource(StasticsRequest.SOURCE_HOME);
        prop.setUserId(targetUserId);
        send(event, "", prop);
    }

    private void send(String event, String site, StasticsRequest.PropBean prop) {
        UserInfoNew user = UserHelper.getInstance().getUserInfo();
        StasticsRequest request = StasticsRequest.createRequest();
        request.setAppKey(AppConfig.appKey);
        request.setType(UserHelper.getInstance().isAudience() ? StasticsRequest.TYPE_AUDIENCE : StasticsRequest.TYPE_EXHIBITOR);
        request.setEvent(event);
        request.setTime(String.valueOf(System.currentTimeMillis()));
        request.setSite(site);
        request.setUserId(user == null ? "" : user.getUserAccountId());
        request.setProp(prop);
        new BaseNewRequest<>(request).post(new EFDataCallback<Object>(Object.class) {
            @Override
            public void onDataSuccess(Object data) {
            }

            @Override
            public void onFailed(String msg) {
                LogUtils.e("statistics not sent: " + msg);
            }
        });
    }
}
