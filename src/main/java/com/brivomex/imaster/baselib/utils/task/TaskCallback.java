/*
 * Receives a task's single result; TaskManager calls it on the main thread.
 */
package com.brivomex.imaster.baselib.utils.task;

public interface TaskCallback<T> {
    void onResult(T data);
}
