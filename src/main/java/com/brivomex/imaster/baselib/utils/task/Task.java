package com.brivomex.imaster.baselib.utils.task;

/**
 * Work that runs off the main thread and produces one result.
 */
public interface Task<T> {
    /**
     * Called once, on a pool thread.
     */
    T run();
}
