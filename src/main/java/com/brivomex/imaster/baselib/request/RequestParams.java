package com.brivomex.imaster.baselib.request;

import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * Text fields of a multipart upload; build() gives the part map, to which file parts are added
 * (the parts go out in the order they were put).
 */
public class RequestParams {
    private final Map<String, RequestBody> parts = new LinkedHashMap<>();

    public static RequestParams create() {
        return new RequestParams();
    }

    public RequestParams put(String key, String value) {
        // A null value is sent as an empty text part. Putting a key again replaces its part but
        // keeps its first position.
        parts.put(key, RequestBody.create(MediaType.parse("text/plain"), value == null ? "" : value));
        return this;
    }

    public Map<String, RequestBody> build() {
        return parts;
    }
}
