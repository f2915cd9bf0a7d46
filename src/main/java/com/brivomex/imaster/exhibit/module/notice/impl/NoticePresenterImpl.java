/*
 * Posts two requests through BaseNewRequest and passes each callback's outcome to the held view.
 * loadNotice asks API.NOTIFY_DETAIL for one notice and hands over the parsed detail or a failure
 * message. verifyInvite sends the agree or decline answer and reports success or failure. In both,
 * dev failures and plain failures reach the same view method.
 */
package com.brivomex.imaster.exhibit.module.notice.impl;

import com.brivomex.imaster.exhibit.data.API;
import com.brivomex.imaster.exhibit.data.callback.EFDataCallback;
import com.brivomex.imaster.exhibit.model.request.BaseNewRequest;
import com.brivomex.imaster.exhibit.model.request.InviteHandleRequest;
import com.brivomex.imaster.exhibit.model.request.NoticeIdRequest;
import com.brivomex.imaster.exhibit.model.response.NoticeDetailResponse;
import com.brivomex.imaster.exhibit.module.notice.NoticePresenter;
import com.brivomex.imaster.exhibit.module.notice.NoticeView;

/**
 * Loads a notice (the server marks it read) and answers an invite.
 */
public class NoticePresenterImpl implements NoticePresenter {
    private final NoticeView view;

    public NoticePresenterImpl(NoticeView view) {
        this.view = view;
    }

    @Override
    public void loadNotice(String id) {
        new BaseNewRequest<>(new NoticeIdRequest(API.NOTIFY_DETAIL, id)).post(new EFDataCallback<NoticeDetailResponse>(NoticeDetailResponse.class) {
            @Override
            public void onDataSuccess(NoticeDetailResponse data) {
                // There is no null check here; whatever the callback passes reaches the view.
                view.showNoticeDetail(data);
            }

            // Unlike MinePresenterImpl, super.onDevFailed is not called before the message goes to
            // the view.
            @Override
            public void onDevFailed(String message) {
                view.onLoadNoticeFailed(message);
            }

            @Override
            public void onFailed(String msg) {
                view.onLoadNoticeFailed(msg);
            }
        });
    }

    @Override
    public void verifyInvite(String businessId, boolean agree) {
        // The callback is typed to Object because only success or failure is passed on; the
        // returned data is never read.
        new BaseNewRequest<>(new InviteHandleRequest(businessId, agree)).post(new EFDataCallback<Object>(Object.class) {
            @Override
            public void onDataSuccess(Object data) {
                view.onHandleSuccess();
            }

            @Override
            public void onDevFailed(String message) {
                view.onHandleFailed(message);
            }

            @Override
            public void onFailed(String msg) {
                view.onHandleFailed(msg);
            }
        });
    }
}
