/*
 * Contract for uploading an avatar file and saving its URL.
 */
package com.brivomex.imaster.exhibit.mvp.qrcode;

import java.io.File;

public interface QrCodePresenter {
    void uploadFile(File file);

    void uploadAvatarPath(String url);
}
