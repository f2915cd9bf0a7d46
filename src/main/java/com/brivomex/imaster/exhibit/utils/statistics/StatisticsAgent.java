package com.brivomex.imaster.exhibit.utils.statistics;

import android.app.Activity;
import android.content.Context;

import com.brivomex.imaster.baselib.utils.LogUtils;
import com.brivomex.imaster.exhibit.data.UserHelper;
import com.brivomex.imaster.exhibit.data.callback.EFDataCallback;
import com.brivomex.imaster.exhibit.entity.UserInfoNew;
import com.brivomex.imaster.exhibit.model.request.BaseNewRequest;
import com.brivomex.imaster.exhibit.model.request.StasticsRequest;
import com.brivomex.imaster.exhibit.utils.AppConfig;
import com.google.gson.annotations.Expose;

import java.util.Map;

/**
 * Sends the app's analytics events to the statistics server (API.STATISTICS_URL), one
 * StasticsRequest each: who (userId, type), what (event), when (time), where (site: the screen or
 * page). A named event carries its properties (StatHelper's common params or user info) as a JSON
 * object; a woven event (invite, IM, collect) carries the user it is about in prop.
 */
public class StatisticsAgent {

    static class EventRequest extends StasticsRequest {
        @Expose
        Map<String, String> properties;
    }

    public void onEvent(Context context, String event) {
        // A null properties map means the event carries no properties.
        onEvent(context, event, null);
    }

    public void onEvent(Context context, String event, Map<String, String> properties) {
        EventRequest request = new EventRequest();
        request.properties = properties;
        send(request, event, site(context));
    }

    public void enterPage(String page) {
        // Page events name the page itself as the site, not the activity.
        send(new EventRequest(), "page_enter", page);
    }

    public void leavePage(String page) {
        send(new EventRequest(), "page_leave", page);
    }

    public void onPause(Context context) {
        send(new EventRequest(), "app_pause", site(context));
    }

    public void onResume(Context context) {
        send(new EventRequest(), "app_resume", site(context));
    }

    /**
     * A woven event (StatisticsAction's codes) about another user.
     */
    public void onUserEvent(String event, String targetUserId) {
        // This uses a plain request, so no properties are sent, only prop.
        StasticsRequest request = StasticsRequest.createRequest();
        StasticsRequest.PropBean prop = new StasticsRequest.PropBean();
        prop.setUserId(targetUserId);
        request.setProp(prop);
        // Woven events carry an empty site.
        send(request, event, "");
    }

    private static String site(Context context) {
        // A non-activity context (such as the application) gives an empty site.
        return context instanceof Activity ? context.getClass().getSimpleName() : "";
    }

    private void send(StasticsRequest request, String event, String site) {
        UserInfoNew user = UserHelper.getInstance().getUserInfo();
        request.setAppKey(AppConfig.appKey);
        // A signed-out user counts as an exhibitor whenever isAudience is false.
        request.setType(UserHelper.getInstance().isAudience() ? StasticsRequest.TYPE_AUDIENCE : StasticsRequest.TYPE_EXHIBITOR);
        request.setEvent(event);
        // The time is epoch milliseconds as a string, taken when sent, not when the event
        // happened.
        request.setTime(String.valueOf(System.currentTimeMillis()));
        request.setSite(site);
        // When signed out, the userId is sent empty rather than left out.
        request.setUserId(user == null ? "" : user.getUserAccountId());
        new BaseNewRequest<>(request).post(new EFDataCallback<Object>(Object.class) {
            @Override
            public void onDataSuccess(Object data) {
            }

            @Override
            public void onFailed(String msg) {
                // A failed event is dropped after logging. Nothing is queued.
                LogUtils.e("statistics not sent: " + msg);
            }
        });
    }
}
