/*
 * Shows the user's QR card and lets the user replace the avatar on it. onCreate binds the views,
 * sets up the toolbar and creates the presenter with this activity as its view. It then prepares
 * the QR widget and a background HandlerThread. A re-upload tap opens the image picker; the picked
 * image is compressed and uploaded as a file, and the returned URL is sent to the presenter as the
 * new avatar path. When the presenter reports success, the path is shown in the QR widget and
 * written into the cached user record and its database row.
 */
package com.brivomex.imaster.exhibit.mine.qr.view;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewStub;

import butterknife.BindString;
import butterknife.BindView;
import butterknife.ButterKnife;

import com.brivomex.imaster.exhibit.base.EFBaseActivity;
import com.brivomex.imaster.exhibit.data.UserHelper;
import com.brivomex.imaster.exhibit.db.manager.GreenDaoManager;
import com.brivomex.imaster.exhibit.entity.UserInfoNew;
import com.brivomex.imaster.exhibit.model.ImageUploadEntity;
import com.brivomex.imaster.exhibit.mvp.qrcode.QrCodePresenter;
import com.brivomex.imaster.exhibit.mvp.qrcode.QrCodeView;
import com.brivomex.imaster.exhibit.mvp.qrcode.impl.QrCodePresenterImpl;
import com.brivomex.imaster.exhibit.utils.CollectionUtils;
import com.brivomex.imaster.exhibit.utils.ImagePickHelper;
import com.brivomex.imaster.exhibit.widget.QRView;
import com.brivomex.imaster.moblib.util.DensityUtil;
import com.lzy.imagepicker.R;
import com.lzy.imagepicker.bean.ImageItem;

import java.io.File;
import java.util.ArrayList;

/**
 * Receives presenter callbacks through QrCodeView; each callback closes the progress dialog before
 * doing anything else.
 */
public class QrCodeActivity extends EFBaseActivity implements QrCodeView {

    @BindView(com.brivomex.fashionshow.publicexhibitor.fabric.R.id.qr_view)
    QRView qrView;

    @BindView(com.brivomex.fashionshow.publicexhibitor.fabric.R.id.view_qr_user_pending)
    ViewStub mViewStubPending;

    @BindString(com.brivomex.fashionshow.publicexhibitor.fabric.R.string.dialog_uploading_simple)
    String mStrUploading;

    @BindString(com.brivomex.fashionshow.publicexhibitor.fabric.R.string.face_verify_upload_failed)
    String mStrUploadFailed;

    @BindString(com.brivomex.fashionshow.publicexhibitor.fabric.R.string.qr_title_name)
    String mTitleName;

    /**
     * Taken from the image picker library's R, while the other strings here use the app's R.
     */
    @BindString(R.string.base_handle_success)
    String mHandleSuccess;

    @BindString(com.brivomex.fashionshow.publicexhibitor.fabric.R.string.dialog_loding)
    String mLoading;

    private HandlerThread qrThread;

    private QrCodePresenter presenter;
    /**
     * URL returned by the file upload. It must be set before uploadAvatarPath runs, because
     * onAvatarSaved reads it to update the widget and the stored user.
     */
    private String avatarPath;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(com.brivomex.fashionshow.publicexhibitor.fabric.R.layout.activity_qr_code_shown);
        ButterKnife.bind(this);
        initView();
        initPresenter();
        initQrView();
    }

    private void initQrView() {
        // Started here and quit in onDestroy, which stops its looper.
        qrThread = new HandlerThread("qrThread");
        qrThread.start();
        new Handler(qrThread.getLooper());

        qrView.initCloseBtn(0);
        qrView.setOnReUploadAvatarClickListener(new QRView.OnReUploadAvatarClickListener() {
            @Override
            public void onReUploadAvatarClick(View view) {
                // The 300 by 213 dp size is converted to pixels for the screen density, then
                // passed to the picker together with its other arguments.
                int width = DensityUtil.dip2px(QrCodeActivity.this, 300.0F);
                int height = DensityUtil.dip2px(QrCodeActivity.this, 213.0F);
                ImagePickHelper.pickImage(QrCodeActivity.this, false, true, 1, width, height);
            }
        });
    }


    private void initPresenter() {
        presenter = new QrCodePresenterImpl(this);
    }

    private void initView() {
        initToolbar(com.hyphenate.easeui.R.drawable.back, mTitleName, true).setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }


    @Override
    public void hideProgress() {
        stopProgressDialog();
    }

    @Override
    public void showError(String errorMsg) {
        stopProgressDialog();
        showToast(errorMsg);
    }


    @Override
    public void onUploadResult(ImageUploadEntity imageUpload) {
        stopProgressDialog();
        // A null result or one with an empty message counts as a failure; otherwise the message is
        // used as the avatar's URL.
        if (imageUpload == null || TextUtils.isEmpty(imageUpload.getMessage())) {
            showToast(mStrUploadFailed);
            return;
        }
        uploadAvatar(imageUpload.getMessage());
    }

    @Override
    public void onAvatarSaved() {
        stopProgressDialog();
        showToast(mHandleSuccess);

        qrView.setAvatarPicture(avatarPath);
        // If no user is cached, only the widget shows the new avatar and nothing is written to the
        // database.
        UserInfoNew userInfo = UserHelper.getInstance().getUserInfo();
        if (userInfo != null) {
            userInfo.setHeadImage(avatarPath);
            GreenDaoManager.getInstance().getSession().getUserInfoNewDao().update(userInfo);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 100: result of the image picker
        if (requestCode == 100 && data != null) {
            // The picker returns its selection as a serialized list under this key; only the first
            // image is used.
            ArrayList<ImageItem> images = (ArrayList<ImageItem>) data.getSerializableExtra("extra_result_items");
            if (!CollectionUtils.isEmpty(images)) {
                ImagePickHelper.compressImage(QrCodeActivity.this, images.get(0), new ImagePickHelper.ImageFileCallback() {
                    @Override
                    public void onImageReady(File file) {
                        // Compression may yield no file; then nothing is uploaded and no progress
                        // dialog is shown.
                        if (file != null) {
                            startProgressDialog(mStrUploading);
                            presenter.uploadFile(file);
                        }

                    }
                });
            }
        }
    }

    private void uploadAvatar(String url) {
        this.avatarPath = url;
        startProgressDialog(mLoading);
        presenter.uploadAvatarPath(avatarPath);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        qrView.release();
        qrThread.quit();
    }
}
