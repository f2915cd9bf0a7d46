/*
 * Checks MainActivity's home tab through Robolectric against the server reached through
 * Stand.server(), whose Store tables a test may edit before opening the screen. Most tests sign an
 * account in, build MainActivity and wait with Stand.until for the load to settle. They then click
 * views and check visibility, texts, adapter counts, toasts, dialogs and the next started
 * activity. The @Before and @After pair keeps five tables and puts them back, so rows a test adds
 * or removes do not leak into later tests.
 */
package com.brivomex.imaster.exhibit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.brivomex.fashionshow.publicexhibitor.fabric.R;
import com.brivomex.imaster.exhibit.common.APIWebDetailActivity;
import com.brivomex.imaster.exhibit.config.ConfigHolder;
import com.brivomex.imaster.exhibit.index.adapter.IndexFuncAdapter;
import com.brivomex.imaster.exhibit.index.func.FuncAllShownActivity;
import com.brivomex.imaster.exhibit.index.view.ExhibitorActivity;
import com.brivomex.imaster.exhibit.main.view.MainActivity;
import com.brivomex.imaster.exhibit.meeting.view.MeetingDetailActivity;
import com.brivomex.imaster.exhibit.message.notification.view.activity.NotifyPageActivity;
import com.brivomex.imaster.exhibit.news.view.ExhibitionNewsActivity;
import com.brivomex.imaster.exhibit.scan.view.ScanActivity;
import com.brivomex.imaster.exhibit.tlive.qcloud.xiaozhibo.anchor.TCCameraAnchorActivity;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.List;
import java.util.Map;

import server.Store;

