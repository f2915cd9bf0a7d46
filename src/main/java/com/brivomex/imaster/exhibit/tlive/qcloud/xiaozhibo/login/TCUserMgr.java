package com.brivomex.imaster.exhibit.tlive.qcloud.xiaozhibo.login;

import com.brivomex.imaster.exhibit.tlive.qcloud.xiaozhibo.common.net.TCHTTPMgr;

import org.json.JSONObject;

/**
 * Stand-in for the streaming service's sign-in: it keeps the user id it is signed in with.
 */
public class TCUserMgr {
    private static final TCUserMgr INSTANCE = new TCUserMgr();
    private String mUserId;

    public static TCUserMgr getInstance() {
        return INSTANCE;
    }

    /**
     * Null until login has run.
     */
    public String getUserId() {
        return mUserId;
    }

    /**
     * Stores the id and calls onSuccess with an empty JSON object before returning, on the
     * caller's thread; onFailure is never called.
     */
    public void login(String userId, String userSig, TCHTTPMgr.Callback callback) {
        mUserId = userId;
        callback.onSuccess(new JSONObject());
    }
}
