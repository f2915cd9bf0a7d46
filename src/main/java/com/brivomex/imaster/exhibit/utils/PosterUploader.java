/*
 * Builds a multipart map from a raw image part plus four text parts and sends it through
 * ApiService's uploadImage asynchronously. The result only reaches the log, and callers get
 * nothing back. uploadBitmap converts the bitmap to bytes through BitmapUtils and then defers to
 * uploadBytes.
 */
package com.brivomex.imaster.exhibit.utils;

import android.content.Context;
import android.graphics.Bitmap;

import com.brivomex.imaster.baselib.utils.BitmapUtils;
import com.brivomex.imaster.baselib.utils.LogUtils;
import com.brivomex.imaster.exhibit.base.ApiService;
import com.brivomex.imaster.exhibit.model.ImageUploadEntity;

import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Uploads a share poster's image with its texts (type, job, company, user) to the image server.
 */
class PosterUploader {

    static void uploadBitmap(Context context, int posterType, Bitmap bitmap, String job, String companyName, String userName) {
        uploadBytes(context, posterType, BitmapUtils.toByteArray(bitmap), job, companyName, userName);
    }

    static void uploadBytes(Context context, int posterType, byte[] bytes, String job, String companyName, String userName) {
        Map<String, RequestBody> parts = new HashMap<>();
        // The quotes inside the key close the part name and add a filename, so the server reads a
        // file field named "file" with the name poster.jpg.
        parts.put("file\"; filename=\"poster.jpg", RequestBody.create(MediaType.parse("image/jpeg"), bytes));
        parts.put("posterType", text(String.valueOf(posterType)));
        parts.put("job", text(job));
        parts.put("companyName", text(companyName));
        parts.put("userName", text(userName));
        // enqueue returns at once, and the callbacks run later on Retrofit's callback thread.
        ApiService.getInstance().uploadImage(parts).enqueue(new Callback<ImageUploadEntity>() {
            @Override
            public void onResponse(Call<ImageUploadEntity> call, Response<ImageUploadEntity> response) {
                ImageUploadEntity body = response.body();
                // The body is null for a non-2xx response, so the HTTP code is logged in its
                // place.
                LogUtils.log("poster upload: " + (body == null ? response.code() : body.getMessage()));
            }

            @Override
            public void onFailure(Call<ImageUploadEntity> call, Throwable t) {
                LogUtils.e("poster upload failed: " + t.getMessage());
            }
        });
    }

    private static RequestBody text(String value) {
        // A null text is sent as an empty part rather than being left out.
        return RequestBody.create(MediaType.parse("text/plain"), value == null ? "" : value);
    }
}
