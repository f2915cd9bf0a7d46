/*
 * Presenter contract for sending an invitation to a user and cancelling it.
 */
package com.brivomex.imaster.exhibit.invite;

import com.brivomex.imaster.baselib.base.BasePresenter;

public interface InvitePresenter extends BasePresenter {

    void sendInvite(String userId);

    void cancelInvite();
}
