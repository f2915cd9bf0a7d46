/*
 * Contract for adding a card from a mobile number and a code.
 */
package com.brivomex.imaster.exhibit.presenter.voucher;

public interface AddCardPresenter {
    void addCard(String mobile, String code);
}
