/*
 * Turns a raw Retrofit body into one of three outcomes. The envelope is read as a JSON object and
 * its code is compared with the success code; only then is its data member parsed into the target
 * type. Read failures, parse failures and transport errors go to onFailed, while a refusal goes to
 * onDevFailed, which by default only logs.
 */
package com.brivomex.imaster.exhibit.data.callback;

import com.brivomex.imaster.baselib.utils.LogUtils;
import com.brivomex.imaster.exhibit.model.response.BaseResponse;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Reads the server's envelope and hands on its data, parsed as the given class (or a list of it):
 * onDataSuccess for success, onDevFailed with the server's message for a refusal, onFailed for a
 * failed exchange (no network, an HTTP error, an unreadable answer). A cancelled call reports nothing.
 */
public abstract class EFDataCallback<T> implements Callback<ResponseBody> {
    /**
     * Shared with EFCallback, which uses this instance together with readEnvelope.
     */
    static final Gson GSON = new Gson();

    private final Class<?> clazz;
    private final boolean isList;

    public EFDataCallback(Class<?> clazz) {
        this(clazz, false);
    }

    public EFDataCallback(Class<?> clazz, boolean isList) {
        this.clazz = clazz;
        this.isList = isList;
    }

    @Override
    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
        JsonObject envelope;
        try {
            envelope = readEnvelope(response);
        } catch (Exception e) {
            onFailed(e.getMessage());
            return;
        }
        // The code is read as text, so a numeric code such as 200 is compared as the string "200".
        String code = envelope.has("code") ? envelope.get("code").getAsString() : "";
        if (!BaseResponse.SUCCESS.equals(code)) {
            // When there is no message, the code itself is passed on as the text.
            onDevFailed(envelope.has("message") ? envelope.get("message").getAsString() : code);
            return;
        }
        T data;
        try {
            data = parse(envelope.get("data"));
        } catch (Exception e) {
            onFailed(e.getMessage());
            return;
        }
        onDataSuccess(data);
    }

    @SuppressWarnings("unchecked")
    private T parse(JsonElement element) {
        // A missing or JSON-null data member gives null, so onDataSuccess can receive null even on
        // success.
        if (element == null || element.isJsonNull()) {
            return null;
        }
        if (isList) {
            return (T) GSON.fromJson(element, TypeToken.getParameterized(ArrayList.class, clazz).getType());
        }
        // For a String target, an object or array comes back as its raw JSON text: data {"a":1}
        // gives the string {"a":1}. A primitive still goes through Gson.
        if (clazz == String.class && !element.isJsonPrimitive()) {
            return (T) element.toString();
        }
        return (T) GSON.fromJson(element, clazz);
    }

    static JsonObject readEnvelope(Response<ResponseBody> response) throws Exception {
        if (!response.isSuccessful() || response.body() == null) {
            throw new Exception("HTTP " + response.code());
        }
        return JsonParser.parseString(response.body().string()).getAsJsonObject();
    }

    @Override
    public void onFailure(Call<ResponseBody> call, Throwable t) {
        if (call.isCanceled()) {
            return;
        }
        onFailed(t.getMessage());
    }

    public abstract void onDataSuccess(T data);

    public void onDevFailed(String message) {
        LogUtils.e(message);
    }

    public abstract void onFailed(String msg);
}
