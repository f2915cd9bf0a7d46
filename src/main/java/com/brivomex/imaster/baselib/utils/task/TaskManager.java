package com.brivomex.imaster.baselib.utils.task;

import android.os.Handler;
import android.os.Looper;

import com.brivomex.imaster.baselib.utils.ThreadUtils;

/**
 * Runs a task on the shared pool and hands its result to the callback on the main thread.
 */
public class TaskManager {
    private static final TaskManager INSTANCE = new TaskManager();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public static TaskManager getInstance() {
        return INSTANCE;
    }

    public <T> void execute(final Task<T> task, final TaskCallback<T> callback) {
        ThreadUtils.getInstance().getExecutor().execute(() -> {
            final T result = task.run();
            if (callback != null) {
                // Posted to the main looper, so the callback may touch views. If run throws, the
                // job ends and no callback follows.
                mainHandler.post(() -> callback.onResult(result));
            }
        });
    }
}
