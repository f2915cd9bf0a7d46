// Stand-in for xUtils 2.
package com.lidroid.xutils.http.callback;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;

/**
 * Stands in for xUtils 2's RequestCallBack: a request's progress and outcome, on the main thread.
 */
public abstract class RequestCallBack<T> {

    public void onLoading(long total, long current, boolean isUploading) {
    }

    public abstract void onSuccess(ResponseInfo<T> responseInfo);

    public abstract void onFailure(HttpException error, String msg);
}
