/*
 * Tests the exhibitor search list and the business circle screen against the Store of
 * Stand.server(), signing in per test as u1 or u2. Each test starts with fresh tap guards and a
 * snapshot of the collections, invites and demands tables from Stand.keep; the returned Runnable,
 * run after the test, puts them back, so rows added by collects, invites and posts do not leak
 * between tests. search() opens the list for a keyword, and homeSearch() reaches it through the
 * home search dialog. The row() helpers lay a RecyclerView out so a row's child views exist, and
 * tap() clicks a view and advances the main looper a second so the click's work runs.
 */
package com.brivomex.imaster.exhibit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.brivomex.fashionshow.publicexhibitor.fabric.R;
import com.brivomex.imaster.exhibit.entity.InvitationIntentExtra;
import com.brivomex.imaster.exhibit.exhibitor.adapter.ExhibitorAdapter;
import com.brivomex.imaster.exhibit.exhibitor.view.activity.ExhibitorDetailActivity;
import com.brivomex.imaster.exhibit.exhibitor.view.activity.FilterExhibitorActivity;
import com.brivomex.imaster.exhibit.filter.view.FilterV2Activity;
import com.brivomex.imaster.exhibit.invite.view.InvitationEditActivity;
import com.brivomex.imaster.exhibit.kotlin.employee.view.EmployeeListActivity;
import com.brivomex.imaster.exhibit.main.view.MainActivity;
import com.brivomex.imaster.exhibit.message.exhibitors.adapter.TranslateMenuAdapter;
import com.brivomex.imaster.exhibit.message.exhibitors.model.PhotoInfo;
import com.brivomex.imaster.exhibit.message.exhibitors.view.activity.ExhibitorsActivity;
import com.brivomex.imaster.exhibit.message.exhibitors.view.activity.PicScanActivity;
import com.brivomex.imaster.exhibit.model.response.ExhibitorCircleData;
import com.brivomex.imaster.exhibit.utils.broadcast.AppBroadcastHelper;
import com.brivomex.video.video.VideoPlayerActivity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

import server.Json;
import server.Store;

/**
 * The exhibitor list (search results) and the business circle against the stand-in server.
 */
@RunWith(RobolectricTestRunner.class)
public class ExhibitorsTest {
    /**
     * The server's tables, used for expected values and for checking writes.
     */
    private final Store store = Stand.server().store;
    /**
     * Set in keepTables and run in restoreTables; it restores the tables Stand.keep was given.
     */
    private Runnable restore;

    @Before
    public void keepTables() {
        Stand.freshTaps();
        // Only these three tables are restored; the tests here also write collections, invites and
        // demands rows.
        restore = Stand.keep("collections", "invites", "demands");
    }

    @After
    public void restoreTables() {
        restore.run();
    }

    private static FilterExhibitorActivity search(String keyword) {
        // The keyword goes in the filterCode extra; an empty keyword lists all exhibitors.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FilterExhibitorActivity.class).putExtra("filterCode", keyword);
        FilterExhibitorActivity list = Robolectric.buildActivity(FilterExhibitorActivity.class, intent).setup().get();
        ViewGroup state = list.findViewById(R.id.ev_main_exhibitor_state);
        // Waits until either the state view is gone, as when rows are shown, or its first child is
        // gone, which the no-results test pairs with a visible state view.
        Stand.until(() -> state.getVisibility() == View.GONE || state.getChildAt(0).getVisibility() == View.GONE);
        return list;
    }

    /** The home tab's search bar: the keyword typed into its dialog (the home's pop-up may show over it), then the list. */
    static FilterExhibitorActivity homeSearch(MainActivity main, String keyword) {
        // MineTest's tap clicks the search bar on the main screen.
        MineTest.tap(main, R.id.rv_main_tool_search);
        // The last AlertDialog shown is taken as the search dialog, since another dialog may have
        // been shown before it; get() throws if no AlertDialog was shown.
        AlertDialog dialog = (AlertDialog) ShadowDialog.getShownDialogs().stream().filter(d -> d instanceof AlertDialog).reduce((a, b) -> b).get();
        ((EditText) ((ViewGroup) dialog.findViewById(R.id.custom)).getChildAt(0)).setText(keyword);
        // Positive button submits the keyword, and the list screen it starts is followed.
        tap(dialog.getButton(DialogInterface.BUTTON_POSITIVE));
        return Stand.follow(FilterExhibitorActivity.class);
    }

