package com.brivomex.imaster.exhibit.mine.voucher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.BroadcastReceiver;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.ContactsContract;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.brivomex.fashionshow.publicexhibitor.fabric.R;
import com.brivomex.imaster.baselib.utils.ClickUtil;
import com.brivomex.imaster.exhibit.Stand;
import com.brivomex.imaster.exhibit.mine.voucher.view.activity.AddCardTicketActivity;
import com.brivomex.imaster.exhibit.mine.voucher.view.activity.ContactActivity;
import com.brivomex.imaster.exhibit.mine.voucher.view.activity.GivenTransferActivity;
import com.brivomex.imaster.exhibit.utils.broadcast.AppBroadcastHelper;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowSystemClock;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.concurrent.atomic.AtomicInteger;

import server.Json;
import server.Store;

@RunWith(RobolectricTestRunner.class)
public class VoucherScreensTest {

    private final Store store = Stand.server().store;

    /** Taps and lets ButterKnife's debouncing listener take the next tap again. */
    private static void tap(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private AddCardTicketActivity redeem(String code) {
        Stand.signIn("u2");
        AddCardTicketActivity screen = Robolectric.buildActivity(AddCardTicketActivity.class).setup().get();
        ((EditText) screen.findViewById(R.id.card_ticket)).setText(code);
        tap(screen.findViewById(R.id.confirm));
        return screen;
    }

    @Test
    public void redeemingACodeAddsTheCardBroadcastsAndCloses() {
        AtomicInteger updates = new AtomicInteger();
        AppBroadcastHelper.getInstance().register(RuntimeEnvironment.getApplication(), new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                updates.incrementAndGet();
            }
        }, "com.voucher.list.update");
        AddCardTicketActivity screen = redeem(" FABRIC 2026 ");
        Stand.until(screen::isFinishing);
        assertEquals(screen.getString(R.string.exhibit_edit_submit_success), ShadowToast.getTextOfLatestToast());
        assertEquals(1, updates.get());
        JsonObject card = store.find("cards", "title", "Trend forum ticket");
        assertEquals("u2", Json.str(card, "owner"));
        assertTrue(Json.bool(store.find("cardCodes", "code", "FABRIC2026"), "used"));
    }

    @Test
    public void anEmptyCodeIsNotSent() {
        AddCardTicketActivity screen = redeem("   ");
        assertEquals("Please enter the exchange code", ShadowToast.getTextOfLatestToast());
        assertFalse(screen.isFinishing());
    }

    @Test
    public void aRefusedCodeShowsTheServersMessage() {
        AddCardTicketActivity screen = redeem("USED2025");
        Stand.until(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("Invalid or used exchange code", ShadowToast.getTextOfLatestToast());
        assertFalse(screen.isFinishing());
    }

    private GivenTransferActivity transfer(String account) throws Exception {
        Stand.signIn("u1");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GivenTransferActivity.class)
                .putExtra("cardId", "c2").putExtra("exhibitorId", "ex1");
        GivenTransferActivity screen = Robolectric.buildActivity(GivenTransferActivity.class, intent).setup().get();
        ((EditText) screen.findViewById(R.id.phone_number)).setText(account);
        // ClickUtil drops a tap within half a second of the previous one.
        Field last = ClickUtil.class.getDeclaredField("lastClickTime");
        last.setAccessible(true);
        ShadowSystemClock.advanceBy(Duration.ofMillis(Math.max(0, last.getLong(null) + 1000 - SystemClock.elapsedRealtime())));
        tap(screen.findViewById(R.id.confirm));
        return screen;
    }

    @Test
    public void transferringMovesTheCardAndRecordsIt() throws Exception {
        GivenTransferActivity screen = transfer("138 0000 0002");
        Stand.until(screen::isFinishing);
        assertEquals("Transferred", ShadowToast.getTextOfLatestToast());
        JsonObject card = store.find("cards", "id", "c2");
        assertEquals("u2", Json.str(card, "owner"));
        assertEquals("Lin Wei", Json.str(card, "sourceUser"));
        assertFalse(Json.bool(card, "received"));
        JsonObject record = store.find("cardTransfers", "cardId", "c2");
        assertEquals("13800000002", Json.str(record, "tag"));
        assertEquals("u1", Json.str(record, "owner"));
    }

    @Test
    public void anInvalidAccountIsClearedAndNotSent() throws Exception {
        GivenTransferActivity screen = transfer("12345");
        assertEquals("Please enter a valid mobile number or email", ShadowToast.getTextOfLatestToast());
        assertEquals("", ((EditText) screen.findViewById(R.id.phone_number)).getText().toString());
        assertFalse(screen.isFinishing());
    }

    /** The phone's address book. */
    public static class Contacts extends ContentProvider {
        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            MatrixCursor cursor = new MatrixCursor(projection);
            cursor.addRow(new Object[]{"王芳", "139 0000 0003"});
            cursor.addRow(new Object[]{"Anna", "138-0000-0002"});
            cursor.addRow(new Object[]{"李雷", "137 0000 0001"});
            cursor.addRow(new Object[]{"Alex", "136 0000 0004"});
            return cursor;
        }

        @Override
        public boolean onCreate() { return true; }

        @Override
        public String getType(Uri uri) { return null; }

        @Override
        public Uri insert(Uri uri, ContentValues values) { return null; }

        @Override
        public int delete(Uri uri, String selection, String[] args) { return 0; }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) { return 0; }
    }

    @Test
    @Config(qualifiers = "zh")
    public void aPickedContactFillsTheAccount() {
        Stand.signIn("u1");
        Robolectric.buildContentProvider(Contacts.class).create(ContactsContract.AUTHORITY);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_CONTACTS);
        GivenTransferActivity transfer = Robolectric.buildActivity(GivenTransferActivity.class).setup().get();
        ShadowActivity shadow = shadowOf(transfer);
        ViewGroup right = transfer.findViewById(R.id.base_toolbar_right);
        right.getChildAt(right.getChildCount() - 1).performClick();
        ShadowActivity.IntentForResult pick = shadow.getNextStartedActivityForResult();

        ContactActivity contacts = Robolectric.buildActivity(ContactActivity.class, pick.intent).setup().get();
        ListView list = contacts.findViewById(R.id.contact_view);
        shadowOf(list).populateItems();
        // Sorted by pinyin (Alex, Anna, LI LEI, WANG FANG); a letter header only starts each group.
        int[] headers = {View.VISIBLE, View.GONE, View.VISIBLE, View.VISIBLE};
        for (int i = 0; i < 4; i++) {
            assertEquals(headers[i], list.getChildAt(i).findViewById(R.id.tv_word).getVisibility());
        }
        assertEquals("李雷", ((TextView) list.getChildAt(2).findViewById(R.id.tv_name)).getText().toString());
        list.performItemClick(list.getChildAt(2), 2, 2);
        assertEquals(2, shadowOf(contacts).getResultCode());

        shadow.receiveResult(pick.intent, 2, shadowOf(contacts).getResultIntent());
        assertEquals("13700000001", ((EditText) transfer.findViewById(R.id.phone_number)).getText().toString());
    }
}
