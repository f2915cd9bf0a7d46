/*
 * Contract for uploading exhibit images, tagged by the caller, and submitting product JSON.
 */
package com.brivomex.imaster.exhibit.mvp.product;

import java.io.File;

public interface IEditExhibitPresenter {
    void uploadImage(File file, int tag);

    void submitProduct(String json);
}
