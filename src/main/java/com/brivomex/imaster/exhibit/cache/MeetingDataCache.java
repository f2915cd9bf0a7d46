/*
 * Holds meeting data in one static field for the process; getCache returns null while nothing is
 * held.
 */
package com.brivomex.imaster.exhibit.cache;

import com.brivomex.imaster.exhibit.model.response.MeetingResponse;

/**
 * The meetings kept in memory.
 */
public class MeetingDataCache {
    private static MeetingResponse cache;

    public static MeetingResponse getCache() {
        return cache;
    }
}
