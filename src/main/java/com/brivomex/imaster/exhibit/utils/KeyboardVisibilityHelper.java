/*
 * Detects the soft keyboard opening and closing in an activity by watching global layout passes of
 * its decor view and comparing the visible window frame with the view's height. attach builds a
 * helper and calls listen once. The activity is held weakly, so if it is already gone, or the
 * listener is null, no observer is registered. The observer keeps its own open state and last
 * height, and calls the listener only when the open state flips.
 */
package com.brivomex.imaster.exhibit.utils;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

import java.lang.ref.WeakReference;

public class KeyboardVisibilityHelper {

    public interface KeyboardVisibilityListener {
        void onVisibilityChanged(int keyboardHeight, boolean visible);
    }

    private WeakReference<Activity> activityRef;
    private KeyboardVisibilityListener listener;

    private KeyboardVisibilityHelper(Activity activity, KeyboardVisibilityListener listener) {
        this.activityRef = new WeakReference<>(activity);
        this.listener = listener;
    }

    public void listen() {
        if (this.listener == null) {
            return;
        }
        final Activity activity = this.activityRef.get();
        if (activity == null) {
            return;
        }
        setListener(listener);
        final View decorView = activity.getWindow().getDecorView();
        decorView.getViewTreeObserver().addOnGlobalLayoutListener(
                new ViewTreeObserver.OnGlobalLayoutListener() {
                    // Starts closed, so nothing is reported until the keyboard is first seen open.
                    boolean isOpened = false;
                    int previousKeyboardHeight = -1;
                    private Rect obtainViewVisibleScope = new Rect();

                    @Override
                    public void onGlobalLayout() {
                        obtainViewVisibleScope.setEmpty();
                        decorView.getWindowVisibleDisplayFrame(obtainViewVisibleScope);
                        int visibleHeight = obtainViewVisibleScope.height();

                        int screenHeight = decorView.getHeight();
                        // Example: a screen of 2000 px with 1200 px visible gives keyboardHeight
                        // 800; 1200/2000 is 0.6, below 0.75, so the keyboard counts as open.
                        int keyboardHeight = screenHeight - visibleHeight;
                        // Passes where the height difference has not changed are skipped without
                        // recomputing the open state.
                        if (previousKeyboardHeight != keyboardHeight) {
                            // 可见区域低于四分之三时视为键盘已弹出
                            boolean open = visibleHeight * 1.f / screenHeight * 1.f < 0.75f;
                            if (open != isOpened) {
                                KeyboardVisibilityHelper.this.listener.onVisibilityChanged(keyboardHeight, open);
                                isOpened = open;
                            }
                        }
                        previousKeyboardHeight = keyboardHeight;
                    }
                });
    }

    public static void attach(Activity activity, KeyboardVisibilityListener listener) {
        KeyboardVisibilityHelper helper = new KeyboardVisibilityHelper(activity, listener);
        helper.listen();
    }

    public void setListener(KeyboardVisibilityListener listener) {
        this.listener = listener;
    }
}
