/*
 * Drives the product detail screen and the exhibitor detail screen it links to under Robolectric,
 * checking what they show against rows in the Store held by Stand.server(). Each test signs in as
 * u2 and opens a product through product(), which builds ExhibitDetailActivity with a product_id
 * extra and returns only after the product name is filled. Views are then tapped with tap() and
 * read with text(), and the Store is read back to see what the taps wrote. Tests that write to the
 * Store undo those writes: the collect test taps twice, and the invite test removes its row in a
 * finally block.
 */
package com.brivomex.imaster.exhibit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.brivomex.fashionshow.publicexhibitor.fabric.R;
import com.brivomex.imaster.exhibit.data.API;
import com.brivomex.imaster.exhibit.exhibit.view.activity.ExhibitDetailActivity;
import com.brivomex.imaster.exhibit.exhibitor.view.activity.ExhibitorDetailActivity;
import com.brivomex.imaster.exhibit.invite.view.InvitationEditActivity;
import com.brivomex.imaster.exhibit.main.widget.NoScrollFixViewPager;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.List;

import server.Json;
import server.Store;

/**
 * The exhibit and exhibitor detail screens against the stand-in, as a visitor.
 */
@RunWith(RobolectricTestRunner.class)
public class DetailTest {
    /**
     * The server's tables, read both to compute expected values (a page view count, the products
     * of an exhibitor) and to check the rows that taps create or delete.
     */
    private final Store store = Stand.server().store;

    @Before
    public void signIn() {
        // Runs before every test, so each screen loads for user u2, the same owner that
        // collections() filters on.
        Stand.signIn("u2");
    }

