/*
 * Exercises the mine tab of MainActivity and the screens its tiles open. The tests check text,
 * started intents, the rows in Stand.server().store, and the IM conversation and history stores.
 * openMine is the usual entry: it signs in, loads the exhibition config through ConfigHolder,
 * builds the activity and opens the tab once the user's name and counts have arrived. Taps go
 * through tap, which clears the fast-click guard and idles the main looper on both sides of the
 * click. Tests that change store rows or config put the old values back in finally blocks, and
 * native graphics mode lets the avatar test encode a real PNG.
 */
package com.brivomex.imaster.exhibit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.os.HandlerThread;
import android.os.Looper;
import android.provider.Settings;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.brivomex.fashionshow.publicexhibitor.fabric.R;
import com.brivomex.imaster.baselib.utils.JsonUtils;
import com.brivomex.imaster.exhibit.config.ConfigHolder;
import com.brivomex.imaster.exhibit.data.LocalHelper;
import com.brivomex.imaster.exhibit.data.UserOptHelper;
import com.brivomex.imaster.exhibit.db.gen.IMConversationDataDao;
import com.brivomex.imaster.exhibit.db.manager.GreenDaoManager;
import com.brivomex.imaster.exhibit.main.view.MainActivity;
import com.brivomex.imaster.exhibit.mine.footprint.activity.FootPrintActivity;
import com.brivomex.imaster.exhibit.mine.qr.view.QrCodeActivity;
import com.brivomex.imaster.exhibit.model.response.CustomerServiceResponse;
import com.brivomex.imaster.exhibit.scan.view.ScanActivity;
import com.brivomex.imaster.exhibit.utils.broadcast.AppBroadcastHelper;
import com.brivomex.imaster.moblib.ui.ChatActivity;
import com.google.gson.JsonObject;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMTextMessageBody;
import com.lzy.imagepicker.bean.ImageItem;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;

