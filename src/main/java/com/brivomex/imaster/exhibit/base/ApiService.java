/*
 * Builds one Retrofit client for the app and hands out calls built from it. getInstance creates
 * the single ApiService on first use. Its constructor chains two OkHttp interceptors and binds the
 * Api interface to API.BASE_API with Gson conversion. The first interceptor stamps each request
 * with the current token from ConfigHolder.getToken, and the second is a RefreshTokenInterceptor.
 * post and uploadImage return an unsent Call that the caller enqueues or executes, and enqueued
 * callbacks are delivered through a main-looper Handler.
 */
package com.brivomex.imaster.exhibit.base;

import android.os.Handler;
import android.os.Looper;

import com.brivomex.imaster.exhibit.config.ConfigHolder;
import com.brivomex.imaster.exhibit.data.API;
import com.brivomex.imaster.exhibit.data.interceptor.RefreshTokenInterceptor;
import com.brivomex.imaster.exhibit.model.ImageUploadEntity;

import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.http.Body;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.PartMap;
import retrofit2.http.Url;

/**
 * The app's one HTTP client: every request carries the session token in "auth-token", an
 * expired session goes through RefreshTokenInterceptor, answers come back on the main thread.
 */
public class ApiService {

    interface Api {
        @POST
        Call<ResponseBody> post(@Url String url, @Body RequestBody body);

        /**
         * Multipart form upload in which each map entry becomes one part, named by its key.
         */
        @Multipart
        @POST
        Call<ImageUploadEntity> uploadImage(@Url String url, @PartMap Map<String, RequestBody> parts);
    }

    /**
     * Created by the first getInstance call and guarded by that method's class lock.
     */
    private static ApiService instance;
    private final Api api;

    private ApiService() {
        // Interceptors run in the order added, so the token header is already set when
        // RefreshTokenInterceptor sees the request. The token is read on every request, so a token
        // saved later applies without rebuilding the client. Redirects are not followed, so a 3xx
        // answer reaches the caller as is.
        OkHttpClient client = new OkHttpClient.Builder()
                .connectTimeout(15, TimeUnit.SECONDS)
                .readTimeout(30, TimeUnit.SECONDS)
                .followRedirects(false)
                .addInterceptor(chain -> chain.proceed(chain.request().newBuilder()
                        .header("auth-token", ConfigHolder.getToken()).build()))
                .addInterceptor(new RefreshTokenInterceptor())
                .build();
        // Retrofit runs enqueue callbacks on this executor, and posting each one to the main
        // looper lets callers touch views directly.
        Handler main = new Handler(Looper.getMainLooper());
        api = new Retrofit.Builder()
                .baseUrl(API.BASE_API)
                .client(client)
                .callbackExecutor(main::post)
                .addConverterFactory(GsonConverterFactory.create())
                .build()
                .create(Api.class);
    }

    /**
     * Synchronized so that two threads calling at once cannot build two clients.
     */
    public static synchronized ApiService getInstance() {
        if (instance == null) {
            instance = new ApiService();
        }
        return instance;
    }

    /**
     * The url is resolved against API.BASE_API: a relative path is joined to it, and an absolute
     * URL replaces it.
     */
    public Call<ResponseBody> post(String url, RequestBody body) {
        return api.post(url, body);
    }

    /**
     * Every upload goes to API.UPLOAD_IMAGE_FILE, whatever the parts.
     */
    public Call<ImageUploadEntity> uploadImage(Map<String, RequestBody> parts) {
        return api.uploadImage(API.UPLOAD_IMAGE_FILE, parts);
    }
}
