/*
 * Runs the app under Robolectric with native graphics against the Stand helper's server and store,
 * driving the real screens. A test signs in through the splash or directly with a user id, opens
 * screens by clicking views or grid positions, waits on conditions that show data has loaded, and
 * saves screenshots. Grid RecyclerViews are measured and laid out by hand before
 * findViewHolderForAdapterPosition, so the clicked position has a bound view. State carries
 * between tests through system properties, the server store and the signed-in user, so the version
 * and notice tests put back what they change.
 */
package com.brivomex.imaster.exhibit;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.TransitionDrawable;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.brivomex.fashionshow.publicexhibitor.fabric.R;
import com.brivomex.imaster.exhibit.config.ConfigHolder;
import com.brivomex.imaster.exhibit.data.API;
import com.brivomex.imaster.exhibit.data.UserOptHelper;
import com.brivomex.imaster.exhibit.exhibit.view.activity.ExhibitDetailActivity;
import com.brivomex.imaster.exhibit.exhibitor.adapter.ExhibitorAdapter;
import com.brivomex.imaster.exhibit.exhibitor.view.activity.ExhibitionInterActorActivity;
import com.brivomex.imaster.exhibit.exhibitor.view.activity.ExhibitorDetailActivity;
import com.brivomex.imaster.exhibit.exhibitor.view.activity.FilterExhibitorActivity;
import com.brivomex.imaster.exhibit.filter.view.FilterV2Activity;
import com.brivomex.imaster.exhibit.main.view.MainActivity;
import com.brivomex.imaster.exhibit.mine.info.view.CompanyInfoActivity;
import com.brivomex.imaster.exhibit.mine.manageexhibit.view.EditExhibitActivity;
import com.brivomex.imaster.exhibit.message.exhibitors.view.activity.ExhibitorsActivity;
import com.brivomex.imaster.exhibit.message.notification.view.activity.NotifyInviteDetailActivity;
import com.brivomex.imaster.exhibit.message.notification.view.activity.NotifyListActivity;
import com.brivomex.imaster.exhibit.message.notification.view.activity.NotifyPageActivity;
import com.brivomex.imaster.exhibit.mine.qr.view.QrCodeActivity;
import com.brivomex.imaster.exhibit.mine.voucher.view.activity.AddCardTicketActivity;
import com.brivomex.imaster.exhibit.mine.voucher.view.activity.VoucherListActivity;
import com.brivomex.imaster.exhibit.phone.TranslucentActivity;
import com.brivomex.imaster.exhibit.splash.view.SplashActivity;
import com.brivomex.imaster.exhibit.tlive.qcloud.xiaozhibo.main.videolist.view.TCLiveTransitionActivity;
import com.brivomex.imaster.exhibit.tlive.qcloud.xiaozhibo.main.videolist.view.TCMainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

