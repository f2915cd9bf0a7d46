/*
 * Drives the voucher screens end to end under Robolectric, using the server Stand provides, whose
 * store is read directly to check what a screen sent. Helpers sign a user in, build a screen, fill
 * an input and tap confirm, and force a RecyclerView to lay out so its row views can be read by
 * position. Tests that change the store take a runnable from Stand.keep for the collections they
 * touch and run it in a finally block whatever the outcome. The nested ContentProvider supplies
 * the address-book rows for the contact-picker test.
 */
package com.brivomex.imaster.exhibit.mine.voucher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Looper;
import android.provider.ContactsContract;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.brivomex.fashionshow.publicexhibitor.fabric.R;
import com.brivomex.imaster.exhibit.base.EFBaseActivity;
import com.brivomex.imaster.exhibit.Stand;
import com.brivomex.imaster.exhibit.mine.voucher.view.activity.AddCardTicketActivity;
import com.brivomex.imaster.exhibit.mine.voucher.view.activity.ContactActivity;
import com.brivomex.imaster.exhibit.mine.voucher.view.activity.GivenTransferActivity;
import com.brivomex.imaster.exhibit.mine.voucher.view.activity.TransferRecordActivity;
import com.brivomex.imaster.exhibit.mine.voucher.view.activity.VoucherListActivity;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import server.Json;
import server.Store;

@RunWith(RobolectricTestRunner.class)
public class VoucherScreensTest {

    /**
     * Tests look records up here by collection, field and value to check what the screens sent.
     */
    private final Store store = Stand.server().store;

