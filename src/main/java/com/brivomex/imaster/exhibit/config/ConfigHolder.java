/*
 * Static store of the server configuration and the session token. saveToken keeps the token in
 * AppConfig.token and in SharePreferHelper, and getToken prefers the one in memory. loadSwitchData
 * fills switchData and reports to the listener registered through setOnLoadListener. onEnterMain
 * fills config, clearCache drops both, and reset drops the listener. getConfig never returns null,
 * so getters such as getProductConfig work before config loads.
 */
package com.brivomex.imaster.exhibit.config;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.brivomex.imaster.exhibit.base.callback.ConfigLoadListener;
import com.brivomex.imaster.exhibit.data.SharePreferHelper;
import com.brivomex.imaster.exhibit.data.UserHelper;
import com.brivomex.imaster.exhibit.data.callback.EFDataCallback;
import com.brivomex.imaster.exhibit.model.request.AppConfigRequest;
import com.brivomex.imaster.exhibit.model.request.BaseNewRequest;
import com.brivomex.imaster.exhibit.model.request.SwitchRequest;
import com.brivomex.imaster.exhibit.model.response.AppConfigData;
import com.brivomex.imaster.exhibit.model.response.LiveDetailResponse;
import com.brivomex.imaster.exhibit.model.response.SwitchData;
import com.brivomex.imaster.exhibit.model.response.VisitorInfoListData;
import com.brivomex.imaster.exhibit.tlive.qcloud.xiaozhibo.main.videolist.view.TCLiveTransitionActivity;
import com.brivomex.imaster.exhibit.utils.AppConfig;

import java.util.List;

/**
 * What the app holds of its server's configuration, and the session token.
 */
public class ConfigHolder {

    /**
     * Null until loadSwitchData succeeds, and again after clearCache.
     */
    private static SwitchData switchData;
    /**
     * Null until onEnterMain's request succeeds; read through getConfig.
     */
    private static AppConfigData config;
    /**
     * Read when the answer arrives, not when the request is sent, so the listener registered at
     * that moment is the one told.
     */
    private static ConfigLoadListener onLoadListener;

    /**
     * Written both to memory and to storage, so getToken sees it now and when AppConfig.token is
     * empty.
     */
    public static void saveToken(String token) {
        AppConfig.token = token;
        SharePreferHelper.putToken(token);
    }

    /**
     * The token of the sign-in in progress, else the stored one.
     */
    public static String getToken() {
        // When AppConfig.token is null or empty, the stored token is returned instead.
        return TextUtils.isEmpty(AppConfig.token) ? SharePreferHelper.getToken() : AppConfig.token;
    }

    public static SwitchData getSwitchData() {
        return switchData;
    }

    public static void setOnLoadListener(ConfigLoadListener listener) {
        onLoadListener = listener;
    }

    /**
     * Loads the exhibition's switches; the listener set at that time hears the outcome.
     */
    public static void loadSwitchData() {
        new BaseNewRequest<>(new SwitchRequest()).post(new EFDataCallback<SwitchData>(SwitchData.class) {
            @Override
            public void onDataSuccess(SwitchData data) {
                // Replaces any earlier switches with this answer, then notifies the listener.
                switchData = data;
                if (onLoadListener != null) {
                    onLoadListener.onLoaded();
                }
            }

            @Override
            public void onDevFailed(String message) {
                // Developer failures get the parent's handling first, then follow the same path as
                // onFailed.
                super.onDevFailed(message);
                onFailed(message);
            }

            @Override
            public void onFailed(String msg) {
                if (onLoadListener != null) {
                    onLoadListener.onFailed();
                }
            }
        });
    }

    public static AppConfigData getConfig() {
        // While config is null, each call builds a fresh empty AppConfigData, so changes made to
        // it are not kept.
        return config == null ? new AppConfigData() : config;
    }

    /**
     * The configured fields of the product form.
     */
    public static List<VisitorInfoListData> getProductConfig() {
        return getConfig().getProductConfig();
    }

    /**
     * On entering the main screen the app's configuration is loaded.
     */
    public static void onEnterMain(Context context) {
        // On failure the earlier config, if any, stays in place.
        new BaseNewRequest<>(new AppConfigRequest()).post(new EFDataCallback<AppConfigData>(AppConfigData.class) {
            @Override
            public void onDataSuccess(AppConfigData data) {
                config = data;
            }

            @Override
            public void onFailed(String msg) {
            }
        });
    }

    /**
     * After this, getConfig falls back to an empty config until the next successful load.
     */
    public static void clearCache() {
        switchData = null;
        config = null;
    }

    public static void reset() {
        onLoadListener = null;
    }

    /**
     * Opens the waiting room of a live (TCLiveTransitionActivity).
     */
    public static void openLiveRoom(Context context, int liveId, boolean fromHome) {
        // The live id goes in under TCLiveTransitionActivity's own key.
        Intent intent = new Intent(context, TCLiveTransitionActivity.class);
        intent.putExtra(TCLiveTransitionActivity.INTENT_PUT_LIVEID_DATA_KEY, liveId);
        context.startActivity(intent);
    }

    /**
     * A live is not entered without its detail or a signed-in user.
     */
    public static boolean shouldBlockLive(Context context, LiveDetailResponse live) {
        // True means block: either the detail is null or no user info is held.
        return live == null || UserHelper.getInstance().getUserInfo() == null;
    }
}
