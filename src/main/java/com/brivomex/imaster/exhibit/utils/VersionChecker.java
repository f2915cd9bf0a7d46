package com.brivomex.imaster.exhibit.utils;

import android.app.Activity;
import android.content.pm.PackageManager;

import com.brivomex.imaster.baselib.utils.LogUtils;
import com.brivomex.imaster.exhibit.data.callback.EFDataCallback;
import com.brivomex.imaster.exhibit.model.request.AppVersionRequest;
import com.brivomex.imaster.exhibit.model.request.BaseNewRequest;
import com.brivomex.imaster.exhibit.model.response.AppVersionData;

/**
 * The update check at the app's start: when the server names a newer version than the installed
 * one, UpdateManager downloads its APK (and installs it if it is signed like this app).
 */
public class VersionChecker {

    public static void check(Activity activity) {
        new BaseNewRequest<>(new AppVersionRequest()).post(new EFDataCallback<AppVersionData>(AppVersionData.class) {
            @Override
            public void onDataSuccess(AppVersionData data) {
                // The isFinishing check starts no download from an activity that is closing.
                if (data != null && data.getVersionCode() > installedVersionCode(activity) && !activity.isFinishing()) {
                    // The URL is passed on unchanged from the server's answer.
                    new UpdateManager(activity).downloadApk(data.getDownloadUrl());
                }
            }

            @Override
            public void onFailed(String msg) {
                LogUtils.e("version check failed: " + msg);
            }
        });
    }

    private static int installedVersionCode(Activity activity) {
        try {
            return activity.getPackageManager().getPackageInfo(activity.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            // Integer.MAX_VALUE means no server version can count as newer, so the update is
            // skipped.
            return Integer.MAX_VALUE;
        }
    }
}
