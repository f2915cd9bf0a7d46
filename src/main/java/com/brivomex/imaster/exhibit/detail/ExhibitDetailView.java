/*
 * Callbacks a presenter uses to deliver the loaded product detail, the end of a collect change,
 * and error text to the screen.
 */
package com.brivomex.imaster.exhibit.detail;

import com.brivomex.imaster.exhibit.model.response.ProductDetailResponse;

public interface ExhibitDetailView {
    void showMessage(String message);

    void showLoadError(String message);

    void onProductDetailLoaded(ProductDetailResponse productDetail);

    void onCollectResult();
}
