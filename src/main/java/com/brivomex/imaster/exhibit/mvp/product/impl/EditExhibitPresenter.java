/*
 * Drives the exhibit edit screen. It sends images and the product JSON through
 * CompanyInfoPresenterImpl's static upload and postJson helpers, and turns each answer into
 * exactly one call on the view. The view is fixed at construction and is called from the
 * asynchronous callbacks, so it must stay usable until the requests it started have finished.
 */
package com.brivomex.imaster.exhibit.mvp.product.impl;

import com.brivomex.imaster.exhibit.data.API;
import com.brivomex.imaster.exhibit.data.callback.EFDataCallback;
import com.brivomex.imaster.exhibit.model.ImageUploadEntity;
import com.brivomex.imaster.exhibit.mvp.product.IEditExhibitPresenter;
import com.brivomex.imaster.exhibit.mvp.product.IEditExhibitView;
import com.brivomex.imaster.exhibit.presenter.companyinfo.impl.CompanyInfoPresenterImpl;

import java.io.File;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class EditExhibitPresenter implements IEditExhibitPresenter {
    private final IEditExhibitView view;

    public EditExhibitPresenter(IEditExhibitView view) {
        this.view = view;
    }

    @Override
    public void uploadImage(File file, int tag) {
        CompanyInfoPresenterImpl.upload(file, new Callback<ImageUploadEntity>() {
            @Override
            public void onResponse(Call<ImageUploadEntity> call, Response<ImageUploadEntity> response) {
                // Retrofit leaves the body null for a non-2xx answer, so that case and an
                // unsuccessful entity both end in onUploadFailed.
                ImageUploadEntity entity = response.body();
                if (entity != null && entity.isSuccess()) {
                    // The entity's message carries the uploaded image's URL. The caller's tag
                    // comes back unchanged (tag 2 returns as 2), so the view can tell concurrent
                    // uploads apart.
                    view.onImageUploaded(entity.getMessage(), tag);
                } else {
                    view.onUploadFailed();
                }
            }

            @Override
            public void onFailure(Call<ImageUploadEntity> call, Throwable t) {
                view.onUploadFailed();
            }
        });
    }

    @Override
    public void submitProduct(String json) {
        // The answer's data is parsed as a plain Object and ignored; both failure hooks give the
        // view the same error path.
        CompanyInfoPresenterImpl.postJson(API.ADD_PRODUCT, json, new EFDataCallback<Object>(Object.class) {
            @Override
            public void onDataSuccess(Object data) {
                view.onSubmitSuccess();
            }

            @Override
            public void onDevFailed(String message) {
                view.onSubmitError(message);
            }

            @Override
            public void onFailed(String msg) {
                view.onSubmitError(msg);
            }
        });
    }
}
