/*
 * Drives the live-streaming screens under Robolectric against the store behind Stand.server(),
 * then checks both the views and the store rows the app wrote. Each test signs in and opens a
 * screen, either the live home TCMainActivity or a room through openRoom. It then clicks through
 * the screen and waits on view or store conditions with Stand.until. Before each test RxJava's
 * computation scheduler is replaced by a TestScheduler, so the room's poll runs only when a test
 * calls clock.triggerActions; the real scheduler comes back afterwards. Tests that edit store rows
 * undo the edits in finally blocks, so a failed assertion still leaves the rows as they were.
 */
package com.brivomex.imaster.exhibit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.brivomex.fashionshow.publicexhibitor.fabric.R;
import com.brivomex.imaster.exhibit.data.API;
import com.brivomex.imaster.exhibit.exhibit.view.activity.ExhibitDetailActivity;
import com.brivomex.imaster.exhibit.exhibitor.view.activity.ExhibitorDetailActivity;
import com.brivomex.imaster.exhibit.model.response.LiveDetailResponse;
import com.brivomex.imaster.exhibit.tlive.qcloud.xiaozhibo.anchor.TCCameraAnchorActivity;
import com.brivomex.imaster.exhibit.tlive.qcloud.xiaozhibo.audience.TCAudienceActivity;
import com.brivomex.imaster.exhibit.tlive.qcloud.xiaozhibo.main.videolist.adapter.TCLiveListAdapter;
import com.brivomex.imaster.exhibit.tlive.qcloud.xiaozhibo.main.videolist.view.TCLiveListFragment;
import com.brivomex.imaster.exhibit.tlive.qcloud.xiaozhibo.main.videolist.view.TCLiveTransitionActivity;
import com.brivomex.imaster.exhibit.tlive.qcloud.xiaozhibo.main.videolist.view.TCMainActivity;
import com.brivomex.imaster.exhibit.tlive.qcloud.xiaozhibo.main.videolist.view.TCReVideoListFragment;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.TestScheduler;
import server.Store;

@RunWith(RobolectricTestRunner.class)
public class LiveTest {
    private final TestScheduler clock = new TestScheduler();
    /**
     * Holds the rows the app reads and writes through its requests. Tests look rows up here, add
     * copies and remove them again.
     */
    private final Store store = Stand.server().store;

    /** Polls on a test clock; the fast-click guard forgets taps of earlier tests (whose clock ran ahead). */
    @Before
    public void pollOnATestClock() {
        // Every request for the computation scheduler gets this same clock, so delayed or periodic
        // work scheduled there waits for triggerActions.
        RxJavaPlugins.setComputationSchedulerHandler(scheduler -> clock);
        Stand.freshTaps();
    }

    @After
    public void realClock() {
        // Drops the scheduler handler so later test classes get the real computation scheduler
        // again.
        RxJavaPlugins.reset();
    }

    private JsonObject room(String id) {
        // Looks up a liveRooms row by its id, passed as a string such as "7". The finally blocks
        // edit the returned object in place and rely on later lookups seeing the change.
        return store.find("liveRooms", "id", id);
    }

    private List<JsonObject> rows(String table, String liveId, String userAccountId) {
        // Returns the rows of a table that belong to one live room and one account. Both fields
        // are read with getAsString, so they match as strings whatever JSON type they hold. Used
        // to count the liveWants and liveThumbs rows a tap created and to delete them afterwards.
        return store.where(table, r -> r.get("liveId").getAsString().equals(liveId) && r.get("userAccountId").getAsString().equals(userAccountId));
    }

    private static TCLiveTransitionActivity openRoom(int liveId) {
        // The room is chosen by an int liveId extra, for example 7 for a room that exists or 99
        // for one that does not.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TCLiveTransitionActivity.class).putExtra("liveId", liveId);
        TCLiveTransitionActivity room = Robolectric.buildActivity(TCLiveTransitionActivity.class, intent).setup().get();
        // && binds tighter than ||, so the wait ends in one of two cases. Either the sponsor title
        // is filled (the detail loaded), or the empty view's text is showing with its progress
        // hidden (the load failed). This lets openRoom serve both outcomes.
        Stand.until(() -> text(room, R.id.tv_sponsor_live_title).length() > 0 || shown(room, R.id.base_empty_text) && !shown(room, R.id.base_empty_progress));
        return room;
    }

    private static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    private static String text(Activity activity, int id) {
        return text(activity.getWindow().getDecorView(), id);
    }

    private static boolean shown(Activity activity, int id) {
        // isShown is false when the view or any of its ancestors is not visible, so a hidden
        // parent layout also counts as not shown.
        return activity.findViewById(id).isShown();
    }

    /** Lets a second pass (frames, the app's fast-click interval) go by. */
    private static void pass() {
        // Moves the main looper's clock forward one second and runs every message due in that
        // time, delayed ones included.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    private static void tap(View view) {
        // The pass before the click lets the fast-click interval since the last tap run out, so
        // the guard does not drop this click. The pass after runs the work the click posted.
        pass();
        view.performClick();
        pass();
    }

