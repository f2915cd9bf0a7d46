package com.brivomex.imaster.baselib.request;

import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * Text fields of a multipart upload; build() gives the part map, to which file parts are added.
 */
public class RequestParams {
    private final Map<String, RequestBody> parts = new HashMap<>();

    public static RequestParams create() {
        return new RequestParams();
    }

    public RequestParams put(String key, String value) {
        parts.put(key, RequestBody.create(MediaType.parse("text/plain"), value == null ? "" : value));
        return this;
    }

    public Map<String, RequestBody> build() {
        return parts;
    }
}