/**
 * The app's start (README): the stand-in server, then the launcher, signing in with the account
 * of the settings exhibit.account / exhibit.password; a PNG of each screen goes to target/screens.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStartTest {

    @Test
    public void signsInAndOpensTheMainScreen() {
        // Starts signed out, so the splash has to sign in with the account properties below.
        Stand.signOut();
        // Keeps a value given on the command line and otherwise sets the default, so the assertion
        // further down reads the same account.
        System.setProperty("exhibit.account", System.getProperty("exhibit.account", "13800000001"));
        System.setProperty("exhibit.password", System.getProperty("exhibit.password", "123456"));
        // a newer version on the server: the start downloads it and refuses its foreign signature
        Stand.server().store.object("appVersion").addProperty("versionCode", 101);

        // setup() takes the splash through create, start and resume; the splash then starts the
        // next screen by itself.
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        Stand.screenshot(splash, "01-splash");
        // peekNextStartedActivity leaves the started intent queued, so it can still be followed.
        Stand.until(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        MainActivity main = Stand.follow(MainActivity.class);
        Stand.screenshot(main, "02-main-home");

        // The signed-in user's mobile matching the account property shows that the sign-in used
        // that account.
        assertEquals(System.getProperty("exhibit.account"), UserOptHelper.getInstance().getUserInfo().getMobile());
        // The toast text must match exactly; any other wording leaves the wait unmet.
        Stand.until(() -> ShadowToast.showedToast("Update download failed"));
        // Back to 100, so later tests in this run see no newer version.
        Stand.server().store.object("appVersion").addProperty("versionCode", 100);
    }

    /**
     * From the start to the mine tab, then its QR code tile.
     */
    @Test
    public void opensTheMineTabAndTheQrCode() {
        Stand.signOut();
        System.setProperty("exhibit.account", System.getProperty("exhibit.account", "13800000001"));
        System.setProperty("exhibit.password", System.getProperty("exhibit.password", "123456"));
        Robolectric.buildActivity(SplashActivity.class).setup();
        Stand.until(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        MainActivity main = Stand.follow(MainActivity.class);
        Stand.until(() -> ConfigHolder.getConfig().getMineFunctions() != null);
        MineTest.tap(main, R.id.tab_mine);
        // Read once before the wait; the footprint text must then start with a digit, so "12"
        // matches and an empty text does not.
        String name = UserOptHelper.getInstance().getUserInfo().getName();
        Stand.until(() -> name.equals(MineTest.text(main, R.id.tv_mine_name)) && MineTest.text(main, R.id.tv_mine_footprint).matches("\\d.*"));
        RecyclerView functions = main.findViewById(R.id.rv_mine_manage);
        // A TransitionDrawable on the first logo means the remote icon has replaced the
        // placeholder.
        Stand.until(() -> functions.getChildCount() > 0
                && ((ImageView) functions.getChildAt(0).findViewById(R.id.iv_item_logo)).getDrawable() instanceof TransitionDrawable);
        Stand.screenshot(main, "05-main-mine"); // the first drawing starts the remote icons' fade-in
        // One second of main-looper time lets the fade finish before the same screenshot is taken
        // again.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        Stand.screenshot(main, "05-main-mine");

        MineTest.tap(main, R.id.mine_qr_code);
        // The QR tile goes through TranslucentActivity first; the QR screen is followed after it.
        Stand.follow(TranslucentActivity.class);
        Stand.screenshot(Stand.follow(QrCodeActivity.class), "06-qr-code");
    }

    @Test
    public void homeTabFillsFromTheStandIn() {
        // Signs in as u2 without the splash and opens the main screen directly.
        Stand.signIn("u2");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ViewGroup tiles = main.findViewById(R.id.pavilion_rootview);
        RecyclerView grid = main.findViewById(R.id.rv_main_func);
        // Home counts as filled once the pavilion tiles, the function grid and the meeting block
        // are all there.
        Stand.until(() -> tiles.getChildCount() > 0 && grid.getAdapter().getItemCount() > 0
                && main.findViewById(R.id.ll_meeting_root).getVisibility() == View.VISIBLE);
        Stand.screenshot(main, "03-home-visitor");
        // A large offset brings the lower part of the home page into the second screenshot.
        main.findViewById(R.id.sv_main_index_root).scrollTo(0, 10000);
        Stand.screenshot(main, "04-home-visitor-below");
    }

    @Test
    public void searchListsExhibitorsAndTheGridOpensTheCircle() {
        Stand.freshTaps();
        Stand.signIn("u2");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Searches for velvet from the home screen and gets the results list.
        FilterExhibitorActivity list = ExhibitorsTest.homeSearch(main, "velvet");
        RecyclerView rows = list.findViewById(R.id.rv_exhibit_content);
        // The first row must be present with its first picture loaded before the title and count
        // are checked.
        Stand.until(() -> rows.getChildCount() > 0 && loaded(rows, R.id.iv_item_image_first));
        assertEquals("Results: velvet", MineTest.text(list, R.id.tv_title_name));
        // The search matches exactly one exhibitor in the store.
        assertEquals(1, ((ExhibitorAdapter) rows.getAdapter()).getData().size());
        fadedIn(list, "g1-exhibitor-list");

        // the circle from the home grid (the mine tab's trade tile opens the same screen)
        RecyclerView grid = main.findViewById(R.id.rv_main_func);
        // More than 8 items, so position 8 exists.
        Stand.until(() -> grid.getAdapter().getItemCount() > 8);
        // A width of 1080px with unspecified height lays out every item, so position 8 has a bound
        // view holder to click; a position that is not laid out gives null.
        grid.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.UNSPECIFIED);
        grid.layout(0, 0, 1080, grid.getMeasuredHeight());
        grid.findViewHolderForAdapterPosition(8).itemView.performClick();
        ExhibitorsActivity circle = Stand.follow(ExhibitorsActivity.class);
        RecyclerView posts = circle.findViewById(R.id.rv_exhibitors_circle);
        Stand.until(() -> posts.getChildCount() > 0 && loaded(posts, R.id.img_person_head_text));
        fadedIn(circle, "g2-business-circle");
    }

    /** The first row's picture has come (its placeholder is a plain bitmap). */
    private static boolean loaded(RecyclerView rows, int id) {
        // A null drawable also counts as loaded, since null is not a BitmapDrawable.
        return !(((ImageView) rows.getChildAt(0).findViewById(id)).getDrawable() instanceof BitmapDrawable);
    }

    private static void fadedIn(Activity screen, String name) {
        Stand.screenshot(screen, name); // the first drawing starts the pictures' fade-in
        // Lets the fade end; the screenshot is then taken again under the same name.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        Stand.screenshot(screen, name);
    }

    @Test
    public void noticeLineOpensTheNoticePageATypedListAndAnInvite() {
        // keep returns the Runnable that puts the notices back; it runs at the end of the test.
        Runnable restore = Stand.keep("notices");
        Stand.signIn("u1");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The notice line on the home screen opens the notice page.
        main.findViewById(R.id.rl_ast).performClick();
        NotifyPageActivity page = Stand.follow(NotifyPageActivity.class);
        RecyclerView types = NotifyTest.list(page, R.id.fl_notify_content);
        Stand.screenshot(page, "40-notice-page");
        // The second type row, which opens the invite list.
        types.getChildAt(1).performClick();
        NotifyListActivity list = Stand.follow(NotifyListActivity.class);
        RecyclerView rows = NotifyTest.list(list, R.id.fl_notify_container_content);
        Stand.screenshot(list, "41-notice-list-invites");
        // The first invite opens its detail.
        rows.getChildAt(0).performClick();
        NotifyInviteDetailActivity detail = Stand.follow(NotifyInviteDetailActivity.class);
        // The agree button appears once the detail has loaded.
        Stand.until(() -> detail.findViewById(R.id.tv_notice_detail_agree) != null);
        Stand.screenshot(detail, "42-invite-detail");
        restore.run();
    }

    @Test
    public void homeGridsOpenTheVoucherCompanyProductAndDemandScreens() {
        Stand.signIn("u1");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecyclerView out = main.findViewById(R.id.rv_output_buttons);
        // Exactly 12 buttons; positions 5 to 8 are clicked below.
        Stand.until(() -> out.getAdapter() != null && out.getAdapter().getItemCount() == 12);
        out.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.UNSPECIFIED);
        out.layout(0, 0, 1080, out.getMeasuredHeight());
        // Position 7 opens voucher redemption and position 8 the voucher list.
        out.findViewHolderForAdapterPosition(7).itemView.performClick();
        Stand.screenshot(Stand.follow(AddCardTicketActivity.class), "20-voucher-redeem");
        out.findViewHolderForAdapterPosition(8).itemView.performClick();
        VoucherListActivity vouchers = Stand.follow(VoucherListActivity.class);
        // The voucher list must have rows before its screenshot.
        Stand.until(() -> ((RecyclerView) vouchers.findViewById(R.id.rv_voucher_list)).getAdapter().getItemCount() > 0);
        Stand.screenshot(vouchers, "21-vouchers");
        ConfigHolder.onEnterMain(main); // as the sign-in does: the configured form fields
        // The company and product screens build their forms from this config, so it has to be
        // loaded before positions 5 and 6 are clicked.
        Stand.until(() -> !ConfigHolder.getProductConfig().isEmpty());
        out.findViewHolderForAdapterPosition(5).itemView.performClick();
        CompanyInfoActivity company = Stand.follow(CompanyInfoActivity.class);
        // More than two children means configured fields were added to the company form.
        Stand.until(() -> ((ViewGroup) company.findViewById(R.id.layout_root_view_company_info)).getChildCount() > 2);
        Stand.screenshot(company, "11-company-info");
        out.findViewHolderForAdapterPosition(6).itemView.performClick();
        Stand.screenshot(Stand.follow(EditExhibitActivity.class), "12-edit-exhibit");

        // The function grid needs the same manual layout before position 4 can be clicked.
        RecyclerView functions = main.findViewById(R.id.rv_main_func);
        functions.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.UNSPECIFIED);
        functions.layout(0, 0, 1080, functions.getMeasuredHeight());
        functions.findViewHolderForAdapterPosition(4).itemView.performClick();
        FilterV2Activity labels = Stand.follow(FilterV2Activity.class);
        // The label list has an adapter once the filter screen has loaded.
        Stand.until(() -> ((ListView) labels.findViewById(R.id.lv_filter_labels)).getAdapter() != null);
        Stand.screenshot(labels, "20-demand-receivers");
    }

    @Test
    public void detailScreensOpenFromTheHomeGrid() {
        Stand.signIn("u2");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecyclerView grid = main.findViewById(R.id.rv_output_buttons);
        // The same 12-button grid; positions 9 to 11 open the three detail screens.
        Stand.until(() -> grid.getAdapter().getItemCount() == 12);
        grid.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.UNSPECIFIED);
        grid.layout(0, 0, 1080, grid.getMeasuredHeight());

        grid.findViewHolderForAdapterPosition(9).itemView.performClick();
        ExhibitDetailActivity exhibit = Stand.follow(ExhibitDetailActivity.class);
        // The banner's first child holds the pages; the first page is an ImageView whose drawable
        // appears when its picture loads.
        ViewGroup pages = (ViewGroup) ((ViewGroup) exhibit.findViewById(R.id.banner_exhibit_detail)).getChildAt(0);
        Stand.until(() -> pages.getChildCount() > 0 && ((ImageView) pages.getChildAt(0)).getDrawable() != null);
        Stand.screenshot(exhibit, "30-exhibit-detail");
        ((View) exhibit.findViewById(R.id.layout_root_view).getParent()).scrollTo(0, 10000);
        Stand.screenshot(exhibit, "31-exhibit-detail-below");

        grid.findViewHolderForAdapterPosition(10).itemView.performClick();
        ExhibitorDetailActivity exhibitor = Stand.follow(ExhibitorDetailActivity.class);
        RecyclerView pictures = exhibitor.findViewById(R.id.exhibitor_detail_picture_recycler);
        // Both the first and the last picture must have drawables before the screenshot.
        Stand.until(() -> pictures.getChildCount() > 0 && ((ImageView) pictures.getChildAt(0)).getDrawable() != null
                && ((ImageView) pictures.getChildAt(pictures.getChildCount() - 1)).getDrawable() != null);
        Stand.screenshot(exhibitor, "32-exhibitor-detail");

        grid.findViewHolderForAdapterPosition(11).itemView.performClick();
        ExhibitionInterActorActivity hall = Stand.follow(ExhibitionInterActorActivity.class);
        // No screenshot here: the check is that the web view's last loaded URL equals
        // API.EXHIBITION_INTER_ACTOR_EN.
        assertEquals(API.EXHIBITION_INTER_ACTOR_EN, shadowOf((WebView) hall.findViewById(R.id.web_view)).getLastLoadedUrl());
    }

    /**
     * From the home tab: the grid's Live entry (the live home) and the live button (the waiting room).
     */
    @Test
    public void theLiveHomeAndTheWaitingRoomFromTheHomeTab() {
        Stand.signIn("u1");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecyclerView grid = main.findViewById(R.id.rv_main_func);
        // Waits until grid position 3 exists and the live button shows on the home tab.
        Stand.until(() -> grid.getAdapter().getItemCount() > 3 && main.findViewById(R.id.live_btn).isShown());
        grid.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.UNSPECIFIED);
        grid.layout(0, 0, 1080, grid.getMeasuredHeight());
        grid.findViewHolderForAdapterPosition(3).itemView.performClick();
        TCMainActivity live = Stand.follow(TCMainActivity.class);
        RecyclerView list = live.findViewById(R.id.rv_live_list);
        // The live list must have entries before the screenshot.
        Stand.until(() -> list.getAdapter().getItemCount() > 0);
        Stand.screenshot(live, "live-1-home");

        // Back on the same main screen object, the live button is clicked after the live home has
        // opened.
        main.findViewById(R.id.live_btn).performClick();
        TCLiveTransitionActivity room = Stand.follow(TCLiveTransitionActivity.class);
        // A non-empty title means the waiting room has its data.
        Stand.until(() -> ((TextView) room.findViewById(R.id.tv_sponsor_live_title)).length() > 0);
        Stand.screenshot(room, "live-2-waiting-room");
    }
}