/**
 * The mine tab from MainActivity against the stand-in server, and the screens its tiles open.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MineTest {

    @Before
    public void loadConfig() {
        // Touches the server before each test. clearCache then drops any config an earlier test
        // cached, so each test loads its own.
        Stand.server();
        ConfigHolder.clearCache();
    }

    static MainActivity openMine(String user, String name) {
        Stand.signIn(user);
        // The config must be loaded before MainActivity is built. The wait below holds the test
        // until getMineFunctions is filled, so the tab is created with the function list in place.
        ConfigHolder.onEnterMain(RuntimeEnvironment.getApplication());
        Stand.until(() -> ConfigHolder.getConfig().getMineFunctions() != null);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        tap(main, R.id.tab_mine);
        // The footprint label must start with a digit, as in "3 Footprints". That shows the counts
        // have reached the header, not just the name.
        Stand.until(() -> name.equals(text(main, R.id.tv_mine_name)) && text(main, R.id.tv_mine_footprint).matches("\\d.*"));
        return main;
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * A tap as a user makes it, well after the previous one (the fast-click guard is static).
     */
    static void tap(Activity activity, int id) {
        // Clears the guard's memory of earlier taps. The idle before the click runs pending layout
        // and callbacks, and the idle after runs the work the click posted. Unlike LiveTest's
        // pass, this does not move the looper clock forward.
        Stand.freshTaps();
        shadowOf(Looper.getMainLooper()).idle();
        activity.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void theHeaderShowsTheUserCountsAndFunctionsFromTheServer() {
        MainActivity main = openMine("u1", "Lin Wei");
        assertEquals("Brightweave Textiles", text(main, R.id.tv_mine_company));
        assertEquals("Sales Manager", text(main, R.id.tv_mine_grade));
        assertEquals("Exhibitor", text(main, R.id.tv_mine_user_type));
        assertEquals("2 Favourites", text(main, R.id.tv_mine_collection));
        assertEquals("1 Friends", text(main, R.id.tv_mine_friends));
        assertEquals("3 Footprints", text(main, R.id.tv_mine_footprint));
        assertEquals(4, ((RecyclerView) main.findViewById(R.id.rv_mine_manage)).getAdapter().getItemCount());
        // English accounts have no voucher tile; exhibitors have the business circle.
        assertEquals(View.GONE, main.findViewById(R.id.mine_voucher).getVisibility());
        assertEquals(View.VISIBLE, main.findViewById(R.id.mine_business_circle).getVisibility());
    }

    @Test
    public void visitorsSeeTheirOwnCountsAndNoBusinessCircle() {
        MainActivity main = openMine("u2", "Anna Berg");
        assertEquals("Visitor", text(main, R.id.tv_mine_user_type));
        // The visitor's own counts are shown, for example 1 favourite against the exhibitor's 2.
        assertEquals("1 Favourites", text(main, R.id.tv_mine_collection));
        assertEquals(View.GONE, main.findViewById(R.id.mine_business_circle).getVisibility());
    }

    @Test
    public void anUpdateBroadcastReloadsTheUserFromTheServer() {
        MainActivity main = openMine("u1", "Lin Wei");
        // The store object is edited in place so the next user load reads the new post. The
        // finally block restores the old one.
        JsonObject account = Stand.server().store.find("accounts", "userAccountId", "u1");
        account.addProperty("post", "Sales Director");
        try {
            // The update broadcast makes the tab reload the user. Both the header text and
            // UserOptHelper's cached user info end up with the new post.
            AppBroadcastHelper.getInstance().sendBroadcast(main, "com.user.info.update");
            Stand.until(() -> "Sales Director".equals(text(main, R.id.tv_mine_grade)));
            assertEquals("Sales Director", UserOptHelper.getInstance().getUserInfo().getPost());
        } finally {
            account.addProperty("post", "Sales Manager");
        }
    }

    @Test
    public void theFootprintTileListsTheUsersFootprints() {
        MainActivity main = openMine("u1", "Lin Wei");
        tap(main, R.id.tv_mine_footprint);
        // The footprint screen's ListView gets its adapter once the list has loaded. Its 3 entries
        // match the header's count.
        FootPrintActivity screen = Stand.follow(FootPrintActivity.class);
        ListView list = screen.findViewById(R.id.mine_list);
        Stand.until(() -> list.getAdapter() != null);
        assertEquals(3, list.getAdapter().getCount());
    }

    @Test
    public void customerServiceWithAStoredAccountOpensItsChat() {
        MainActivity main = openMine("u1", "Lin Wei");
        // A customer service account stored locally before the tap opens the chat under its stored
        // name, not the server's Expo Service, as the conversation row shows.
        LocalHelper.putCustomerServiceData(JsonUtils.fromJson("{\"easemobAccount\":\"service_01\",\"name\":\"Stored Service\"}", CustomerServiceResponse.class));
        tap(main, R.id.mine_customerServiceOnline);
        ChatActivity chat = Stand.follow(ChatActivity.class);
        assertEquals("Stored Service", conversationName("service_01"));
        ListView list = chat.findViewById(R.id.chat_list);
        Stand.until(() -> list.getCount() > 0);
        // Each list item is the sender's name, a colon and the text. The first item is the
        // service's welcome message.
        assertEquals("Stored Service: Welcome to Fabric Expo 2026", list.getItemAtPosition(0));
    }

    @Test
    public void customerServiceWithoutAStoredAccountLoadsOneAndKeepsIt() {
        MainActivity main = openMine("u1", "Lin Wei");
        tap(main, R.id.mine_customerServiceOnline);
        // With nothing stored, the chat starts only after the account has been fetched, so the
        // test waits for a started activity.
        Stand.until(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        Stand.follow(ChatActivity.class);
        assertEquals("Expo Service", conversationName("service_01"));
        // The fetched account is also kept in LocalHelper for later taps.
        assertEquals("service_01", LocalHelper.getCustomerServiceData().getEasemobAccount());
    }

    @Test
    public void customerServiceRefusedShowsTheServersMessage() {
        MainActivity main = openMine("u1", "Lin Wei");
        JsonObject service = Stand.server().store.find("customerServices", "easemobAccount", "service_01");
        // Removing the service_01 row makes the lookup fail. The finally block adds the same
        // object back.
        Stand.server().store.remove("customerServices", service);
        try {
            tap(main, R.id.mine_customerServiceOnline);
            Stand.until(() -> "No customer service available".equals(ShadowToast.getTextOfLatestToast()));
        } finally {
            Stand.server().store.add("customerServices", service);
        }
    }

    @Test
    public void aSentMessageReachesTheImStore() throws Exception {
        Stand.signIn("u1");
        // Opens the chat directly, with the account and name extras a tile would pass.
        ChatActivity chat = Robolectric.buildActivity(ChatActivity.class, new Intent(RuntimeEnvironment.getApplication(), ChatActivity.class)
                .putExtra("account", "service_01").putExtra("name", "Expo Service")).setup().get();
        ListView list = chat.findViewById(R.id.chat_list);
        Stand.until(() -> list.getCount() > 0);
        // The welcome message is already listed, so the count taken here is the index the sent
        // message will get.
        int before = list.getCount();
        ((EditText) chat.findViewById(R.id.chat_input)).setText("Is booth A01 open?");
        chat.findViewById(R.id.chat_send).performClick();
        Stand.until(() -> list.getCount() == before + 1);
        // Own messages are prefixed with "Me". After this, the IM history for service_01 is
        // searched for a text message from u1 with the same body.
        assertEquals("Me: Is booth A01 open?", list.getItemAtPosition(before));
        // read back from the IM store the chat stand-in talks to
        assertTrue(EMClient.getInstance().chatManager().fetchHistoryMessages("service_01", EMConversation.EMConversationType.Chat, 100, "")
                .getData().stream().anyMatch(m -> "u1".equals(m.getFrom()) && m.getBody() instanceof EMTextMessageBody
                        && "Is booth A01 open?".equals(((EMTextMessageBody) m.getBody()).getMessage())));
    }

    @Test
    public void anExhibitorDenyingTheCameraIsSentToTheAppSettings() {
        MainActivity main = openMine("u1", "Lin Wei");
        tap(main, R.id.mine_scan);
        // Tapping scan as u1 requests the camera permission. Its request code and permission list
        // are replayed below with a denial.
        ShadowActivity.PermissionsRequest request = shadowOf(main).getLastRequestedPermission();
        assertEquals(Manifest.permission.CAMERA, request.requestedPermissions[0]);
        // Delivers a denial for exactly the permissions and request code the activity asked with,
        // as the system dialog would.
        main.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, new int[]{PackageManager.PERMISSION_DENIED});
        // Idles so the reaction to the denial runs before the started intent is read.
        shadowOf(Looper.getMainLooper()).idle();
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // The denial sends the user to the app's details page in system settings.
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, next.getAction());
    }

    @Test
    public void theScanTileWorksBeforeTheUserHasLoaded() {
        Stand.signIn("u2");
        ConfigHolder.onEnterMain(RuntimeEnvironment.getApplication());
        Stand.until(() -> ConfigHolder.getConfig().getMineFunctions() != null);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Clears the fast-click guard once. Both clicks below run with no idling in between.
        Stand.freshTaps();
        main.findViewById(R.id.tab_mine).performClick();
        // no idling: the server's user has not reached the tab yet
        main.findViewById(R.id.mine_scan).performClick();
        // Even before the user has arrived, the scan tile starts ScanActivity directly.
        assertEquals(ScanActivity.class.getName(), shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void theHotlineDialsANumberAndMailsAnAddress() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        MainActivity main = openMine("u1", "Lin Wei");
        tap(main, R.id.mine_custmerServiceHotline);
        // With CALL_PHONE already granted, the hotline tap starts the dial intent straight away.
        Intent dial = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        // A plain number becomes a tel: URI, so 400-800-1234 gives tel:400-800-1234.
        assertEquals("tel:400-800-1234", dial.getDataString());

        // The hotline value comes from exhibition e1's appConfig. Replacing it with an address and
        // reloading the config switches the tile to mail.
        JsonObject config = Stand.server().store.find("exhibitions", "id", "e1").getAsJsonObject("appConfig");
        config.addProperty("customServiceTelephone", "service@fabricexpo.example");
        try {
            ConfigHolder.onEnterMain(main);
            // Waiting for "@" confirms the reloaded config is in ConfigHolder before the second
            // tap.
            Stand.until(() -> ConfigHolder.getConfig().getCustomServiceTelephone().contains("@"));
            tap(main, R.id.mine_custmerServiceHotline);
            Intent mail = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            assertEquals(Intent.ACTION_SENDTO, mail.getAction());
            // A value containing @ becomes a mailto: URI sent with ACTION_SENDTO instead of a
            // dial.
            assertEquals("mailto:service@fabricexpo.example", mail.getDataString());
        } finally {
            // Restores the number. The @Before clearCache makes the next test load it afresh.
            config.addProperty("customServiceTelephone", "400-800-1234");
        }
    }

    @Test
    public void aNewAvatarIsUploadedAndSavedOnTheServer() throws Exception {
        Stand.signIn("u2");
        // The QR screen's reupload button starts the image picker for a result.
        QrCodeActivity qr = Robolectric.buildActivity(QrCodeActivity.class).setup().get();
        File picked = new File(RuntimeEnvironment.getApplication().getCacheDir(), "avatar.png");
        try (FileOutputStream out = new FileOutputStream(picked)) {
            // Writes a real 40 by 40 PNG so the upload has an actual file to send. Native graphics
            // mode makes compress produce image bytes.
            Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        ImageItem item = new ImageItem();
        item.path = picked.getPath();
        ArrayList<ImageItem> items = new ArrayList<>();
        items.add(item);
        tap(qr, R.id.qr_reupload);
        // Takes back the picker intent the activity started, so receiveResult answers that same
        // request.
        Intent picker = shadowOf(qr).getNextStartedActivityForResult().intent;
        // The picked items travel as an ImageItem list under extra_result_items.
        shadowOf(qr).receiveResult(picker, Activity.RESULT_OK, new Intent().putExtra("extra_result_items", items));
        JsonObject account = Stand.server().store.find("accounts", "userAccountId", "u2");
        // The condition needs the stored head image and the locally cached user info to hold the
        // same value. It passes only once the upload has finished and both sides have saved the
        // new image.
        Stand.until(() -> !account.get("headImage").getAsString().isEmpty()
                && account.get("headImage").getAsString().equals(UserOptHelper.getInstance().getUserInfo().getHeadImage()));
        // The uploaded file is served from the server's files path.
        assertTrue(account.get("headImage").getAsString().startsWith(Stand.server().baseUrl() + "files/"));
        account.addProperty("headImage", "");
    }

    @Test
    public void closingTheQrScreenEndsItsThread() {
        Stand.signIn("u2");
        ActivityController<QrCodeActivity> qr = Robolectric.buildActivity(QrCodeActivity.class).setup();
        // The private HandlerThread is read by reflection while the activity is alive, so the same
        // thread object can be checked after destroy.
        HandlerThread thread = ReflectionHelpers.getField(qr.get(), "qrThread");
        qr.pause().stop().destroy();
        // Destroying the activity is expected to end the thread.
        Stand.until(() -> !thread.isAlive());
    }

    private static String conversationName(String account) {
        // unique() returns null when no conversation row exists, which makes getName throw. It
        // throws a DaoException when the account has more than one row.
        return GreenDaoManager.getInstance().getSession().getIMConversationDataDao().queryBuilder()
                .where(IMConversationDataDao.Properties.Account.eq(account)).unique().getName();
    }
}
