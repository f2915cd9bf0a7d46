/*
 * Converts objects to and from JSON with one shared Gson instance, which is thread-safe.
 */
package com.brivomex.imaster.baselib.utils;

import com.google.gson.Gson;

public class JsonUtils {
    private static final Gson GSON = new Gson();

    public static String toJson(Object o) {
        return GSON.toJson(o);
    }

    public static <T> T fromJson(String json, Class<T> cls) {
        return GSON.fromJson(json, cls);
    }
}
