package com.brivomex.imaster.exhibit;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.brivomex.fashionshow.publicexhibitor.fabric.R;
import com.brivomex.imaster.exhibit.data.UserOptHelper;
import com.brivomex.imaster.exhibit.main.view.MainActivity;
import com.brivomex.imaster.exhibit.mine.voucher.view.activity.AddCardTicketActivity;
import com.brivomex.imaster.exhibit.mine.voucher.view.activity.GivenTransferActivity;
import com.brivomex.imaster.exhibit.splash.view.SplashActivity;
import com.brivomex.imaster.exhibit.tlive.qcloud.xiaozhibo.main.videolist.view.TCLiveTransitionActivity;
import com.brivomex.imaster.exhibit.tlive.qcloud.xiaozhibo.main.videolist.view.TCMainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/**
 * The app's start (README): the stand-in server, then the launcher, signing in with the account
 * of the settings exhibit.account / exhibit.password; a PNG of each screen goes to target/screens.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStartTest {

    @Test
    public void signsInAndOpensTheMainScreen() {
        Stand.signOut();
        System.setProperty("exhibit.account", System.getProperty("exhibit.account", "13800000001"));
        System.setProperty("exhibit.password", System.getProperty("exhibit.password", "123456"));

        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        Stand.screenshot(splash, "01-splash");
        Stand.until(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        MainActivity main = Stand.follow(MainActivity.class);
        Stand.screenshot(main, "02-main-home");

        assertEquals(System.getProperty("exhibit.account"), UserOptHelper.getInstance().getUserInfo().getMobile());
    }

    @Test
    public void homeTabFillsFromTheStandIn() {
        Stand.signIn("u2");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ViewGroup tiles = main.findViewById(R.id.pavilion_rootview);
        RecyclerView grid = main.findViewById(R.id.rv_main_func);
        Stand.until(() -> tiles.getChildCount() > 0 && grid.getAdapter().getItemCount() > 0
                && main.findViewById(R.id.ll_meeting_root).getVisibility() == View.VISIBLE);
        Stand.screenshot(main, "03-home-visitor");
        main.findViewById(R.id.sv_main_index_root).scrollTo(0, 10000);
        Stand.screenshot(main, "04-home-visitor-below");
    }

    @Test
    public void homeOutputGridOpensTheVoucherScreens() {
        Stand.signIn("u1");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecyclerView out = main.findViewById(R.id.rv_output_buttons);
        Stand.until(() -> out.getAdapter() != null && out.getAdapter().getItemCount() == 9);
        out.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.UNSPECIFIED);
        out.layout(0, 0, 1080, out.getMeasuredHeight());
        out.findViewHolderForAdapterPosition(7).itemView.performClick();
        Stand.screenshot(Stand.follow(AddCardTicketActivity.class), "20-voucher-redeem");
        out.findViewHolderForAdapterPosition(8).itemView.performClick();
        Stand.screenshot(Stand.follow(GivenTransferActivity.class), "21-voucher-transfer");
    }

    /**
     * From the home tab: the grid's Live entry (the live home) and the live button (the waiting room).
     */
    @Test
    public void theLiveHomeAndTheWaitingRoomFromTheHomeTab() {
        Stand.signIn("u1");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecyclerView grid = main.findViewById(R.id.rv_main_func);
        Stand.until(() -> grid.getAdapter().getItemCount() > 3 && main.findViewById(R.id.live_btn).isShown());
        grid.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.UNSPECIFIED);
        grid.layout(0, 0, 1080, grid.getMeasuredHeight());
        grid.findViewHolderForAdapterPosition(3).itemView.performClick();
        TCMainActivity live = Stand.follow(TCMainActivity.class);
        RecyclerView list = live.findViewById(R.id.rv_live_list);
        Stand.until(() -> list.getAdapter().getItemCount() > 0);
        Stand.screenshot(live, "live-1-home");

        main.findViewById(R.id.live_btn).performClick();
        TCLiveTransitionActivity room = Stand.follow(TCLiveTransitionActivity.class);
        Stand.until(() -> ((TextView) room.findViewById(R.id.tv_sponsor_live_title)).length() > 0);
        Stand.screenshot(room, "live-2-waiting-room");
    }
}