    /** Taps and lets ButterKnife's debouncing listener take the next tap again. */
    private static void tap(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static RecyclerView list(EFBaseActivity screen) {
        return screen.findViewById(R.id.rv_voucher_list);
    }

    private static void until(EFBaseActivity screen, int rows) {
        // The count is compared with ==, so a list that grows past the expected number never meets
        // the condition.
        Stand.until(() -> list(screen).getAdapter().getItemCount() == rows);
    }

    private static View row(EFBaseActivity screen, int position) {
        RecyclerView list = list(screen);
        // RecyclerView creates child views only for rows that fit its laid-out height, so it is
        // measured and laid out at 1080 by 20000 pixels to make every row a child;
        // getChildAt(position) then finds the row as long as the list has not scrolled.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 20000);
        return list.getChildAt(position);
    }

    private static String text(EFBaseActivity screen, int position, int id) {
        return ((TextView) row(screen, position).findViewById(id)).getText().toString();
    }

    private static boolean shown(EFBaseActivity screen, int position, int id) {
        return row(screen, position).findViewById(id).getVisibility() == View.VISIBLE;
    }

    /**
     * Signs in before the screen is built so its requests are made for that account, and hands
     * Stand.until the expected row count before returning.
     */
    private static VoucherListActivity vouchers(String userAccountId, int rows) {
        Stand.signIn(userAccountId);
        VoucherListActivity screen = Robolectric.buildActivity(VoucherListActivity.class).setup().get();
        until(screen, rows);
        return screen;
    }

    private static <T extends EFBaseActivity> T confirm(T screen, int input, String text) {
        ((EditText) screen.findViewById(input)).setText(text);
        Stand.freshTaps();
        tap(screen.findViewById(R.id.confirm));
        return screen;
    }

    private AddCardTicketActivity redeem(String code) {
        Stand.signIn("u2");
        return confirm(Robolectric.buildActivity(AddCardTicketActivity.class).setup().get(), R.id.card_ticket, code);
    }

    @Test
    public void aRedeemedCodeShowsInTheListAtOnce() {
        // Redeeming changes both the cards and the cardCodes collections, so both are restored
        // afterwards.
        Runnable restore = Stand.keep("cards", "cardCodes");
        try {
            VoucherListActivity list = vouchers("u2", 3);
            ViewGroup right = list.findViewById(R.id.base_toolbar_right);
            // The last child in the toolbar's right area opens AddCardTicketActivity, which
            // Stand.follow then returns.
            right.getChildAt(right.getChildCount() - 1).performClick();
            // The code is typed with a space before, inside and after it, and the store is later
            // searched for "FABRIC2026", so every space is expected to be stripped before sending.
            AddCardTicketActivity screen = confirm(Stand.follow(AddCardTicketActivity.class), R.id.card_ticket, " FABRIC 2026 ");
            Stand.until(screen::isFinishing);
            assertEquals("Submitted", ShadowToast.getTextOfLatestToast());
            // The list screen still open from before is expected to grow from 3 to 4 rows without
            // being rebuilt.
            until(list, 4);
            assertEquals("Given by the organiser", text(list, 3, R.id.tv_company_card_write));
            // The card is checked straight in the store: it now belongs to u2, and its code is
            // marked used.
            assertEquals("u2", Json.str(store.find("cards", "title", "Trend forum ticket"), "owner"));
            assertTrue(Json.bool(store.find("cardCodes", "code", "FABRIC2026"), "used"));
        } finally {
            restore.run();
        }
    }

    @Test
    public void anEmptyCodeIsNotSent() {
        // Three spaces count as empty, so the screen only shows a prompt and stays open; nothing
        // is awaited because no request is expected.
        AddCardTicketActivity screen = redeem("   ");
        assertEquals("Please enter the exchange code", ShadowToast.getTextOfLatestToast());
        assertFalse(screen.isFinishing());
    }

    @Test
    public void aRefusedCodeShowsTheServersMessage() {
        // The server refuses this code and its message becomes the toast, so the condition given
        // to Stand.until is that some toast exists.
        AddCardTicketActivity screen = redeem("USED2025");
        Stand.until(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("Invalid or used exchange code", ShadowToast.getTextOfLatestToast());
        assertFalse(screen.isFinishing());
    }

    @Test
    public void aCardGivenFromItsRowMovesToTheOtherAccountAndShowsInTheRecords() {
        // Giving a card changes the cards collection and adds a cardTransfers record, so both are
        // restored.
        Runnable restore = Stand.keep("cards", "cardTransfers");
        try {
            // an exhibitor: usable cards can be given, a used one shows the records
            VoucherListActivity list = vouchers("u1", 3);
            // For u1, rows 0 and 1 are expected usable and row 2 used.
            String[] status = {"Use now", "Use now", "Used"};
            for (int i = 0; i < 3; i++) {
                assertEquals(status[i], text(list, i, R.id.tv_immediate_use));
                assertEquals("Given by the organiser", text(list, i, R.id.tv_company_card_write));
                // The two buttons are exclusive: given_transfer shows on rows 0 and 1,
                // use_recorded only on row 2.
                assertEquals(i < 2, shown(list, i, R.id.given_transfer));
                assertEquals(i == 2, shown(list, i, R.id.use_recorded));
            }
            row(list, 1).findViewById(R.id.given_transfer).performClick();
            // The number is typed with spaces, and the records screen later shows it as
            // 13800000002, so spaces are expected to be removed.
            GivenTransferActivity transfer = confirm(Stand.follow(GivenTransferActivity.class), R.id.phone_number, "138 0000 0002");
            Stand.until(transfer::isFinishing);
            assertEquals("Transferred", ShadowToast.getTextOfLatestToast());
            // After the given card leaves u1's account, the list shrinks from 3 rows to 2.
            until(list, 2);
            JsonObject record = store.find("cardTransfers", "cardId", "c2");
            // The transfer record for card c2 carries the giving exhibitor's id.
            assertEquals("ex1", Json.str(record, "exhibitorId"));

            // With row 1 gone, the used card moved up from row 2 to row 1, so its use_recorded
            // button opens the records.
            row(list, 1).findViewById(R.id.use_recorded).performClick();
            TransferRecordActivity records = Stand.follow(TransferRecordActivity.class);
            // Two records are expected; row 1 is the transfer just made, showing the recipient's
            // number, name and the state Unusable.
            until(records, 2);
            assertEquals("2026-04-02", text(records, 0, R.id.tv_immediate_use_date));
            assertEquals("13800000002", text(records, 1, R.id.tv_transfer_account));
            assertEquals("Anna Berg", text(records, 1, R.id.tv_transfer_name));
            assertEquals("Unusable", text(records, 1, R.id.tv_immediate_use));

            // the visitor: the card with its giver first, no transfer
            VoucherListActivity received = vouchers("u2", 4);
            assertEquals("Lin Wei's gift", text(received, 0, R.id.tv_company_card_write));
            assertFalse(shown(received, 0, R.id.given_transfer));
            // The remaining rows cover the other listed states, including expired and not yet
            // valid.
            String[] states = {"Use now", "Use now", "Expired", "Not yet valid"};
            for (int i = 0; i < 4; i++) {
                assertEquals(states[i], text(received, i, R.id.tv_immediate_use));
            }
        } finally {
            restore.run();
        }
    }

    @Test
    public void anInvalidAccountIsClearedAndNotSent() {
        Stand.signIn("u1");
        // 12345 is neither a mobile number nor an email, so the field is expected to be cleared, a
        // prompt shown and the screen kept open.
        GivenTransferActivity screen = confirm(Robolectric.buildActivity(GivenTransferActivity.class).setup().get(), R.id.phone_number, "12345");
        assertEquals("Please enter a valid mobile number or email", ShadowToast.getTextOfLatestToast());
        assertEquals("", ((EditText) screen.findViewById(R.id.phone_number)).getText().toString());
        assertFalse(screen.isFinishing());
    }

    /** The phone's address book. */
    public static class Contacts extends ContentProvider {
        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            // Every query gets the same four rows whatever URI, selection or order is asked for;
            // MatrixCursor rejects a row whose length differs from its column count, so the
            // projection must name exactly two columns, name then number.
            MatrixCursor cursor = new MatrixCursor(projection);
            // The spaces and dashes in the numbers and the two Chinese names are what the pick
            // test's pinyin order and cleaned number depend on.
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
        // Registered under the contacts authority, so contact queries made in the app reach the
        // Contacts provider defined here.
        Robolectric.buildContentProvider(Contacts.class).create(ContactsContract.AUTHORITY);
        // The contacts permission is granted before the transfer screen is built.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_CONTACTS);
        GivenTransferActivity transfer = Robolectric.buildActivity(GivenTransferActivity.class).setup().get();
        ShadowActivity shadow = shadowOf(transfer);
        ViewGroup right = transfer.findViewById(R.id.base_toolbar_right);
        // The last toolbar button asks for a contact; Robolectric records the intent instead of
        // launching it, and the test builds ContactActivity from that intent itself.
        right.getChildAt(right.getChildCount() - 1).performClick();
        ShadowActivity.IntentForResult pick = shadow.getNextStartedActivityForResult();

        ContactActivity contacts = Robolectric.buildActivity(ContactActivity.class, pick.intent).setup().get();
        ListView list = contacts.findViewById(R.id.contact_view);
        // populateItems makes the ListView create its item views so getChildAt returns them.
        shadowOf(list).populateItems();
        // Sorted by pinyin (Alex, Anna, LI LEI, WANG FANG); a letter header only starts each group.
        int[] headers = {View.VISIBLE, View.GONE, View.VISIBLE, View.VISIBLE};
        for (int i = 0; i < 4; i++) {
            assertEquals(headers[i], list.getChildAt(i).findViewById(R.id.tv_word).getVisibility());
        }
        assertEquals("李雷", ((TextView) list.getChildAt(2).findViewById(R.id.tv_name)).getText().toString());
        // Picking row 2 is expected to set result code 2 and a result intent carrying the number.
        list.performItemClick(list.getChildAt(2), 2, 2);
        assertEquals(2, shadowOf(contacts).getResultCode());

        // The result is handed back to the transfer screen with receiveResult; the picked "137
        // 0000 0001" must arrive as 13700000001 with its spaces removed.
        shadow.receiveResult(pick.intent, 2, shadowOf(contacts).getResultIntent());
        assertEquals("13700000001", ((EditText) transfer.findViewById(R.id.phone_number)).getText().toString());
    }
}
