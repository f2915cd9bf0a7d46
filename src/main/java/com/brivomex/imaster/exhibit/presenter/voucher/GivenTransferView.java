/*
 * Callbacks reporting whether a card transfer succeeded, with a message on failure.
 */
package com.brivomex.imaster.exhibit.presenter.voucher;

public interface GivenTransferView {
    void onTransferSuccess();

    void onTransferFailure(String failure);
}
