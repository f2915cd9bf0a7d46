/*
 * Runs the two-step avatar change. uploadFile sends the file as a single multipart part and hands
 * the raw answer to the view, and uploadAvatarPath stores a URL through an UpdateHeadImageRequest.
 * Nothing here links the two steps, so the view has to take the URL from the upload result and
 * call uploadAvatarPath itself.
 */
package com.brivomex.imaster.exhibit.mvp.qrcode.impl;

import com.brivomex.imaster.exhibit.base.ApiService;
import com.brivomex.imaster.exhibit.data.callback.EFDataCallback;
import com.brivomex.imaster.exhibit.model.ImageUploadEntity;
import com.brivomex.imaster.exhibit.model.request.BaseNewRequest;
import com.brivomex.imaster.exhibit.model.request.UpdateHeadImageRequest;
import com.brivomex.imaster.exhibit.mvp.qrcode.QrCodePresenter;
import com.brivomex.imaster.exhibit.mvp.qrcode.QrCodeView;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Uploads the picked avatar to the image server, then saves its URL as the user's head image.
 */
public class QrCodePresenterImpl implements QrCodePresenter {
    private final QrCodeView view;

    public QrCodePresenterImpl(QrCodeView view) {
        this.view = view;
    }

    @Override
    public void uploadFile(File file) {
        Map<String, RequestBody> parts = new HashMap<>();
        // The key closes the quoted part name and appends a filename attribute. For photo.jpg the
        // key is file"; filename="photo.jpg, so a header built as name="key" reads name="file";
        // filename="photo.jpg".
        parts.put("file\"; filename=\"" + file.getName(), RequestBody.create(MediaType.parse("image/*"), file));
        ApiService.getInstance().uploadImage(parts).enqueue(new Callback<ImageUploadEntity>() {
            @Override
            public void onResponse(Call<ImageUploadEntity> call, Response<ImageUploadEntity> response) {
                // The body goes to the view unchecked; Retrofit gives null for a non-2xx answer,
                // so onUploadResult must accept null.
                view.onUploadResult(response.body());
            }

            @Override
            public void onFailure(Call<ImageUploadEntity> call, Throwable t) {
                // A Throwable's message may be null, so showError can receive null.
                view.showError(t.getMessage());
            }
        });
    }

    @Override
    public void uploadAvatarPath(String url) {
        new BaseNewRequest<>(new UpdateHeadImageRequest(url)).post(new EFDataCallback<Object>(Object.class) {
            @Override
            public void onDataSuccess(Object data) {
                view.onAvatarSaved();
            }

            @Override
            public void onDevFailed(String message) {
                view.showError(message);
            }

            @Override
            public void onFailed(String msg) {
                view.showError(msg);
            }
        });
    }
}
