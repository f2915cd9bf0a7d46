/*
 * Declares the callback shape for an HTTP reply: a parsed JSON object on success, or a code and
 * message on failure.
 */
package com.brivomex.imaster.exhibit.tlive.qcloud.xiaozhibo.common.net;

import org.json.JSONObject;

/**
 * The live service's HTTP answers.
 */
public class TCHTTPMgr {

    public interface Callback {
        void onSuccess(JSONObject response);

        void onFailure(int code, String msg);
    }
}
