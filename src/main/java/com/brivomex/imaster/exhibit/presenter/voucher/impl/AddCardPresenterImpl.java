/*
 * Sends an AddCardRequest with the given mobile number and code, and tells the view whether it
 * worked; the reply's data is ignored.
 */
package com.brivomex.imaster.exhibit.presenter.voucher.impl;

import com.brivomex.imaster.exhibit.data.callback.EFDataCallback;
import com.brivomex.imaster.exhibit.model.request.AddCardRequest;
import com.brivomex.imaster.exhibit.model.request.BaseNewRequest;
import com.brivomex.imaster.exhibit.presenter.voucher.AddCardPresenter;
import com.brivomex.imaster.exhibit.presenter.voucher.AddCardView;

public class AddCardPresenterImpl implements AddCardPresenter {

    private final AddCardView view;

    public AddCardPresenterImpl(AddCardView view) {
        this.view = view;
    }

    @Override
    public void addCard(String mobile, String code) {
        AddCardRequest request = new AddCardRequest();
        request.mobile = mobile;
        request.code = code;
        // Neither value is checked before sending, so empty or null fields reach the request as
        // given. Both failure hooks forward their own message unchanged to onAddFailure.
        new BaseNewRequest<>(request).post(new EFDataCallback<Object>(Object.class) {
            @Override
            public void onDataSuccess(Object data) {
                view.onAddSuccess();
            }

            @Override
            public void onDevFailed(String message) {
                view.onAddFailure(message);
            }

            @Override
            public void onFailed(String msg) {
                view.onAddFailure(msg);
            }
        });
    }
}