    /**
     * Runs the activity through create, start and resume with the id in the product_id extra.
     */
    private static ExhibitDetailActivity product(String id) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ExhibitDetailActivity.class).putExtra("product_id", id);
        ExhibitDetailActivity activity = Robolectric.buildActivity(ExhibitDetailActivity.class, intent).setup().get();
        // The name text is filled only by the product load, so a non-empty name is the condition
        // handed to Stand.until before callers assert on other loaded fields.
        Stand.until(() -> text(activity, R.id.tv_exhibit_name).length() > 0);
        return activity;
    }

    private static String text(Activity activity, int id) {
        // The cast throws ClassCastException if the id names a view that is not a TextView.
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** Taps past the click guards (their clocks and frames restart in each test). */
    private static void tap(Activity activity, int id) {
        Stand.freshTaps();
        // Advancing the main looper by a second before the click also runs any work posted and due
        // in that time, such as the rest of a load still in flight.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        activity.findViewById(id).performClick();
    }

    private List<JsonObject> collections(String id) {
        // An empty result means u2 has not collected the subject; the toggle test reads get(0),
        // which needs at least one row after the first tap.
        return store.where("collections", r -> Json.str(r, "owner").equals("u2") && Json.str(r, "subjectId").equals(id));
    }

    @Test
    public void loadsTheProductWithItsSections() {
        // pageView is read before the screen opens so the expected value does not depend on
        // earlier loads; for example, a stored 41 must show as 42 after this open.
        int before = store.find("products", "id", "p1").get("pageView").getAsInt();
        ExhibitDetailActivity activity = product("p1");

        assertEquals("Organic linen blend", text(activity, R.id.tv_exhibit_name));
        assertEquals("Brightweave", text(activity, R.id.tv_exhibit_brand));
        assertEquals(String.valueOf(before + 1), text(activity, R.id.tv_popularity_count));
        // These child counts (one tag, three info rows, one long image, two "may like" items)
        // follow the p1 row the server holds; changing that row changes them.
        assertEquals(1, ((ViewGroup) activity.findViewById(R.id.tag_root_view)).getChildCount());
        assertEquals(3, ((ViewGroup) activity.findViewById(R.id.info_root_view)).getChildCount());
        assertEquals(1, ((ViewGroup) activity.findViewById(R.id.layout_long_image_root_view)).getChildCount());
        assertEquals(2, ((RecyclerView) activity.findViewById(R.id.exhibit_detail_like_recycler)).getAdapter().getItemCount());
        // The live section is expected to be visible for p1.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.ll_live).getVisibility());
    }

    @Test
    public void collectTogglesOnTheStandIn() {
        ExhibitDetailActivity activity = product("p2");
        // ☆ marks the product as not collected and ★ as collected; the test ends back at ☆ so the
        // collections table is left as it began.
        assertEquals("☆", text(activity, R.id.iv_exhibitor_item_collection));

        tap(activity, R.id.ll_exhibitor_item_collection);
        Stand.until(() -> text(activity, R.id.iv_exhibitor_item_collection).equals("★"));
        // The row created by the tap records the subject kind as product; get(0) throws if the tap
        // wrote no row.
        assertEquals("product", Json.str(collections("p2").get(0), "type"));

        tap(activity, R.id.ll_exhibitor_item_collection);
        Stand.until(() -> text(activity, R.id.iv_exhibitor_item_collection).equals("☆"));
        assertTrue(collections("p2").isEmpty());
    }

    @Test
    public void inviteIsSkippedOnceInvitedAndLimitedExhibitsAskFirst() {
        // An invite row from u2 to ex1 marks p1's exhibitor as already invited, so the bottom
        // invite button should open nothing.
        JsonObject invite = new JsonObject();
        invite.addProperty("from", "u2");
        invite.addProperty("userId", "ex1");
        store.add("invites", invite);
        try {
            ExhibitDetailActivity activity = product("p1");
            tap(activity, R.id.tv_bottom_invite);
            // Null here means the invite tap started no activity.
            assertNull(shadowOf(activity).getNextStartedActivity());

            // p3 is limited (scope 1, not in the pool): tapping it in "may like" asks to invite first.
            RecyclerView mayLike = activity.findViewById(R.id.exhibit_detail_like_recycler);
            // A RecyclerView has no view holders until it is measured and laid out; the 1000 by
            // 2000 box gives position 1 room, so its holder is not null.
            mayLike.measure(0, 0);
            mayLike.layout(0, 0, 1000, 2000);
            mayLike.findViewHolderForAdapterPosition(1).itemView.performClick();
            // The tap on the limited exhibit shows a confirmation dialog instead of opening the
            // exhibit; the latest dialog is taken to be that one.
            AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
            assertTrue(dialog.isShowing());
            dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
            // Idling the main looper lets work posted by the positive button run, so the
            // invitation editor has been started when the next line reads it.
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(InvitationEditActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        } finally {
            // Running in finally keeps the invites table clean even when an assertion above fails.
            store.remove("invites", invite);
        }
    }

    /**
     * Resources resolve for the zh qualifier in this test only.
     */
    @Test
    @Config(qualifiers = "zh")
    public void theShareImageCopiesTheLinkAsTheToolbarDoes() {
        ExhibitDetailActivity activity = product("p1");
        tap(activity, R.id.iv_share_img);
        ((ViewGroup) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()).getChildAt(3).performClick();
        // Child 3 of the popup's content view is clicked as the copy-link entry; the clipboard's
        // first item must then be the share URL followed by a query that carries id=p1.
        String copied = ((ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE)).getPrimaryClip().getItemAt(0).getText().toString();
        assertTrue(copied.startsWith(API.HTML_SHARE_URL + "?") && copied.contains("id=p1"));
    }

    @Test
    public void withoutNetworkTheErrorViewRetries() {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // The connected network info is kept so it can be restored before the retry.
        NetworkInfo connected = cm.getActiveNetworkInfo();
        // With no active network at creation, the screen shows its error view instead of loading.
        shadowOf(cm).setActiveNetworkInfo(null);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ExhibitDetailActivity.class).putExtra("product_id", "p1");
        ExhibitDetailActivity activity = Robolectric.buildActivity(ExhibitDetailActivity.class, intent).setup().get();
        // Idling runs the posted work that switches the error view on and the content root off.
        shadowOf(Looper.getMainLooper()).idle();
        View error = activity.findViewById(R.id.base_empty_view);
        assertEquals(View.VISIBLE, error.getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.layout_root_view).getVisibility());

        // The network must be back before the error view is clicked, or the retry would meet the
        // same failure.
        shadowOf(cm).setActiveNetworkInfo(connected);
        error.performClick();
        // The retry's load fills the name, and the error view is expected to be hidden afterwards.
        Stand.until(() -> text(activity, R.id.tv_exhibit_name).equals("Organic linen blend"));
        assertEquals(View.GONE, error.getVisibility());
    }

    @Test
    public void exhibitorLoadsAndSwitchesTabs() {
        ExhibitDetailActivity product = product("p1");
        // The exhibitor screen is reached by the tap from p1's exhibitor row, not built directly,
        // so the intent the product screen sends is what gets tested.
        tap(product, R.id.ll_exhibitor_item_user);
        ExhibitorDetailActivity activity = Stand.follow(ExhibitorDetailActivity.class);
        Stand.until(() -> text(activity, R.id.tv_exhibitor_name).equals("Brightweave Textiles"));
        assertEquals("Booth: 1A-01", text(activity, R.id.tv_exhibitor_bth));
        assertEquals("Hall: Hall 1", text(activity, R.id.tv_exhibition_hall));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.iv_exhibitor_vip_logo).getVisibility());
        assertEquals(3, ((RecyclerView) activity.findViewById(R.id.exhibitor_detail_picture_recycler)).getAdapter().getItemCount());
        NoScrollFixViewPager pager = activity.findViewById(R.id.vp_exhibitor_detail);
        // The exhibitor screen opens on page 0.
        assertEquals(0, pager.getCurrentItem());

        activity.findViewById(R.id.rb_exhibitor_detail_exhibit).performClick();
        // Clicking the exhibit radio button moves the pager to page 1.
        assertEquals(1, pager.getCurrentItem());
        // Pager child 1 is taken to be the exhibit page, so its child count must equal the number
        // of products stored for ex1.
        ViewGroup exhibits = (ViewGroup) pager.getChildAt(1);
        List<JsonObject> stored = store.where("products", p -> Json.str(p, "exhibitorId").equals("ex1"));
        assertEquals(stored.size(), exhibits.getChildCount());
        exhibits.getChildAt(0).performClick();
        Intent opened = shadowOf(activity).getNextStartedActivity();
        // The first child opens the first stored product, so the page lists products in the
        // Store's order.
        assertEquals(Json.str(stored.get(0), "id"), opened.getStringExtra("product_id"));
    }
}
