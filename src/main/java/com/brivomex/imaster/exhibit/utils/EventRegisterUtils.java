package com.brivomex.imaster.exhibit.utils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.EventBusException;

/**
 * Puts an object on the app's event bus and takes it off; an object with no @Subscribe method
 * stays off.
 */
public class EventRegisterUtils {
    public static void register(Object subscriber) {
        // EventBus throws if an object is registered twice, so the check keeps repeated calls
        // harmless.
        if (!EventBus.getDefault().isRegistered(subscriber)) {
            try {
                EventBus.getDefault().register(subscriber);
            } catch (EventBusException e) {
                // no @Subscribe method
            }
        }
    }

    public static void unregister(Object subscriber) {
        // Without this check, an unregistered object is only reported, so the call is skipped.
        if (EventBus.getDefault().isRegistered(subscriber)) {
            EventBus.getDefault().unregister(subscriber);
        }
    }
}
