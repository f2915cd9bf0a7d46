/*
 * Callbacks reporting whether adding a card succeeded, with a message on failure.
 */
package com.brivomex.imaster.exhibit.presenter.voucher;

public interface AddCardView {
    void onAddSuccess();

    void onAddFailure(String failure);
}
