/*
 * View contract that receives the outcome of an invite request, with a message on failure.
 */
package com.brivomex.imaster.exhibit.invite;

import com.brivomex.imaster.baselib.base.BaseView;

public interface InviteView extends BaseView<InvitePresenter> {

    void onInviteSuccess();

    void onInviteFailed(String msg);
}
