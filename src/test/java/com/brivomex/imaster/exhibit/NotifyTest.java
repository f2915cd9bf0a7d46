/*
 * Checks the notification screens. NotifyPageActivity lists the notice types, NotifyListActivity
 * lists one type with paging and deletion, and NotifyInviteDetailActivity offers accept, refuse
 * and contact. Each test starts signed in as u1, with the notices table kept by Stand.keep in the
 * @Before and restored in the @After. The static helpers find a fragment's RecyclerView and wait
 * until it has rows or shows its empty view. They then lay it out at a fixed size so rows exist as
 * child views. Store checks read the notice rows directly to confirm what the app sent.
 */
package com.brivomex.imaster.exhibit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.brivomex.fashionshow.publicexhibitor.fabric.R;
import com.brivomex.imaster.exhibit.message.notification.view.activity.NotifyInviteDetailActivity;
import com.brivomex.imaster.exhibit.message.notification.view.activity.NotifyListActivity;
import com.brivomex.imaster.exhibit.message.notification.view.activity.NotifyPageActivity;
import com.brivomex.imaster.exhibit.splash.view.SplashActivity;
import com.brivomex.imaster.moblib.ui.ChatActivity;
import com.brivomex.imaster.exhibit.model.response.NoticeTypeData;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import server.Store;

