/*
 * Wraps one IGetHttpApi request and sends it as a JSON POST through the shared ApiService, to the
 * address its getCmd returns.
 */
package com.brivomex.imaster.exhibit.model.request;

import com.brivomex.imaster.exhibit.base.ApiService;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.Callback;

/**
 * Posts a request's @Expose fields as JSON to its address; the answer goes to the callback on the
 * main thread.
 */
public class BaseNewRequest<R extends IGetHttpApi> {
    private static final Gson GSON = new GsonBuilder().excludeFieldsWithoutExposeAnnotation().create();
    private static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");

    private final R request;

    public BaseNewRequest(R request) {
        this.request = request;
    }

    public Call<ResponseBody> post(Callback<ResponseBody> callback) {
        // A non-null params map replaces the object as the body; ExhIdRequest returns null, so its
        // subclasses post their exposed fields.
        String json = request.getParams() != null ? GSON.toJson(request.getParams()) : GSON.toJson(request);
        Call<ResponseBody> call = ApiService.getInstance().post(request.getCmd(), RequestBody.create(JSON, json));
        // enqueue runs the call asynchronously; the returned Call lets the caller cancel it.
        call.enqueue(callback);
        return call;
    }
}
