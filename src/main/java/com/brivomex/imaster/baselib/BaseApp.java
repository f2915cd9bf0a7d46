package com.brivomex.imaster.baselib;

import android.app.Application;
import android.content.Context;

/**
 * The application base: one static handle on the running application for code without a Context.
 */
public class BaseApp extends Application {

    private static BaseApp instance;

    @Override
    public void onCreate() {
        super.onCreate();
        // Set here, so before the application has been created all three getters return null.
        instance = this;
    }

    public static BaseApp getInstance() {
        return instance;
    }

    public static Context getContext() {
        return instance;
    }

    public static Context getAppContext() {
        return instance;
    }
}