/**
 * Notifications: the notice page's types, a typed list, the invite detail, against the stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class NotifyTest {
    private final Store store = Stand.server().store;
    private Runnable restore;

    @Before
    public void signIn() {
        // Clears the taps remembered from earlier tests before any click.
        Stand.freshTaps();
        restore = Stand.keep("notices");
        Stand.signIn("u1");
    }

    @After
    public void restoreNotices() {
        restore.run();
    }

    /** The fragment's list, laid out. */
    static RecyclerView list(Activity activity, int frame) {
        // The fragment's RecyclerView is the frame's first child.
        RecyclerView list = (RecyclerView) ((ViewGroup) activity.findViewById(frame)).getChildAt(0);
        // && binds tighter than ||, so the wait ends in one of two cases: rows are present, or the
        // empty view is visible with its progress gone. This covers both a filled and an empty
        // result.
        Stand.until(() -> list.getAdapter().getItemCount() > 0 || activity.findViewById(R.id.base_empty_view).getVisibility() == View.VISIBLE
                && activity.findViewById(R.id.base_empty_progress).getVisibility() == View.GONE);
        // A RecyclerView creates row views only when it is laid out. Without this, getChildAt
        // would return null.
        return layout(list);
    }

    static RecyclerView layout(RecyclerView list) {
        // An exact width and a tall upper bound on height let the list lay out rows beyond a
        // normal screen height. The list then takes its measured height.
        list.measure(View.MeasureSpec.makeMeasureSpec(320, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 320, list.getMeasuredHeight());
        return list;
    }

    static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    static String emptyText(Activity activity) {
        return text(activity.findViewById(R.id.base_empty_view), R.id.base_empty_text);
    }

    private NotifyInviteDetailActivity detail(String id) {
        NotifyInviteDetailActivity detail = open(NotifyInviteDetailActivity.class, "id", id);
        // The detail has loaded once its empty view is gone.
        Stand.until(() -> detail.findViewById(R.id.base_empty_view).getVisibility() == View.GONE);
        return detail;
    }

    static <T extends Activity> T open(Class<T> type, String... extras) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), type);
        // Extras come in key and value pairs, so "type", "SPONSOR" puts type=SPONSOR. An odd count
        // throws ArrayIndexOutOfBoundsException at the last key.
        for (int i = 0; i < extras.length; i += 2) {
            intent.putExtra(extras[i], extras[i + 1]);
        }
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    static int size(RecyclerView list) {
        // Counts the adapter's data list, which leaves out extra views such as the load-more
        // footer. It can therefore differ from the number of child views.
        return ((BaseQuickAdapter) list.getAdapter()).getData().size();
    }

    /**
     * Clicks the positive button of the most recent AlertDialog, then idles so the action it
     * started runs.
     */
    private void confirmLatestDialog() {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void noticePageListsTheTypesWithUnreadCountsAndATypeOpensItsList() {
        NotifyPageActivity page = Robolectric.buildActivity(NotifyPageActivity.class).setup().get();
        RecyclerView list = list(page, R.id.fl_notify_content);
        // six types newest first, then the to-do entry of pending invites
        assertEquals(7, size(list));
        // Child 1 is the invite type with one unread notice; child 4 shows no badge at all.
        View invites = list.getChildAt(1);
        assertEquals("邀约", text(invites, R.id.tv_notify_title));
        assertEquals("1", text(invites, R.id.mv_notify_unread));
        assertEquals(View.GONE, list.getChildAt(4).findViewById(R.id.mv_notify_unread).getVisibility());
        assertEquals("待办事项", text(list.getChildAt(6), R.id.tv_notify_title));

        invites.performClick();
        NotifyListActivity typed = Stand.follow(NotifyListActivity.class);
        RecyclerView rows = list(typed, R.id.fl_notify_container_content);
        assertEquals(3, size(rows));
        assertEquals("Awaiting your answer", text(rows.getChildAt(0), R.id.tv_notify_state));

        // a read detail sends the update: the page's count goes
        detail("nt2");
        // The page is still alive, so its adapter item changes in place when the detail reports
        // nt2 as read, and the unread count drops to 0.
        Stand.until(() -> ((NoticeTypeData) ((BaseQuickAdapter) list.getAdapter()).getItem(1)).getUnreadNum() == 0);
    }

    @Test
    public void aTypedListPagesTenAtATimeUntilTheLastPage() {
        // Adds fourteen SPONSOR notices in e1. The assertions below expect 15 rows for the type in
        // total.
        for (int i = 0; i < 14; i++) {
            JsonObject row = new JsonObject();
            row.addProperty("exhibitionId", "e1");
            row.addProperty("noticeType", "SPONSOR");
            // createTime falls by one for each row, so every row has its own time and their order
            // is fixed.
            row.addProperty("createTime", 1700000000000L - i);
            row.addProperty("content", "Notice " + i);
            store.add("notices", row);
        }
        NotifyListActivity typed = open(NotifyListActivity.class, "type", "SPONSOR");
        RecyclerView rows = list(typed, R.id.fl_notify_container_content);
        // The first page holds ten rows. The remaining five load without a scroll, making 10 + 5 =
        // 15.
        assertEquals(10, size(rows));
        Stand.until(() -> size(rows) == 15);
        // After the last page a "No more" footer follows the 15 data rows as child 15. Layout is
        // run again so the new rows and the footer exist as children.
        assertEquals("No more", ((TextView) layout(rows).getChildAt(15)).getText().toString());
    }

    @Test
    public void acceptingAnInviteStoresTheAnswerAndMarksTheNoticeRead() {
        NotifyInviteDetailActivity detail = detail("nt2");
        // Opening the detail has already marked the notice seen on the server.
        assertEquals("true", store.find("notices", "id", "nt2").get("seen").getAsString());
        detail.findViewById(R.id.tv_notice_detail_agree).performClick();
        // Accepting opens a confirmation dialog, and its positive button sends the answer.
        confirmLatestDialog();
        // The confirmation text view can be found only after the answer succeeds, so its lookup
        // returning non-null marks the end.
        Stand.until(() -> detail.findViewById(R.id.message_tv_notify_detail_confirm) != null);
        assertEquals("APPROVE", store.find("notices", "id", "nt2").get("verifyState").getAsString());
        assertEquals("You accepted this invitation", text(detail.getWindow().getDecorView(), R.id.message_tv_notify_detail_confirm));
    }

    @Test
    public void refusingAnInviteStoresTheAnswerAndAnAnsweredInviteIsRefusedByTheServer() {
        NotifyInviteDetailActivity detail = detail("nt2");
        View refuse = detail.findViewById(R.id.tv_notice_detail_refuse);
        // Changed after the detail loaded, so the screen still offers the buttons but the server
        // already sees the invite as answered and refuses.
        store.find("notices", "id", "nt2").addProperty("verifyState", "APPROVE");
        refuse.performClick();
        Stand.until(() -> "The invite has been answered".equals(ShadowToast.getTextOfLatestToast()));
        // Back at PENDING, the same refuse button succeeds and stores DISAPPROVE.
        store.find("notices", "id", "nt2").addProperty("verifyState", "PENDING");
        refuse.performClick();
        Stand.until(() -> detail.findViewById(R.id.message_tv_notify_detail_confirm) != null);
        assertEquals("DISAPPROVE", store.find("notices", "id", "nt2").get("verifyState").getAsString());
        assertEquals("You declined this invitation", text(detail.getWindow().getDecorView(), R.id.message_tv_notify_detail_confirm));
    }

    @Test
    public void withoutAnIdTheDetailLeavesThroughTheSplashWithoutLoading() {
        // Started with no id extra.
        NotifyInviteDetailActivity detail = Robolectric.buildActivity(NotifyInviteDetailActivity.class).setup().get();
        assertTrue(detail.isFinishing());
        assertEquals(SplashActivity.class.getName(), shadowOf(detail).getNextStartedActivity().getComponent().getClassName());
        // The empty view stays hidden because no load was started.
        assertEquals(View.GONE, detail.findViewById(R.id.base_empty_view).getVisibility());
    }

    @Test
    public void theContactButtonOpensAChatWithTheInviter() {
        NotifyInviteDetailActivity detail = detail("nt2");
        detail.findViewById(R.id.tv_call_customer_service).performClick();
        ChatActivity chat = Stand.follow(ChatActivity.class);
        // The chat opens with nt2's inviter, u2, as its account.
        assertEquals("u2", chat.getIntent().getStringExtra("account"));
    }

    @Test
    public void aDeletedNoticeLeavesTheListAndTheStore() {
        NotifyListActivity typed = open(NotifyListActivity.class, "type", "SCHEDULE");
        RecyclerView rows = list(typed, R.id.fl_notify_container_content);
        // Deletion asks for confirmation first. Afterwards nt6 is gone from the store and the
        // list, now empty, shows its empty view.
        rows.getChildAt(0).findViewById(R.id.tv_notify_delete).performClick();
        confirmLatestDialog();
        Stand.until(() -> typed.findViewById(R.id.base_empty_view).getVisibility() == View.VISIBLE);
        assertNull(store.find("notices", "id", "nt6"));
        assertEquals("No data", emptyText(typed));
    }

    @Test
    public void noNoticesShowsNoDataAndAnUnknownNoticeShowsTheServersRefusal() {
        // Moving every notice to exhibition e2 leaves nothing for u1's page. The @After restore
        // puts the rows back.
        store.table("notices").forEach(r -> r.getAsJsonObject().addProperty("exhibitionId", "e2"));
        NotifyPageActivity page = Robolectric.buildActivity(NotifyPageActivity.class).setup().get();
        list(page, R.id.fl_notify_content);
        assertEquals("No data", emptyText(page));

        NotifyInviteDetailActivity detail = open(NotifyInviteDetailActivity.class, "id", "nt2");
        // With nt2 moved out of the exhibition, the detail shows the error text with a retry and
        // stays open.
        Stand.until(() -> emptyText(detail).equals("Network error, tap to retry"));
        assertFalse(detail.isFinishing());
    }
}
