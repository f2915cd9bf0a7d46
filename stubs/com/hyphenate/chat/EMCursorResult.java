// Stand-in for the Hyphenate IM SDK.
package com.hyphenate.chat;

import java.util.List;

/**
 * Stand-in for a page of Hyphenate results.
 */
public class EMCursorResult<T> {
    private final List<T> data;
    private final String cursor;

    EMCursorResult(List<T> data, String cursor) {
        this.data = data;
        this.cursor = cursor;
    }

    public List<T> getData() {
        return data;
    }

    public String getCursor() {
        return cursor;
    }
}
