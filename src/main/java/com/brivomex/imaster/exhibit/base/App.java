package com.brivomex.imaster.exhibit.base;

import android.content.Context;

import com.brivomex.imaster.baselib.BaseApp;
import com.brivomex.imaster.exhibit.utils.statistics.StatisticsAgent;

/**
 * The application.
 */
public class App extends BaseApp {

    private static final StatisticsAgent statisticsAgent = new StatisticsAgent();

    public static App getInstance() {
        return (App) BaseApp.getInstance();
    }

    public static Context getContext() {
        return BaseApp.getContext();
    }

    public static Context getAppContext() {
        return BaseApp.getAppContext();
    }

    public static StatisticsAgent getStatisticsAgent() {
        return statisticsAgent;
    }
}
