/*
 * Shows the invitee's name from an InvitationIntentExtra and sends the invite when the button is
 * tapped. An InvitePresenterImpl does the sending and reports back through InviteView. Success
 * shows a toast, broadcasts "com.exhibitors.list.update" and closes the screen. Failure shows the
 * message and stays open. onDestroy asks the presenter to cancel the invite.
 */
package com.brivomex.imaster.exhibit.invite.view;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import com.brivomex.fashionshow.publicexhibitor.fabric.R;
import com.brivomex.imaster.exhibit.base.EFBaseActivity;
import com.brivomex.imaster.exhibit.entity.InvitationIntentExtra;
import com.brivomex.imaster.exhibit.invite.InvitePresenter;
import com.brivomex.imaster.exhibit.invite.InviteView;
import com.brivomex.imaster.exhibit.invite.impl.InvitePresenterImpl;
import com.brivomex.imaster.exhibit.utils.broadcast.AppBroadcastHelper;

/**
 * The invite editor: shows whom the invite goes to and sends it; once it is sent, the exhibitor list
 * reloads (its row shows invited) and the editor closes.
 */
public class InvitationEditActivity extends EFBaseActivity implements InviteView {
    private static final String EXTRA = "invitation";

    private InvitePresenter presenter;

    public static void start(Context context, InvitationIntentExtra extra) {
        context.startActivity(new Intent(context, InvitationEditActivity.class).putExtra(EXTRA, extra));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_invitation_edit);
        // The extra must be present, because its name is read just below.
        InvitationIntentExtra extra = (InvitationIntentExtra) getIntent().getSerializableExtra(EXTRA);
        initToolbar(R.drawable.back, getString(R.string.invitation_edit_title), true);
        ((TextView) findViewById(R.id.tv_invite_name)).setText(extra.getName());
        // The presenter is created with this activity as its view and stored through setPresenter.
        // It is not null by the time the button or onDestroy can use it.
        setPresenter(new InvitePresenterImpl(this));
        findViewById(R.id.btn_invite_send).setOnClickListener(v -> {
            // The progress dialog is shown before sending and is stopped on both success and
            // failure.
            startProgressDialog(getString(R.string.dialog_loding));
            presenter.sendInvite(extra.getId());
        });
    }

    @Override
    public void setPresenter(InvitePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onInviteSuccess() {
        stopProgressDialog();
        showToast(getString(R.string.invitation_sent));
        // The broadcast goes out before finish, using the action string the list screen listens
        // for.
        AppBroadcastHelper.getInstance().sendBroadcast(this, "com.exhibitors.list.update");
        finish();
    }

    @Override
    public void onInviteFailed(String msg) {
        stopProgressDialog();
        // The editor stays open after a failure, so the user can tap send again.
        showToast(msg);
    }

    @Override
    protected void onDestroy() {
        // The invite is cancelled before super.onDestroy.
        presenter.cancelInvite();
        super.onDestroy();
    }
}