    private static ExhibitorAdapter adapter(FilterExhibitorActivity list) {
        // The cast assumes the content list uses ExhibitorAdapter.
        return (ExhibitorAdapter) ((RecyclerView) list.findViewById(R.id.rv_exhibit_content)).getAdapter();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** Lays the whole list out (its load-more row too) and gives a row's child view. */
    private static View row(RecyclerView list, int position, int id) {
        // An exact 1080 width with an UNSPECIFIED height lets the list measure as tall as all its
        // rows.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.UNSPECIFIED);
        list.layout(0, 0, 1080, list.getMeasuredHeight());
        // findViewHolderForAdapterPosition gives null for a row that is not laid out, which would
        // throw here.
        return list.findViewHolderForAdapterPosition(position).itemView.findViewById(id);
    }

    private static View row(FilterExhibitorActivity list, int position, int id) {
        return row((RecyclerView) list.findViewById(R.id.rv_exhibit_content), position, id);
    }

    private static void tap(View view) {
        view.performClick();
        // Advancing the clock a second runs the work the click posted and moves the clock past any
        // click guard.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    private static List<String> names(FilterExhibitorActivity list) {
        // The names are in adapter order, which the sort checks rely on.
        return adapter(list).getData().stream().map(e -> e.getName()).collect(Collectors.toList());
    }

    @Test
    public void homeSearchListsPagesAndSortsAcrossPages() {
        Stand.signIn("u2");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // A single space searches all exhibitors, as the title "All exhibitors" confirms.
        FilterExhibitorActivity list = homeSearch(main, " ");
        int total = store.table("exhibitors").size();
        // The first page holds 20 rows, while the count text already shows the full total.
        Stand.until(() -> adapter(list).getData().size() == 20);
        assertEquals(total + " exhibitors", text(list, R.id.tv_main_exhibit_count));
        assertEquals("Results: All exhibitors", text(list, R.id.tv_title_name));
        // Laying out the rows reaches the load-more row, which asks for the next page, until all
        // stored exhibitors are loaded.
        row(list, 0, R.id.tv_item_name);
        Stand.until(() -> adapter(list).getData().size() == total);

        // Z-A: the second page continues the order
        tap(list.findViewById(R.id.tv_main_tool_az_2));
        // The tab label turns from A–Z to Z–A on the first tap, and the list reloads from a first
        // page of 20.
        assertEquals("Z–A", text(list, R.id.tv_main_tool_az_2));
        Stand.until(() -> adapter(list).getData().size() == 20);
        assertEquals("Tidal Jersey", names(list).get(0));
        row(list, 0, R.id.tv_item_name);
        Stand.until(() -> adapter(list).getData().size() == total);
        List<String> names = names(list);
        assertEquals("Aurora Denim", names.get(total - 1));
        // Full Z–A order from "Tidal Jersey" to "Aurora Denim" with no duplicate names shows the
        // second page continued the sort without repeating rows.
        assertEquals(total, names.stream().distinct().count());

        // most popular first; the A-Z tab goes back to its first state
        tap(list.findViewById(R.id.tv_main_tool_guanzhudu));
        // Sorting by popularity returns the A–Z tab to its first label.
        assertEquals("A–Z", text(list, R.id.tv_main_tool_az_2));
        Stand.until(() -> adapter(list).getData().size() == 20);
        // The highest pageView in the table, with a missing pageView counted as 0; the first row
        // must have it, though a tie lets any of the tied exhibitors come first.
        int top = store.table("exhibitors").asList().stream().mapToInt(e -> e.getAsJsonObject().has("pageView") ? e.getAsJsonObject().get("pageView").getAsInt() : 0).max().getAsInt();
        String first = adapter(list).getData().get(0).getId();
        assertEquals(top, store.find("exhibitors", "id", first).get("pageView").getAsInt());
    }

    @Test
    public void aKeywordFromTheHomeBarAndALabelFromTheTitleBar() {
        Stand.signIn("u1");
        FilterExhibitorActivity list = homeSearch(Robolectric.buildActivity(MainActivity.class).setup().get(), "velvet");
        Stand.until(() -> !adapter(list).getData().isEmpty());
        // Only "Sable Velvet" matches "velvet", and the title echoes the keyword.
        assertEquals(Arrays.asList("Sable Velvet"), names(list));
        assertEquals("Results: velvet", text(list, R.id.tv_title_name));

        // the title bar's Filter: the list's label page; the chosen label narrows the list
        FilterExhibitorActivity all = search("");
        tap(all.findViewById(R.id.tv_search_result_filter));
        ShadowActivity.IntentForResult request = shadowOf(all).getNextStartedActivityForResult();
        FilterV2Activity picker = Robolectric.buildActivity(FilterV2Activity.class, request.intent).setup().get();
        ListView labels = picker.findViewById(R.id.lv_filter_labels);
        Stand.until(() -> labels.getAdapter() != null);
        // Label position 1 is "Exhibitor type · Trader", the label picked on the next line.
        assertEquals("Exhibitor type · Trader", labels.getItemAtPosition(1));
        labels.performItemClick(null, 1, 0);
        // The picker's result code and intent are passed back to the list as onActivityResult
        // would receive them.
        shadowOf(all).receiveResult(request.intent, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        // The expected set is the exhibitors whose tagIds hold a5, which the picked label must
        // select; both sides are sorted, so the list's own order does not matter.
        List<String> traders = store.where("exhibitors", e -> e.has("tagIds") && e.getAsJsonArray("tagIds").contains(new JsonPrimitive("a5")))
                .stream().map(e -> Json.str(e, "name")).sorted().collect(Collectors.toList());
        // The count text is the condition, since it changes only once the filtered load has
        // arrived.
        Stand.until(() -> text(all, R.id.tv_main_exhibit_count).equals(traders.size() + " exhibitors"));
        assertEquals(traders, names(all).stream().sorted().collect(Collectors.toList()));

        // a sort then: its later pages continue the same list
        tap(all.findViewById(R.id.tv_main_tool_az_2));
        Stand.until(() -> adapter(all).getData().size() == 20);
        row(all, 0, R.id.tv_item_name);
        int total = store.table("exhibitors").size();
        // After this sort the load runs up to the size of the whole exhibitors table, with "Aurora
        // Denim" last in Z–A order.
        Stand.until(() -> adapter(all).getData().size() == total);
        assertEquals("Aurora Denim", names(all).get(total - 1));
    }

    @Test
    public void aSearchWithoutResultsShowsTheEmptyView() {
        Stand.signIn("u2");
        FilterExhibitorActivity list = search("no such mill");
        // With no match the state view stays visible, the count reads 0 and the adapter holds no
        // rows.
        assertEquals(View.VISIBLE, list.findViewById(R.id.ev_main_exhibitor_state).getVisibility());
        assertEquals("0 exhibitors", text(list, R.id.tv_main_exhibit_count));
        assertTrue(adapter(list).getData().isEmpty());
        // Child 1 of the state view holds the empty message.
        assertEquals("No data", ((TextView) ((ViewGroup) list.findViewById(R.id.ev_main_exhibitor_state)).getChildAt(1)).getText().toString());
    }

    @Test
    public void collectPersistsAndIsTakenBack() {
        Stand.signIn("u2");
        FilterExhibitorActivity list = search("Lumen");
        // "Lumen" matches one exhibitor, ex3, which the collection row below refers to.
        assertEquals(1, adapter(list).getData().size());
        tap(row(list, 0, R.id.rl_collection));
        // The row's collected flag flips only after the server call returns.
        Stand.until(() -> adapter(list).getData().get(0).getCollected());
        JsonObject row = store.find("collections", "subjectId", "ex3");
        assertEquals("u2", Json.str(row, "owner"));
        assertEquals("exhibitor", Json.str(row, "type"));
        // ♥ marks a collected exhibitor in the row.
        assertEquals("♥", ((TextView) row(list, 0, R.id.tv_item_collect)).getText().toString());

        // a fresh list shows it collected; a second tap removes it
        FilterExhibitorActivity again = search("Lumen");
        // A new list reads the collected state from the server, so the row written above must show
        // up here.
        assertTrue(adapter(again).getData().get(0).getCollected());
        tap(row(again, 0, R.id.rl_collection));
        Stand.until(() -> !adapter(again).getData().get(0).getCollected());
        // find gives null once the second tap has deleted the collections row.
        assertNull(store.find("collections", "subjectId", "ex3"));
    }

    @Test
    public void aRowOpensTheDetailAndItsChatTheReceptionists() {
        Stand.signIn("u2");
        FilterExhibitorActivity list = search("Lumen");
        RecyclerView rows = list.findViewById(R.id.rv_exhibit_content);
        // Lays the list out so the row's holder exists before its item view is tapped.
        row(rows, 0, R.id.tv_item_name);
        tap(rows.findViewHolderForAdapterPosition(0).itemView);
        // Tapping the row opens the exhibitor detail with ex3 under exhibitor_id.
        assertEquals("ex3", Stand.follow(ExhibitorDetailActivity.class).getIntent().getStringExtra("exhibitor_id"));
        tap(row(list, 0, R.id.tv_exhibitor_item_message));
        // The message button opens the employee list for ex3 under actorId.
        assertEquals("ex3", Stand.follow(EmployeeListActivity.class).getIntent().getStringExtra("actorId"));
    }

    @Test
    public void inviteOpensTheEditorUnlessInvitedOrOffline() {
        Stand.signIn("u2");
        FilterExhibitorActivity list = search("Lumen");
        tap(row(list, 0, R.id.tv_exhibitor_item_invite));
        InvitationEditActivity editor = Stand.follow(InvitationEditActivity.class);
        // The editor receives an InvitationIntentExtra whose id is the exhibitor, ex3.
        assertEquals("ex3", ((InvitationIntentExtra) editor.getIntent().getSerializableExtra("invitation")).getId());

        // invited meanwhile: the list update broadcast reloads the row, which then takes no invite
        JsonObject invite = new JsonObject();
        invite.addProperty("from", "u2");
        invite.addProperty("userId", "ex3");
        store.add("invites", invite);
        // Sending the list update broadcast reloads the rows, so the new invites row is read and
        // the row's invite flag turns on.
        AppBroadcastHelper.getInstance().send(list, "com.exhibitors.list.update");
        Stand.until(() -> adapter(list).getData().get(0).isInvite());
        assertEquals("Invited", ((TextView) row(list, 0, R.id.tv_exhibitor_item_invite)).getText().toString());
        tap(row(list, 0, R.id.tv_exhibitor_item_invite));
        // A row already marked invited starts no activity.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());

        // offline: not invited, nothing opens
        FilterExhibitorActivity other = search("Nordwool");
        // With no active network on a row not invited, the invite tap still starts nothing.
        shadowOf((ConnectivityManager) other.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        tap(row(other, 0, R.id.tv_exhibitor_item_invite));
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    @Test
    public void mediaSlotsOpenTheTappedPictureOrTheVideo() {
        Stand.signIn("u2");
        FilterExhibitorActivity list = search("Cotton Crest");
        // Tapping the second picture slot opens the viewer on that picture alone, so the subtitle
        // reads "1 / 1" and its only URL is imageUrls.get(1).
        tap(row(list, 0, R.id.iv_item_image_second));
        PicScanActivity viewer = Stand.follow(PicScanActivity.class);
        assertEquals("1 / 1", text(viewer, R.id.base_toolbar_subtitle));
        assertEquals(adapter(list).getData().get(0).getImageUrls().get(1), ((PhotoInfo) viewer.getIntent().getSerializableExtra("photoInfo")).getUrls().get(0));

        FilterExhibitorActivity video = search("Bamboo Loom");
        tap(row(video, 0, R.id.fl_item_video_root));
        Intent player = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(VideoPlayerActivity.class.getName(), player.getComponent().getClassName());
        // The player is started with the video's full URL, which ends in the stored file name.
        assertTrue(player.getStringExtra("url").endsWith("files/bamboo.mp4"));
    }

    @Test
    public void circleLikeAndCommentPersist() {
        Stand.signIn("u1");
        // A post by the visitor u2 with createTime 0, which makes it the oldest, so the circle
        // shows it as the last row.
        JsonObject visitorPost = new JsonObject();
        visitorPost.addProperty("exhibitionId", "e1");
        visitorPost.addProperty("userAccountId", "u2");
        visitorPost.addProperty("createTime", 0);
        store.add("demands", visitorPost);
        ExhibitorsActivity circle = Robolectric.buildActivity(ExhibitorsActivity.class).setup().get();
        RecyclerView list = circle.findViewById(R.id.rv_exhibitors_circle);
        // An unchecked cast; the adapter's items are read as ExhibitorCircleData.
        BaseQuickAdapter<ExhibitorCircleData, ?> adapter = (BaseQuickAdapter<ExhibitorCircleData, ?>) list.getAdapter();
        // The circle has loaded once it holds one item per demands row, the added post included.
        Stand.until(() -> adapter.getData().size() == store.table("demands").size());
        ExhibitorCircleData post = adapter.getData().get(0);
        // Each item's commercialDistrictId is the id of its demands row, which ties the first item
        // to the stored post it came from.
        JsonObject stored = store.find("demands", "id", post.getCommercialDistrictId());
        assertEquals(Json.str(stored, "content"), post.getContent());

        tap(row(list, 0, R.id.al_item_exhibitors_follow));
        Stand.until(() -> adapter.getData().get(0).isLiked());
        // The like adds u1 to the stored post's likes, and the row's count shows 1.
        assertTrue(stored.getAsJsonArray("likes").contains(new JsonPrimitive("u1")));
        assertEquals("1", ((TextView) row(list, 0, R.id.tv_support_count_text)).getText().toString());

        tap(row(list, 0, R.id.al_message_pl_icon));
        // The comment button opens the comment bar for that post.
        assertEquals(View.VISIBLE, circle.findViewById(R.id.ll_circle_comment).getVisibility());
        ((EditText) circle.findViewById(R.id.et_circle_comment)).setText("Samples collected, thanks");
        tap(circle.findViewById(R.id.tv_circle_comment_send));
        Stand.until(() -> adapter.getData().get(0).getData().size() == 1);
        JsonObject comment = stored.getAsJsonArray("comments").get(0).getAsJsonObject();
        // The comment is stored under u1's exhibitor, ex1, with the typed text, and sending hides
        // the comment bar again.
        assertEquals("ex1", Json.str(comment, "commentSubjectId"));
        assertEquals("Samples collected, thanks", Json.str(comment, "content"));
        assertEquals(View.GONE, circle.findViewById(R.id.ll_circle_comment).getVisibility());
        // The new comment shows as the single child of the row's comment list.
        assertEquals(1, ((ViewGroup) row(list, 0, R.id.comment_list)).getChildCount());

        // long press on a text: the menu hands it to the translator
        row(list, 0, R.id.tv_messagecontent).performLongClick();
        ListView menu = (ListView) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        // The first menu item is "Translate"; clicking it sends ACTION_TRANSLATE with the post's
        // text as EXTRA_TEXT.
        assertEquals("Translate", ((TranslateMenuAdapter.MenuItem) menu.getAdapter().getItem(0)).text);
        menu.performItemClick(null, 0, 0);
        Intent translate = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_TRANSLATE, translate.getAction());
        assertEquals(post.getContent(), translate.getStringExtra(Intent.EXTRA_TEXT));

        // a picture of a post opens the viewer there
        int pictures = adapter.getData().stream().map(ExhibitorCircleData::getItemType).collect(Collectors.toList()).indexOf(1);
        // Child 1 of the picture grid is the second picture.
        tap(((ViewGroup) row(list, pictures, R.id.rv_item_message_im_img)).getChildAt(1));
        PicScanActivity viewer = Stand.follow(PicScanActivity.class);
        // The viewer opens at that picture among all of the post's pictures, so the subtitle reads
        // "2 / " followed by the picture count.
        assertEquals("2 / " + adapter.getData().get(pictures).splitImageUrls().size(), text(viewer, R.id.base_toolbar_subtitle));

        // an avatar opens the poster's exhibitor; the visitor's (oldest) post opens nothing
        tap(row(list, 0, R.id.img_person_head_text));
        // An exhibitor post's avatar opens the detail of its operateSubjectId.
        assertEquals(post.getOperateSubjectId(), Stand.follow(ExhibitorDetailActivity.class).getIntent().getStringExtra("exhibitor_id"));
        tap(row(list, adapter.getData().size() - 1, R.id.img_person_head_text));
        // The last row is the visitor's post, whose avatar starts nothing.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }
}
