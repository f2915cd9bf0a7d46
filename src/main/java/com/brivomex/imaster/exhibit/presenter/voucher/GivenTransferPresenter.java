/*
 * Contract for passing a card on, identified by card, exhibitor, user name and account.
 */
package com.brivomex.imaster.exhibit.presenter.voucher;

public interface GivenTransferPresenter {
    void transferCard(String cardId, String exhibitorId, String userName, String account);
}
