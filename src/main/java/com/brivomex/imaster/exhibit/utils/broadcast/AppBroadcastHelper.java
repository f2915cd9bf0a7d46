/*
 * A process-wide singleton over LocalBroadcastManager. Each receiver registers for a single
 * action, and every sent Intent carries only its action, with no extras.
 */
package com.brivomex.imaster.exhibit.utils.broadcast;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.support.v4.content.LocalBroadcastManager;

/**
 * The app's in-process broadcasts.
 */
public class AppBroadcastHelper {
    private static final AppBroadcastHelper INSTANCE = new AppBroadcastHelper();
    private LocalBroadcastManager manager;

    public static AppBroadcastHelper getInstance() {
        return INSTANCE;
    }

    /**
     * The manager is created lazily from the application context, so no activity is held. It stays
     * null until the first register or send.
     */
    private LocalBroadcastManager manager(Context context) {
        if (manager == null) {
            manager = LocalBroadcastManager.getInstance(context.getApplicationContext());
        }
        return manager;
    }

    public void register(Context context, BroadcastReceiver receiver, String action) {
        manager(context).registerReceiver(receiver, new IntentFilter(action));
    }

    public void unregister(BroadcastReceiver receiver) {
        // Before any register or send the manager is null, so this call does nothing.
        if (manager != null && receiver != null) {
            manager.unregisterReceiver(receiver);
        }
    }

    public void send(Context context, String action) {
        manager(context).sendBroadcast(new Intent(action));
    }

    /**
     * Same as send.
     */
    public void sendBroadcast(Context context, String action) {
        send(context, action);
    }

    /**
     * Sends each action in order as a separate broadcast. With no actions, nothing is sent.
     */
    public void sendUpdateBroadcast(Context context, String... actions) {
        for (String action : actions) {
            send(context, action);
        }
    }
}
