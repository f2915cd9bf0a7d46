/*
 * Callbacks a presenter uses to report the outcome of an image upload or a product submit.
 */
package com.brivomex.imaster.exhibit.mvp.product;

public interface IEditExhibitView {
    void onUploadFailed();

    void onSubmitSuccess();

    void onSubmitError(String err);

    void onImageUploaded(String url, int tag);
}
