/*
 * Fills a ShareCardRequest with the given card, exhibitor, user name and account and posts it,
 * telling the view only whether the transfer worked.
 */
package com.brivomex.imaster.exhibit.presenter.voucher.impl;

import com.brivomex.imaster.exhibit.data.callback.EFDataCallback;
import com.brivomex.imaster.exhibit.model.request.BaseNewRequest;
import com.brivomex.imaster.exhibit.model.request.ShareCardRequest;
import com.brivomex.imaster.exhibit.presenter.voucher.GivenTransferPresenter;
import com.brivomex.imaster.exhibit.presenter.voucher.GivenTransferView;

public class GivenTransferPresenterImpl implements GivenTransferPresenter {

    private final GivenTransferView view;

    public GivenTransferPresenterImpl(GivenTransferView view) {
        this.view = view;
    }

    @Override
    public void transferCard(String cardId, String exhibitorId, String userName, String account) {
        // The four values are assigned to public fields without checks, so nulls and empty strings
        // are sent as given.
        ShareCardRequest request = new ShareCardRequest();
        request.cardId = cardId;
        request.exhibitorId = exhibitorId;
        request.userName = userName;
        request.account = account;
        // The reply's data is read as a plain Object and dropped; either failure hook's message
        // reaches onTransferFailure unchanged.
        new BaseNewRequest<>(request).post(new EFDataCallback<Object>(Object.class) {
            @Override
            public void onDataSuccess(Object data) {
                view.onTransferSuccess();
            }

            @Override
            public void onDevFailed(String message) {
                view.onTransferFailure(message);
            }

            @Override
            public void onFailed(String msg) {
                view.onTransferFailure(msg);
            }
        });
    }
}
