/*
 * Follows an invite across two accounts. The audience account filters the exhibitor list to one
 * exhibitor, opens two invitation editors for the same row, sends from the first and sees the
 * second refused. The exhibitor account then finds the invite among its notices, approves it
 * through a confirmation dialog and opens a chat with the inviter. Row layout and text reading
 * reuse NotifyTest's static helpers, and the invites and notices tables are kept at the start and
 * restored in finally. Rows in the statistics table confirm that the invite and the chat were
 * recorded.
 */
package com.brivomex.imaster.exhibit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.brivomex.fashionshow.publicexhibitor.fabric.R;
import com.brivomex.imaster.exhibit.exhibitor.adapter.ExhibitorAdapter;
import com.brivomex.imaster.exhibit.exhibitor.view.activity.FilterExhibitorActivity;
import com.brivomex.imaster.exhibit.invite.view.InvitationEditActivity;
import com.brivomex.imaster.exhibit.message.notification.view.activity.NotifyInviteDetailActivity;
import com.brivomex.imaster.exhibit.message.notification.view.activity.NotifyListActivity;
import com.brivomex.imaster.exhibit.message.notification.view.activity.NotifyPageActivity;
import com.brivomex.imaster.exhibit.model.request.StasticsRequest;
import com.brivomex.imaster.moblib.ui.ChatActivity;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import server.Json;
import server.Store;

/**
 * An invite sent from the exhibitor list reaches the invited exhibitor's notices, who accepts it.
 */
@RunWith(RobolectricTestRunner.class)
public class InviteTest {
    /**
     * Server-side tables read to check invites, notices and statistics.
     */
    private final Store store = Stand.server().store;

    private static View inviteButton(RecyclerView rows) {
        // NotifyTest.layout lays the list out first so the first row has a view holder to read the
        // button from.
        return NotifyTest.layout(rows).findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_exhibitor_item_invite);
    }

    /**
     * Both editors are opened from the same first row before either sends, so each holds the same
     * pending invite.
     */
    private InvitationEditActivity openEditor(RecyclerView rows) {
        Stand.freshTaps();
        inviteButton(rows).performClick();
        return Stand.follow(InvitationEditActivity.class);
    }

    private boolean stat(String event, String about) {
        // True when any statistics row has the event and a prop object whose userId equals about;
        // rows without prop are skipped before Json.str reads it.
        return !store.where("statistics", r -> Json.str(r, "event").equals(event)
                && r.has("prop") && Json.str(r.getAsJsonObject("prop"), "userId").equals(about)).isEmpty();
    }

    @Test
    public void anInviteFromTheExhibitorListReachesTheExhibitorWhoAcceptsIt() {
        Runnable restore = Stand.keep("invites", "notices");
        try {
            Stand.signIn("u2");
            // With the seeded invite removed, the later lookup of invites from u2 finds only the
            // one sent here.
            store.remove("invites", store.find("invites", "id", "i1")); // Anna's seeded invite of Brightweave
            Intent search = new Intent(RuntimeEnvironment.getApplication(), FilterExhibitorActivity.class).putExtra("filterCode", "Brightweave");
            FilterExhibitorActivity list = Robolectric.buildActivity(FilterExhibitorActivity.class, search).setup().get();
            RecyclerView rows = list.findViewById(R.id.rv_exhibit_content);
            ExhibitorAdapter adapter = (ExhibitorAdapter) rows.getAdapter();
            // The filter code narrows the list to a single exhibitor, awaited before its row is
            // used.
            Stand.until(() -> adapter.getData().size() == 1);

            // two editors of the same invite: the first sends it, the second is refused and stays
            InvitationEditActivity editor = openEditor(rows);
            InvitationEditActivity again = openEditor(rows);
            editor.findViewById(R.id.btn_invite_send).performClick();
            Stand.until(editor::isFinishing);
            assertEquals("Invitation sent", ShadowToast.getTextOfLatestToast());
            // The row's invited flag updates after the send, and only then does the button read
            // "Invited".
            Stand.until(() -> adapter.getData().get(0).isInvite());
            assertEquals("Invited", NotifyTest.text(NotifyTest.layout(rows).getChildAt(0), R.id.tv_exhibitor_item_invite));
            // Sending also records an invite statistic about the exhibitor.
            Stand.until(() -> stat(StasticsRequest.EVENT_INVITE, "ex1"));
            again.findViewById(R.id.btn_invite_send).performClick();
            // The server refuses a second invite of the same exhibitor; the editor shows the
            // refusal and stays open.
            Stand.until(() -> "Already invited".equals(ShadowToast.getTextOfLatestToast()));
            assertFalse(again.isFinishing());

            // the exhibitor's account finds it unread among its invites and accepts it
            Stand.signIn("u1");
            // NotifyTest.list returns the notice-type list laid out so its children can be read.
            RecyclerView types = NotifyTest.list(Robolectric.buildActivity(NotifyPageActivity.class).setup().get(), R.id.fl_notify_content);
            assertEquals("邀约", NotifyTest.text(types.getChildAt(0), R.id.tv_notify_title));
            assertEquals("2", NotifyTest.text(types.getChildAt(0), R.id.mv_notify_unread));
            types.getChildAt(0).performClick();
            RecyclerView invites = NotifyTest.list(Stand.follow(NotifyListActivity.class), R.id.fl_notify_container_content);
            assertEquals("Anna Berg of Nordic Apparel invites you to meet", NotifyTest.text(invites.getChildAt(0), R.id.tv_notify_content));
            assertEquals("Awaiting your answer", NotifyTest.text(invites.getChildAt(0), R.id.tv_notify_state));
            invites.getChildAt(0).performClick();
            NotifyInviteDetailActivity detail = Stand.follow(NotifyInviteDetailActivity.class);
            // The agree button is awaited because the detail content loads after the screen opens.
            Stand.until(() -> detail.findViewById(R.id.tv_notice_detail_agree) != null);
            detail.findViewById(R.id.tv_notice_detail_agree).performClick();
            ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            // Idling runs the callbacks the positive button posted, which send the approval.
            shadowOf(Looper.getMainLooper()).idle();
            JsonObject invite = store.where("invites", i -> Json.str(i, "from").equals("u2")).get(0);
            JsonObject notice = store.find("notices", "businessId", Json.str(invite, "id"));
            // The notice tied to the new invite through businessId is polled until its state reads
            // APPROVE.
            Stand.until(() -> Json.str(notice, "verifyState").equals("APPROVE"));

            // its contact is the inviter's chat
            Stand.freshTaps();
            // On this screen the contact button opens ChatActivity addressed to the inviter's
            // account, and a chat statistic about that account is recorded.
            detail.findViewById(R.id.tv_call_customer_service).performClick();
            assertEquals("u2", Stand.follow(ChatActivity.class).getIntent().getStringExtra("account"));
            Stand.until(() -> stat(StasticsRequest.EVENT_IM, "u2"));
        } finally {
            restore.run();
        }
    }
}
