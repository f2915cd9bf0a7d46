package com.brivomex.imaster.exhibit.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import java.util.ArrayList;

import com.brivomex.imaster.baselib.utils.LogUtils;
import com.brivomex.imaster.exhibit.common.APIWebDetailActivity;
import com.brivomex.imaster.exhibit.config.model.HomeBannerModel;
import com.brivomex.imaster.exhibit.demand.model.DemandModel;
import com.brivomex.imaster.exhibit.demand.view.DemandPublishActivity;
import com.brivomex.imaster.exhibit.entity.MainIndexFunc;

/**
 * Opens what a configured entry (home button, banner, ad) points at: the screen its inClass names
 * by class, else its web page.
 */
public class AppRouter {

    public static void open(Context context, MainIndexFunc func) {
        open(context, func.getInClass(), func.getUrl());
    }

    public static void open(Context context, HomeBannerModel model) {
        open(context, null, model.getUrl());
    }

    private static void open(Context context, String inClass, String url) {
        Class<?> screen = screen(inClass);
        if (screen == DemandPublishActivity.class) {
            // the publish screen opens with its receivers: none chosen yet
            DemandPublishActivity.start((Activity) context, new ArrayList<>(), new ArrayList<>(), new DemandModel());
        } else if (screen != null) {
            context.startActivity(new Intent(context, screen));
        } else if (!TextUtils.isEmpty(url) && url.startsWith("http")) {
            APIWebDetailActivity.start(context, url);
        } else {
            LogUtils.e("no route for " + inClass + " / " + url);
        }
    }

    private static Class<?> screen(String inClass) {
        if (TextUtils.isEmpty(inClass)) {
            return null;
        }
        try {
            Class<?> type = Class.forName(inClass);
            return Activity.class.isAssignableFrom(type) ? type : null;
        } catch (ClassNotFoundException e) {
            return null;
        }
    }
}
