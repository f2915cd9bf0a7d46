package com.brivomex.imaster.exhibit.data.callback;

import com.brivomex.imaster.baselib.utils.LogUtils;
import com.brivomex.imaster.exhibit.model.response.BaseResponse;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Hands on the whole envelope, its data parsed as the given class: onSuccess for success, onFailed
 * with the server's message for a refusal or a failed HTTP answer, onFailure when no answer came.
 */
public abstract class EFCallback<T> implements Callback<ResponseBody> {
    private final Class<?> dataClass;

    /**
     * dataClass types the envelope's data: UserInfoNew.class gives BaseResponse<UserInfoNew>.
     */
    public EFCallback(Class<?> dataClass) {
        this.dataClass = dataClass;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
        BaseResponse<?> envelope;
        try {
            JsonObject json = EFDataCallback.readEnvelope(response);
            envelope = EFDataCallback.GSON.fromJson(json, TypeToken.getParameterized(BaseResponse.class, dataClass).getType());
        } catch (Exception e) {
            // An HTTP error, a missing body or unreadable JSON ends here, for example with "HTTP
            // 500".
            onFailed(e.getMessage());
            return;
        }
        if (envelope.isSuccess()) {
            // This cast is unchecked, so T must be the BaseResponse type built from dataClass.
            onSuccess((T) envelope);
        } else {
            onFailed(envelope.getMessage());
        }
    }

    @Override
    public void onFailure(Call<ResponseBody> call, Throwable t) {
        // This only logs: neither onSuccess nor onFailed runs when no answer came.
        LogUtils.e("request failed: " + t);
    }

    public abstract void onSuccess(T response);

    public abstract void onFailed(String msg);
}
