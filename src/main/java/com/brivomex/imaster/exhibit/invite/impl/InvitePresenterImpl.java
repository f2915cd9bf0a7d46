/*
 * Sends an invitation for a user id. It calls a statistics hook, posts an InviteStartRequest and
 * reports the outcome to InviteView, checking for a null view each time. The Call from the last
 * send is kept so that cancelInvite can cancel it.
 */
package com.brivomex.imaster.exhibit.invite.impl;

import com.brivomex.imaster.exhibit.data.callback.EFDataCallback;
import com.brivomex.imaster.exhibit.invite.InvitePresenter;
import com.brivomex.imaster.exhibit.invite.InviteView;
import com.brivomex.imaster.exhibit.model.request.BaseNewRequest;
import com.brivomex.imaster.exhibit.model.request.InviteStartRequest;
import com.brivomex.imaster.exhibit.utils.statistics.StatHelper;

import retrofit2.Call;

public class InvitePresenterImpl implements InvitePresenter {

    private InviteView view;

    private Call inviteCall;

    public InvitePresenterImpl(InviteView view) {
        this.view = view;
    }

    @Override
    public void sendInvite(String userId) {
        // statisticsInvite is called before the request is built, so it runs for every attempt
        // whatever the server answers.
        StatHelper.statisticsInvite(userId);
        InviteStartRequest request = new InviteStartRequest();
        request.setUserId(userId);
        // The raw callback is typed to Object, so the success body is never read and any
        // successful reply simply triggers onInviteSuccess.
        inviteCall = new BaseNewRequest<>(request).post(new EFDataCallback(Object.class) {
            @Override
            public void onDataSuccess(Object data) {
                if (view != null) {
                    view.onInviteSuccess();
                }
            }

            @Override
            public void onDevFailed(String message) {
                if (view != null) {
                    view.onInviteFailed(message);
                }

            }

            @Override
            public void onFailed(String msg) {
                if (view != null) {
                    view.onInviteFailed(msg);
                }
            }
        });
    }

    @Override
    public void cancelInvite() {
        // Only the Call from the most recent sendInvite is held, since earlier ones are replaced,
        // and nothing happens if no invite was ever sent.
        if (inviteCall != null) {
            inviteCall.cancel();
        }
    }

}