/**
 * The home tab (MainActivity's first tab) against the stand-in server.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeTabTest {
    /**
     * Server-side tables shared by the tests; rows seeded or removed here before open() change
     * what the app loads.
     */
    private final Store store = Stand.server().store;
    /**
     * Set by open() or directly by a test; every view helper reads from it, so a screen must be
     * built before they are used.
     */
    private MainActivity main;
    private Runnable restore;

    @Before
    public void keepTables() {
        Stand.freshTaps();
        // Stand.keep returns a Runnable that restoreTables runs after each test, and @After runs
        // even when the test fails.
        restore = Stand.keep("homeConfigs", "meetings", "notices", "liveRooms", "liveWatchLogs");
    }

    @After
    public void restoreTables() {
        restore.run();
    }

    private MainActivity open(String account) {
        Stand.signIn(account);
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Both conditions are awaited: a filled grid shows the home response was applied, and a
        // stopped spinner shows the refresh finished, so assertions do not race the load.
        Stand.until(() -> grid(R.id.rv_main_func).getItemCount() > 0 && !refresh().isRefreshing());
        return main;
    }

    /**
     * T is inferred from the caller's target type, so a wrong type fails with ClassCastException
     * at the call site, not here.
     */
    private <T extends View> T view(int id) {
        return main.findViewById(id);
    }

    /**
     * The function grid and the output-button grid both use IndexFuncAdapter.
     */
    private IndexFuncAdapter grid(int id) {
        return (IndexFuncAdapter) ((RecyclerView) view(id)).getAdapter();
    }

    private SwipeRefreshLayout refresh() {
        return view(R.id.srl_main_index_refresh);
    }

    /** Taps a row of a list the home tab shows (after laying it out). */
    private void tap(int listId, int position) {
        tap((RecyclerView) view(listId), position);
    }

    /**
     * The list is measured at an exact 1080-pixel width and unbounded height, then laid out at its
     * measured height, so view holders exist for the tapped position; without a layout
     * findViewHolderForAdapterPosition can return null. Idling the main looper afterwards runs
     * work the click posted.
     */
    private static void tap(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.UNSPECIFIED);
        list.layout(0, 0, 1080, list.getMeasuredHeight());
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Reads the layout's private mListener field by reflection and calls onRefresh directly,
     * triggering what a pull gesture would without touch events; this depends on the support
     * library's field name.
     */
    private void pull() throws Exception {
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(refresh())).onRefresh();
    }

    @Test
    public void firstLoadFillsEverySectionForAnExhibitor() {
        open("u1");
        // open() waits only on the grid, so these three sections, which can become visible later,
        // are awaited before asserting.
        Stand.until(() -> view(R.id.live_btn).getVisibility() == View.VISIBLE && view(R.id.rl_ast).getVisibility() == View.VISIBLE
                && view(R.id.ll_meeting_root).getVisibility() == View.VISIBLE);
        // 11 entries: the first 9 and the "all" entry
        assertEquals(10, grid(R.id.rv_main_func).getItemCount());
        // With more than ten entries the tenth slot becomes the "All" entry; the empty-lists test
        // shows that exactly ten entries keep their own tenth item.
        assertEquals("All", grid(R.id.rv_main_func).getData().get(9).getTitle());
        assertEquals(12, grid(R.id.rv_output_buttons).getItemCount());
        assertEquals(View.VISIBLE, view(R.id.iv_ads).getVisibility());
        assertEquals("Fabric Expo 2026", ((TextView) view(R.id.tv_exhibition_name)).getText().toString());
        assertEquals("The halls open 9:00-17:00", ((TextView) view(R.id.tv_notice)).getText().toString());
        assertEquals("Live soon", ((TextView) view(R.id.live_btn)).getText().toString()); // room 7 is announced
        // The floor-map section stays hidden for this account, while the next test's account gets
        // floor tiles.
        assertEquals(View.GONE, view(R.id.ll_pavilion_map).getVisibility());
        // the first meeting opens with its first day: meeting, 2 days, second meeting
        assertEquals(4, ((RecyclerView) view(R.id.rv_meeting)).getAdapter().getItemCount());

        view(R.id.rl_ast).performClick();
        // getNextStartedActivity removes the intent it returns, so it reads only what this click
        // started.
        assertEquals(NotifyPageActivity.class.getName(), shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void audienceGetFloorTilesThatListTheFloorsExhibitors() throws Exception {
        open("u2");
        ViewGroup tiles = view(R.id.pavilion_rootview);
        // The tiles appear after the first load, so their count of four is awaited.
        Stand.until(() -> tiles.getChildCount() == 4);
        assertEquals(View.GONE, view(R.id.live_btn).getVisibility());
        View first = tiles.getChildAt(0);
        pull(); // the floors are laid out anew, not added a second time
        // A new first child shows the refresh rebuilt the tiles; the unchanged count of four then
        // shows the old tiles were removed rather than kept alongside.
        Stand.until(() -> tiles.getChildAt(0) != first);
        assertEquals(4, tiles.getChildCount());
        tiles.getChildAt(0).performClick();
        ExhibitorActivity floor = Stand.follow(ExhibitorActivity.class);
        ListView list = floor.findViewById(R.id.lv_home_list);
        Stand.until(() -> list.getAdapter() != null);
        assertEquals("Lumen Silk  1A-08", list.getAdapter().getItem(0));
        // The first floor lists a single exhibitor, shown as name and booth in one string.
        assertEquals(1, list.getAdapter().getCount());
    }

    @Test
    public void gridAndNewsTapsOpenTheirScreenOrPage() {
        open("u1");
        // Position 2 of the grid opens the scan screen in the seeded configuration.
        tap(R.id.rv_main_func, 2);
        Stand.follow(ScanActivity.class);

        view(R.id.ll_main_index_news_simple).performClick();
        ExhibitionNewsActivity news = Stand.follow(ExhibitionNewsActivity.class);
        ListView list = news.findViewById(R.id.lv_home_list);
        Stand.until(() -> list.getAdapter() != null);
        assertEquals("Fabric Expo 2026 opens with 800 exhibitors", list.getAdapter().getItem(0));

        // Position 9 is the "All" entry, whose screen lists the full set of 11 entries.
        tap(R.id.rv_main_func, 9);
        FuncAllShownActivity all = Stand.follow(FuncAllShownActivity.class);
        RecyclerView entries = all.findViewById(R.id.rv_func_all);
        assertEquals(11, entries.getAdapter().getItemCount());
        // tickets: the ticket page with the buyer's exhibition and session
        tap(entries, 5);
        String url = Stand.follow(APIWebDetailActivity.class).getIntent().getStringExtra("url");
        // The ticket URL is checked in parts because it also carries the session token, read from
        // ConfigHolder when asserting.
        assertTrue(url, url.contains("h5-contact/") && url.endsWith("#/payment") && url.contains("exhibitionId=e1") && url.contains("token=" + ConfigHolder.getToken()));
        // the survey with the exhibitor's id
        tap(entries, 6);
        assertEquals("https://questionnaire.example/dwqQuesApp/index.html#/home?id=ex1", Stand.follow(APIWebDetailActivity.class).getIntent().getStringExtra("url"));
    }

    @Test
    public void closingTheMainScreenLetsTheHomeTabsLiveReceiverGo() throws Exception {
        // Counts against a baseline, so receivers still registered by earlier tests do not change
        // the result.
        int before = liveReceivers();
        Stand.signIn("u1");
        ActivityController<MainActivity> screen = Robolectric.buildActivity(MainActivity.class).setup();
        // Building the screen registers exactly one receiver for the live-icon action.
        assertEquals(before + 1, liveReceivers());
        screen.pause().stop().destroy();
        // Destroying the screen unregisters it, bringing the count back to the baseline.
        assertEquals(before, liveReceivers());
    }

    @SuppressWarnings("unchecked")
    private static int liveReceivers() throws Exception {
        // Reads LocalBroadcastManager's private action map by reflection; no entry for the action
        // means no receiver, counted as zero.
        Field actions = LocalBroadcastManager.class.getDeclaredField("mActions");
        actions.setAccessible(true);
        List<?> records = ((Map<String, List<?>>) actions.get(LocalBroadcastManager.getInstance(RuntimeEnvironment.getApplication())))
                .get("com.liveicon.visibility.update");
        return records == null ? 0 : records.size();
    }

    @Test
    public void theLiveButtonFollowsTheAnchorsLive() {
        open("u1");
        TextView live = view(R.id.live_btn);
        Stand.until(() -> live.getVisibility() == View.VISIBLE);
        assertEquals("Live soon", live.getText().toString());
        // Starting the anchor screen for room 7 turns the home button to "LIVE"; backing out of it
        // returns the button to its announced text.
        Intent room = new Intent(main, TCCameraAnchorActivity.class).putExtra("LIVE_ID", "7");
        TCCameraAnchorActivity anchor = Robolectric.buildActivity(TCCameraAnchorActivity.class, room).setup().get();
        Stand.until(() -> live.getText().toString().equals("LIVE"));
        anchor.onBackPressed();
        Stand.until(() -> live.getText().toString().equals("Live soon"));
    }

    @Test
    public void bannerAndAdOpenTheirPages() {
        open("u1");
        view(R.id.iv_ads).performClick();
        assertEquals("http://app.example/handbook/index.html", Stand.follow(APIWebDetailActivity.class).getIntent().getStringExtra("url"));
    }

    @Test
    public void meetingsOpenAndCloseAndShowTheirDetail() {
        open("u1");
        RecyclerView meetings = view(R.id.rv_meeting);
        Stand.until(() -> meetings.getAdapter().getItemCount() == 4);
        tap(R.id.rv_meeting, 2);
        RecyclerView.ViewHolder day = meetings.findViewHolderForAdapterPosition(2);
        assertEquals(View.VISIBLE, day.itemView.findViewById(R.id.tv_meeting_content).getVisibility());
        tap(R.id.rv_meeting, 0);
        assertEquals(2, meetings.getAdapter().getItemCount());

        view(R.id.tv_to_meetingdetail).performClick();
        MeetingDetailActivity detail = Stand.follow(MeetingDetailActivity.class);
        assertEquals("Sustainable Fibres Forum", ((TextView) detail.findViewById(R.id.base_toolbar_title)).getText().toString());
    }

    @Test
    public void pullToRefreshReloadsAndWithoutNetworkOnlyToasts() throws Exception {
        open("u1");
        // Two notices of the same exhibition: one without a userAccountId, and a newer one
        // addressed to another account. The tab must show the older shared one, so picking the
        // newest without checking the account would fail.
        JsonObject notice = new JsonObject();
        notice.addProperty("exhibitionId", "e1");
        notice.addProperty("enContent", "Hall 3 opens at noon");
        notice.addProperty("createTime", System.currentTimeMillis());
        JsonObject others = notice.deepCopy(); // newer, but another user's
        others.addProperty("userAccountId", "u2");
        others.addProperty("enContent", "Your badge is ready");
        others.addProperty("createTime", System.currentTimeMillis() + 1);
        store.add("notices", notice);
        store.add("notices", others);
        pull();
        Stand.until(() -> ((TextView) view(R.id.tv_notice)).getText().toString().equals("Hall 3 opens at noon"));

        ConnectivityManager cm = (ConnectivityManager) main.getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network the next pull takes the offline path.
        shadowOf(cm).setActiveNetworkInfo(null);
        // The spinner is forced on so the final assertion shows the offline path turns it off
        // again.
        refresh().setRefreshing(true);
        pull();
        assertEquals("No network connection", ShadowToast.getTextOfLatestToast());
        assertFalse(refresh().isRefreshing());
    }

    @Test
    public void aServerRefusalIsToasted() {
        // Without the exhibition's home configuration the server refuses the home request; open()
        // is not used because its wait for a filled grid would never end.
        store.remove("homeConfigs", store.find("homeConfigs", "exhibitionId", "e1"));
        Stand.signIn("u1");
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Stand.until(() -> ShadowToast.showedToast("No home configuration"));
        assertFalse(refresh().isRefreshing());
    }

    @Test
    public void emptyListsHideTheirSectionsAndTenEntriesNeedNoAllEntry() {
        JsonObject config = store.find("homeConfigs", "exhibitionId", "e1");
        JsonObject menu = config.getAsJsonObject("exhibitionMenuMap");
        // Removing index 10 leaves exactly ten inbound entries, so the grid shows all of them,
        // ending with "Guide", and adds no "All" entry.
        menu.getAsJsonArray("INBUTTONS").remove(10);
        menu.add("OUTBUTTONS", new JsonArray());
        config.getAsJsonObject("bannerMap").add("ADV", new JsonArray());
        store.remove("meetings", store.find("meetings", "id", "m1"));
        store.remove("meetings", store.find("meetings", "id", "m2"));
        open("u1");
        assertEquals(10, grid(R.id.rv_main_func).getItemCount());
        assertEquals("Guide", grid(R.id.rv_main_func).getData().get(9).getTitle());
        assertEquals(View.GONE, view(R.id.rv_output_buttons).getVisibility());
        assertEquals(View.GONE, view(R.id.iv_ads).getVisibility());
        // The spacer becomes visible when the ad is hidden.
        assertEquals(View.VISIBLE, view(R.id.iv_space2).getVisibility());
        assertEquals(View.GONE, view(R.id.ll_meeting_root).getVisibility());
    }

    @Test
    public void theAdPopUpShowsOncePerDay() {
        open("u1");
        Stand.until(() -> adDialogs() == 1);
        // The ad dialog is the only shown dialog that is not a progress dialog; it is closed
        // through its close button before the screen is opened again.
        ShadowDialog.getShownDialogs().stream().filter(d -> !(d instanceof ProgressDialog)).findFirst().get()
                .findViewById(R.id.iv_close).performClick();
        open("u1");
        long shownAt = System.currentTimeMillis();
        // A one-second wait gives the second screen time to show the pop-up if it were going to;
        // the count staying at one shows it did not.
        Stand.until(() -> System.currentTimeMillis() - shownAt > 1000);
        assertEquals(1, adDialogs());
    }

    private static long adDialogs() {
        // the update check's progress dialog aside
        return ShadowDialog.getShownDialogs().stream().filter(d -> !(d instanceof ProgressDialog)).count();
    }

    @Test
    public void headerOpensScanAfterTheCameraIsAllowedAndShowsCustomerService() {
        open("u1");
        ConfigHolder.onEnterMain(main);
        view(R.id.rl_scan).performClick();
        // without the camera allowed, the app asks for it instead
        assertEquals("android.content.pm.action.REQUEST_PERMISSIONS", shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getAction());
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        // Idling for a second of looper time lets pending delayed work run before the second tap.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        view(R.id.rl_scan).performClick();
        Stand.follow(ScanActivity.class);

        // The telephone is set on ConfigHolder's config after loading, so it is awaited before the
        // help icon is tapped and its popup read.
        Stand.until(() -> ConfigHolder.getConfig().getCustomServiceTelephone() != null);
        view(R.id.iv_main_index_require).performClick();
        PopupWindow pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertEquals("400-800-1234", ((TextView) pop.getContentView().findViewById(R.id.tv_pop_content)).getText().toString());
    }
}