    private static List<String> names(RecyclerView list) {
        // Reads the live names in adapter order from the adapter's data list, not from laid-out
        // child views, so rows off screen are counted too.
        return ((TCLiveListAdapter) list.getAdapter()).getData().stream().map(LiveDetailResponse::getLiveName).collect(Collectors.toList());
    }

    @Test
    public void theLiveHomePagesFiltersMarksWantSeeAndShowsPlaybacks() {
        Stand.signIn("u2");
        // Twenty copies of room 9, with ids 100 to 119, make the list longer than its first page.
        // The finally block removes them.
        List<JsonObject> added = new ArrayList<>();
        for (int i = 0; i < 20; i++) {
            // deepCopy leaves the stored room 9 untouched when the copy's id is overwritten.
            JsonObject extra = room("9").deepCopy();
            extra.addProperty("id", 100 + i);
            added.add(store.add("liveRooms", extra));
        }
        try {
            TCMainActivity main = Robolectric.buildActivity(TCMainActivity.class).setup().get();
            RecyclerView list = main.findViewById(R.id.rv_live_list);
            // The first page is expected to hold 20 rooms, starting with the three existing rooms
            // asserted next, ahead of the copies.
            Stand.until(() -> names(list).size() == 20);
            assertEquals("[Autumn fabric collection launch, Sustainable fibres forum, Denim mill tour]", names(list).subList(0, 3).toString());
            // Scrolling to the last row loads the next page. With the 20 copies the total reaches
            // 23, so 3 more rows arrive.
            list.scrollToPosition(list.getAdapter().getItemCount() - 1);
            pass();
            Stand.until(() -> names(list).size() == 23);

            ViewGroup types = main.findViewById(R.id.ll_live_types);
            // The three type chips come with the list. The first chip filters it down to a single
            // room, room 7, which the want rows below refer to.
            Stand.until(() -> types.getChildCount() == 3);
            types.getChildAt(0).performClick();
            Stand.until(() -> names(list).size() == 1);
            pass();
            // Want-see on that row stores one liveWants row for room 7 and u2 and sets the item's
            // wantLive to 1.
            list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_live_item_want).performClick();
            Stand.until(() -> ((TCLiveListAdapter) list.getAdapter()).getItem(0).getWantLive() == 1);
            assertEquals(1, rows("liveWants", "7", "u2").size());
            // Lets the adapter rebind the row before its label is read.
            pass();
            assertEquals("Wanted", text(list.findViewHolderForAdapterPosition(0).itemView, R.id.tv_live_item_want));

            ((ViewGroup) main.findViewById(R.id.tabaaahost)).getChildAt(1).performClick();
            pass();
            // The playback tab brings in a TCReVideoListFragment. Its list has the same view id as
            // the live list, so it is looked up from this fragment's own view and not from the
            // activity.
            Fragment playback = main.getSupportFragmentManager().getFragments().stream().filter(f -> f instanceof TCReVideoListFragment).findFirst().get();
            RecyclerView played = playback.getView().findViewById(R.id.rv_live_list);
            Stand.until(() -> names(played).size() == 2);
            assertEquals("[Silk weaving masterclass, Opening ceremony]", names(played).toString());
            // After the tab switch the live list fragment is still in the manager but hidden. The
            // exact class comparison keeps any other fragment class, a subclass included, from
            // satisfying the check.
            assertTrue(main.getSupportFragmentManager().getFragments().stream().anyMatch(f -> f.getClass() == TCLiveListFragment.class && f.isHidden()));
        } finally {
            // Removes the twenty copies and u2's want rows, so later tests see the original rooms
            // and counts.
            added.forEach(r -> store.remove("liveRooms", r));
            rows("liveWants", "7", "u2").forEach(r -> store.remove("liveWants", r));
        }
    }

    @Test
    public void theAnchorsPollShowsTheEntryAndEnteringStartsTheLive() {
        // Signed in as u1, entering the room leads to TCCameraAnchorActivity.
        Stand.signIn("u1");
        TCLiveTransitionActivity room = openRoom(7);
        assertEquals("Coming soon", text(room, R.id.iv_live_button));
        assertFalse(shown(room, R.id.rl_to_go_live_layout));
        // Fires everything due on the test clock, which lets the room's poll run. Nothing on that
        // clock ran while the room was opening.
        clock.triggerActions();
        Stand.until(() -> shown(room, R.id.rl_to_go_live_layout));
        assertEquals("Live now", text(room, R.id.iv_live_button));
        try {
            tap(room.findViewById(R.id.rl_to_go_live_layout));
            // Entering closes the waiting room while the camera screen starts.
            assertTrue(room.isFinishing());
            Stand.follow(TCCameraAnchorActivity.class);
            // Starting the live writes liveState 2 to the stored room.
            Stand.until(() -> room("7").get("liveState").getAsInt() == 2);
        } finally {
            // Puts liveState back to 1 even when an assertion fails, because the other tests open
            // room 7 and read its state.
            room("7").addProperty("liveState", 1);
        }
    }

    @Test
    public void aViewerEntersOnceTheAnchorIsLiveThenLikesAndAddsTheCardOnce() {
        Stand.signIn("u2");
        // The returned Runnable is run in finally to restore the visitingCards table after the
        // card this test adds.
        Runnable cards = Stand.keep("visitingCards");
        TCLiveTransitionActivity room = openRoom(7);
        // Set after the room has opened, so only the poll below can notice that the anchor has
        // gone live.
        room("7").addProperty("liveState", 2);
        try {
            clock.triggerActions();
            Stand.until(() -> shown(room, R.id.rl_to_go_live_layout));
            assertEquals("Live now", text(room, R.id.iv_live_button));
            tap(room.findViewById(R.id.rl_to_go_live_layout));
            TCAudienceActivity player = Stand.follow(TCAudienceActivity.class);
            assertEquals("Playing rtmp://play.example/live/room7", text(player, R.id.tv_live_room_stream));

            player.findViewById(R.id.btn_live_like).performClick();
            // One like shows as "1 likes" in the info line and as exactly one liveThumbs row.
            Stand.until(() -> text(player, R.id.tv_live_room_info).contains("1 likes"));
            assertEquals(1, rows("liveThumbs", "7", "u2").size());
            player.findViewById(R.id.btn_live_card).performClick();
            Stand.until(() -> "Card added".equals(ShadowToast.getTextOfLatestToast()));
            // A second card tap must not add a second row. The toast changes to the already-added
            // message, and exactly one visitingCards row from u2 to u1 remains.
            player.findViewById(R.id.btn_live_card).performClick();
            Stand.until(() -> "Card already added".equals(ShadowToast.getTextOfLatestToast()));
            assertEquals(1, store.where("visitingCards", c -> c.get("from").getAsString().equals("u2")
                    && c.get("userId").getAsString().equals("u1")).size());
        } finally {
            room("7").addProperty("liveState", 1);
            cards.run();
        }
    }

    @Test
    public void wantSeeIsCountedOnceOnTheServer() {
        Stand.signIn("u2");
        TCLiveTransitionActivity room = openRoom(7);
        // Room 7 starts at 2 wants. One tap raises the count to 3 and stores one liveWants row.
        assertEquals("2", text(room, R.id.tv_live_want_count));
        try {
            tap(room.findViewById(R.id.ll_live_want));
            Stand.until(() -> "3".equals(text(room, R.id.tv_live_want_count)));
            assertEquals(1, rows("liveWants", "7", "u2").size());
            // A repeat tap gets a toast instead of a second row.
            tap(room.findViewById(R.id.ll_live_want));
            assertEquals("You already want to see this live", ShadowToast.getTextOfLatestToast());
        } finally {
            // Deleting u2's want rows brings the count back to 2 for other tests.
            rows("liveWants", "7", "u2").forEach(r -> store.remove("liveWants", r));
        }
    }

    @Test
    public void aFailedDetailShowsTheErrorAndItsRetryLoadsTheDetail() {
        Stand.signIn("u2");
        // No room has id 99, so the detail load fails and openRoom returns once the empty view
        // shows.
        TCLiveTransitionActivity room = openRoom(99);
        assertEquals("No such live", ShadowToast.getTextOfLatestToast());
        assertEquals("No such live", text(room, R.id.base_empty_text));
        // A copy of room 10 stored under id 99 makes the retry succeed with room 10's title.
        JsonObject late = room("10").deepCopy();
        late.addProperty("id", 99);
        store.add("liveRooms", late);
        try {
            // Tapping the empty view reloads the detail. The title fills in and the empty view
            // hides.
            room.findViewById(R.id.base_empty_view).performClick();
            Stand.until(() -> "Silk weaving masterclass".equals(text(room, R.id.tv_sponsor_live_title)));
            assertFalse(shown(room, R.id.base_empty_view));
        } finally {
            store.remove("liveRooms", late);
        }
    }

    @Test
    public void theRoomOpensItsSponsorAndProductsAndCopiesItsShareLink() {
        Stand.signIn("u2");
        TCLiveTransitionActivity room = openRoom(7);
        tap(room.findViewById(R.id.tv_live_exhibitor_detail));
        // Each tap starts an activity whose intent carries the tapped item's id: ex1 for the
        // sponsor, p2 for the product at position 1.
        assertEquals("ex1", Stand.follow(ExhibitorDetailActivity.class).getIntent().getStringExtra("exhibitor_id"));
        RecyclerView products = room.findViewById(R.id.recycler_live_exhibit_image);
        tap(products.findViewHolderForAdapterPosition(1).itemView);
        assertEquals("p2", Stand.follow(ExhibitDetailActivity.class).getIntent().getStringExtra("product_id"));

        // The share button opens a popup window. Child 3 of its content is the entry that copies
        // the link.
        tap(room.findViewById(R.id.tl_live_share_bg));
        ((ViewGroup) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()).getChildAt(3).performClick();
        ClipboardManager clipboard = (ClipboardManager) room.getSystemService(Context.CLIPBOARD_SERVICE);
        // The copied text is the live page URL with liveId 7 and exhibitionId e1 as query
        // parameters.
        assertEquals(API.PAGE_LIVE_RUL + "?liveId=7&exhibitionId=e1", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }
}
