/*
 * Application subclass that re-exposes BaseApp's static accessors with App types. It keeps one
 * StatisticsAgent for the whole process and flips a stored test/online flag.
 */
package com.brivomex.imaster.exhibit.base;

import android.content.Context;
import android.content.SharedPreferences;
import android.widget.Toast;

import com.brivomex.fashionshow.publicexhibitor.fabric.R;

import com.brivomex.imaster.baselib.BaseApp;
import com.brivomex.imaster.exhibit.utils.statistics.StatisticsAgent;

/**
 * The application.
 */
public class App extends BaseApp {

    /**
     * Created once when the class loads and shared by every caller of getStatisticsAgent.
     */
    private static final StatisticsAgent statisticsAgent = new StatisticsAgent();

    /**
     * The cast holds only when the running application object is an App.
     */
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

    /**
     * The hidden debug switch: flips the stored environment between online and test.
     */
    public void toggleEnvironment() {
        SharedPreferences sp = getSharedPreferences("environment", MODE_PRIVATE);
        // The flag lives under "test" in the "environment" preferences and defaults to false
        // (online), so the first call switches to test. apply writes in the background, and the
        // toast reports the new state.
        boolean test = !sp.getBoolean("test", false);
        sp.edit().putBoolean("test", test).apply();
        Toast.makeText(this, test ? R.string.env_test : R.string.env_online, Toast.LENGTH_SHORT).show();
    }
}
