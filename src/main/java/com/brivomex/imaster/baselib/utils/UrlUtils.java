/*
 * Merges parameters into a URL's query; buildUrl is the same call under another name.
 */
package com.brivomex.imaster.baselib.utils;

import android.net.Uri;

import java.util.Map;

public class UrlUtils {

    /**
     * Adds each parameter to the url's query; one already in the url is replaced, not repeated.
     */
    public static String appendParams(String url, Map<String, String> params) {
        if (url == null || params == null) {
            return url;
        }
        Uri uri = Uri.parse(url);
        // The query is rebuilt: kept names come first, each with only its first value, then params
        // in map order; e.g. a?x=1&y=2 with {y:3} gives a?x=1&y=3.
        Uri.Builder builder = uri.buildUpon().clearQuery();
        for (String name : uri.getQueryParameterNames()) {
            if (!params.containsKey(name)) {
                builder.appendQueryParameter(name, uri.getQueryParameter(name));
            }
        }
        for (Map.Entry<String, String> e : params.entrySet()) {
            // A null value is written as an empty value.
            builder.appendQueryParameter(e.getKey(), e.getValue() == null ? "" : e.getValue());
        }
        return builder.build().toString();
    }

    public static String buildUrl(String url, Map<String, String> params) {
        return appendParams(url, params);
    }
}
