/*
 * Backs the company info screen: each method starts one asynchronous request and reports its
 * outcome through the view given at construction. Two static helpers, postJson for caller-built
 * JSON and upload for multipart images, are shared with EditExhibitPresenter, so they take a
 * callback instead of using the view. Image upload failures and save failures both end in
 * onSaveFailed.
 */
package com.brivomex.imaster.exhibit.presenter.companyinfo.impl;

import com.brivomex.imaster.exhibit.base.ApiService;
import com.brivomex.imaster.exhibit.data.API;
import com.brivomex.imaster.exhibit.data.UserHelper;
import com.brivomex.imaster.exhibit.data.callback.EFDataCallback;
import com.brivomex.imaster.exhibit.entity.CompanyInfo;
import com.brivomex.imaster.exhibit.model.ImageUploadEntity;
import com.brivomex.imaster.exhibit.model.request.BaseNewRequest;
import com.brivomex.imaster.exhibit.model.request.CompanyInfoRequest;
import com.brivomex.imaster.exhibit.model.request.LocationRequest;
import com.brivomex.imaster.exhibit.model.response.LocationData;
import com.brivomex.imaster.exhibit.presenter.companyinfo.CompanyInfoPresenter;
import com.brivomex.imaster.exhibit.presenter.companyinfo.CompanyInfoView;
import com.brivomex.imaster.exhibit.widget.EFPublicEditText;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CompanyInfoPresenterImpl implements CompanyInfoPresenter {
    private final CompanyInfoView view;

    public CompanyInfoPresenterImpl(CompanyInfoView view) {
        this.view = view;
    }

    @Override
    public void loadCompanyInfo() {
        new BaseNewRequest<>(new CompanyInfoRequest()).post(new EFDataCallback<CompanyInfo>(CompanyInfo.class) {
            @Override
            public void onDataSuccess(CompanyInfo data) {
                view.onCompanyInfoLoaded(data);
            }

            @Override
            public void onDevFailed(String message) {
                view.onLoadFailed(message);
            }

            @Override
            public void onFailed(String msg) {
                // This path sends an empty message, unlike onDevFailed, which forwards its own.
                view.onLoadFailed("");
            }
        });
    }

    @Override
    public void saveCompanyInfo(String json) {
        postJson(API.UPDATE_COMPANY_INFO, json, new EFDataCallback<CompanyInfo>(CompanyInfo.class) {
            @Override
            public void onDataSuccess(CompanyInfo data) {
                view.onSaveSuccess(data);
            }

            @Override
            public void onDevFailed(String message) {
                // The message is shown first and the failure signalled after it; onFailed below
                // signals without any message.
                view.showMessage(message);
                view.onSaveFailed();
            }

            @Override
            public void onFailed(String msg) {
                view.onSaveFailed();
            }
        });
    }

    /**
     * Posts a JSON body the screen built itself.
     */
    public static void postJson(String url, String json, EFDataCallback<?> callback) {
        // The text is sent unchanged as a UTF-8 JSON body to the given URL. enqueue returns at
        // once, and the callback runs when the answer arrives.
        ApiService.getInstance().post(url, RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json)).enqueue(callback);
    }

    @Override
    public void uploadImage(File file, int requestCode) {
        upload(file, new Callback<ImageUploadEntity>() {
            @Override
            public void onResponse(Call<ImageUploadEntity> call, Response<ImageUploadEntity> response) {
                // Retrofit gives a null body for a non-2xx answer, so that case and an
                // unsuccessful entity both count as failure.
                ImageUploadEntity entity = response.body();
                if (entity != null && entity.isSuccess()) {
                    // The whole entity goes back, not just its URL, together with the caller's
                    // request code.
                    view.onImageUploaded(entity, requestCode);
                } else {
                    view.onSaveFailed();
                }
            }

            @Override
            public void onFailure(Call<ImageUploadEntity> call, Throwable t) {
                view.onSaveFailed();
            }
        });
    }

    /**
     * Sends one image file to the image server; its answer holds the image's URL.
     */
    public static void upload(File file, Callback<ImageUploadEntity> callback) {
        Map<String, RequestBody> parts = new HashMap<>();
        // The current user's exhibition id goes along as a plain-text ExhID part.
        parts.put("ExhID", RequestBody.create(MediaType.parse("text/plain"), UserHelper.getInstance().getExhibitionId()));
        // The key ends the quoted part name and adds a filename attribute. For card.png the key
        // reads AttachmentKey"; filename="card.png, which gives name="AttachmentKey";
        // filename="card.png" in a header built as name="key".
        parts.put("AttachmentKey\"; filename=\"" + file.getName(), RequestBody.create(MediaType.parse("multipart/form-data"), file));
        ApiService.getInstance().uploadImage(parts).enqueue(callback);
    }

    @Override
    public void uploadCardImage(File file) {
        // Card images take the same path with request code 101, so the view's onImageUploaded sees
        // 101 for them.
        uploadImage(file, 101);
    }

    @Override
    public void loadLocations(EFPublicEditText editText, String type, String parentId) {
        // The field and type are captured and handed back, so each reply reaches the field that
        // asked for it even when several lists load at once.
        new BaseNewRequest<>(new LocationRequest(type, parentId)).post(new EFDataCallback<List<LocationData>>(LocationData.class, true) {
            @Override
            public void onDataSuccess(List<LocationData> data) {
                view.onLocationsLoaded(editText, type, data);
            }

            @Override
            public void onDevFailed(String message) {
                // Both failure kinds end in onLocationsLoadFailed, and the message is dropped.
                onFailed(message);
            }

            @Override
            public void onFailed(String msg) {
                view.onLocationsLoadFailed(editText, type);
            }
        });
    }
}
