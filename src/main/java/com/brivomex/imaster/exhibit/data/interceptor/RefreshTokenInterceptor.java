/*
 * OkHttp interceptor that sends each request and treats an HTTP 302 reply as an expired session,
 * then asks for a new token; a non-empty token is stored through ConfigHolder and the request is
 * resent with its auth-token header replaced, otherwise the first response is handed back.
 */
package com.brivomex.imaster.exhibit.data.interceptor;

import android.text.TextUtils;

import com.brivomex.imaster.exhibit.config.ConfigHolder;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * description：Token过期时获取新token并重发请求的拦截器
 * <p>
 */

public class RefreshTokenInterceptor implements Interceptor {
    @Override
    public Response intercept(Chain chain) throws IOException {
        Request originalRequest = chain.request();
        Response originalResponse = chain.proceed(originalRequest);
        // Only a 302 status counts as expiry here; every other status, 401 included, passes
        // through untouched.
        if (isSessionExpired(originalResponse)) {
            String newTokenString = getNewToken();
            // A null or empty token leaves the caller with the original 302 response.
            if (TextUtils.isEmpty(newTokenString)) {
                return originalResponse;
            }
            ConfigHolder.saveToken(newTokenString);
            Request.Builder newRequestBuilder = chain.request().newBuilder();
            // Removing first leaves exactly one auth-token header, because addHeader appends
            // rather than replaces.
            newRequestBuilder.removeHeader("auth-token");
            newRequestBuilder.addHeader("auth-token", "auth-token" + newTokenString);
            Request newRequest = newRequestBuilder.build();
            return chain.proceed(newRequest);
        }
        return originalResponse;
    }

    /**
     * 判断当前token是否过期
     */
    private boolean isSessionExpired(Response response) {
        return response.code() == 302;
    }

    /**
     * 获取新的token，目前始终返回空字符串
     *
     * @return 返回新的token
     */
    private String getNewToken() {
        return "";
    }
}
