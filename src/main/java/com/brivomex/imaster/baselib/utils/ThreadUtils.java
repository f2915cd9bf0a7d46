/*
 * Holds one process-wide cached thread pool, which creates threads on demand and reuses idle ones,
 * for all background work handed to it.
 */
package com.brivomex.imaster.baselib.utils;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * One shared pool for background work.
 */
public class ThreadUtils {
    private static final ThreadUtils INSTANCE = new ThreadUtils();
    private final ExecutorService executor = Executors.newCachedThreadPool();

    public static ThreadUtils getInstance() {
        return INSTANCE;
    }

    public ExecutorService getExecutor() {
        return executor;
    }
}
