/*
 * Callbacks for the avatar upload result, its saving, errors and ending a progress display.
 */
package com.brivomex.imaster.exhibit.mvp.qrcode;

import com.brivomex.imaster.exhibit.model.ImageUploadEntity;

public interface QrCodeView {
    void hideProgress();

    void showError(String errorMsg);

    void onUploadResult(ImageUploadEntity imageUpload);

    void onAvatarSaved();
}
