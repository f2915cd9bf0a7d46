package com.brivomex.imaster.exhibit.manager;

import android.app.Activity;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/**
 * The app's open screens, as they register themselves.
 */
public class ActivityManager {
    /**
     * A single instance for the whole app, created when the class loads.
     */
    private static final ActivityManager INSTANCE = new ActivityManager();
    /**
     * Weak references let a registered screen be garbage-collected after it is destroyed.
     */
    private final List<WeakReference<Activity>> activities = new ArrayList<>();

    /**
     * A list screen whose filter page can be opened from outside.
     */
    public interface FilterPageListener {
        void openFilterPage();
    }

    public static ActivityManager getInstance() {
        return INSTANCE;
    }

    public void register(Activity activity) {
        // Registering the same activity twice gives two entries.
        activities.add(new WeakReference<>(activity));
    }
}
