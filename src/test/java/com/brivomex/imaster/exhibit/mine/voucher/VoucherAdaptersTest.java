package com.brivomex.imaster.exhibit.mine.voucher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Color;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.brivomex.fashionshow.publicexhibitor.fabric.R;
import com.brivomex.imaster.baselib.utils.JsonUtils;
import com.brivomex.imaster.exhibit.Stand;
import com.brivomex.imaster.exhibit.mine.voucher.adapter.TransferRecordAdapter;
import com.brivomex.imaster.exhibit.mine.voucher.adapter.VoucherAdapter;
import com.brivomex.imaster.exhibit.model.response.CardListData;
import com.chad.library.adapter.base.BaseQuickAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The voucher and transfer-record rows, bound in a RecyclerView from the stand-in's rows.
 */
@RunWith(RobolectricTestRunner.class)
public class VoucherAdaptersTest {

    private final List<String> taps = new ArrayList<>();

    private static CardListData row(String table, String id) {
        return JsonUtils.fromJson(Stand.server().store.find(table, "id", id).toString(), CardListData.class);
    }

    private RecyclerView bind(BaseQuickAdapter<CardListData, ?> adapter, CardListData... rows) {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        RecyclerView list = new RecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity));
        adapter.setOnItemChildClickListener((a, view, position) -> taps.add(position + ":" + view.getId()));
        list.setAdapter(adapter);
        adapter.setNewData(Arrays.asList(rows));
        activity.setContentView(list);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 20000);
        return list;
    }

    private static String text(RecyclerView list, int row, int id) {
        return ((TextView) list.getChildAt(row).findViewById(id)).getText().toString();
    }

    private static boolean shown(RecyclerView list, int row, int id) {
        return list.getChildAt(row).findViewById(id).getVisibility() == View.VISIBLE;
    }

    @Test
    public void anExhibitorSeesEachStateWithItsTransferAndRecordEntries() {
        Stand.signIn("u1");
        // states 1, 2, 3, 4
        RecyclerView list = bind(new VoucherAdapter(), row("cards", "c1"), row("cards", "c3"), row("cards", "c5"), row("cards", "c6"));
        String[] status = {"Use now", "Used", "Expired", "Not yet valid"};
        String[] count = {"1", "0", "0", "1"};
        boolean[] transfer = {true, false, false, true};
        boolean[] record = {false, true, false, false};
        for (int i = 0; i < 4; i++) {
            assertEquals(status[i], text(list, i, R.id.tv_immediate_use));
            assertEquals(count[i], text(list, i, R.id.tv_count));
            assertEquals("Given by the organiser", text(list, i, R.id.tv_company_card_write));
            assertEquals(transfer[i], shown(list, i, R.id.given_transfer));
            assertEquals(record[i], shown(list, i, R.id.use_recorded));
        }
        TextView firstStatus = list.getChildAt(0).findViewById(R.id.tv_immediate_use);
        assertEquals(Color.parseColor("#27DACE"), firstStatus.getCurrentTextColor());
        assertEquals(Color.parseColor("#C7C7C7"), ((TextView) list.getChildAt(1).findViewById(R.id.tv_immediate_use)).getCurrentTextColor());
        // itemtype 0 is styled navy on the first background, 2 red on the third
        assertEquals(Color.parseColor("#00133A"), ((TextView) list.getChildAt(0).findViewById(R.id.tv_en_card_write_title)).getCurrentTextColor());
        assertEquals(R.drawable.icon_card_write_xthree, shadowOf(list.getChildAt(1).getBackground()).getCreatedFromResId());

        list.getChildAt(0).findViewById(R.id.given_transfer).performClick();
        firstStatus.performClick();
        list.getChildAt(1).findViewById(R.id.use_recorded).performClick();
        list.getChildAt(2).findViewById(R.id.tv_immediate_use).performClick();
        assertEquals(Arrays.asList("0:" + R.id.given_transfer, "0:" + R.id.tv_immediate_use, "1:" + R.id.use_recorded), taps);
    }

    @Test
    public void aVisitorSeesWhoGaveTheCardAndNoTransfer() {
        Stand.signIn("u2");
        RecyclerView list = bind(new VoucherAdapter(), row("cards", "c4"), row("cards", "c1"));
        assertEquals("Lin Wei's gift", text(list, 0, R.id.tv_company_card_write));
        assertEquals("Given by the organiser", text(list, 1, R.id.tv_company_card_write));
        assertFalse(shown(list, 0, R.id.given_transfer));
    }

    @Test
    public void aTransferRecordShowsWhomItWentToAsUnusable() {
        Stand.signIn("u1");
        CardListData undated = JsonUtils.fromJson("{\"tag\":\"x@example.com\",\"name\":\"X\",\"itemtype\":2}", CardListData.class);
        RecyclerView list = bind(new TransferRecordAdapter(), row("cardTransfers", "t1"), undated);
        assertEquals("13800000002", text(list, 0, R.id.tv_transfer_account));
        assertEquals("Anna Berg", text(list, 0, R.id.tv_transfer_name));
        assertEquals("2026-04-02", text(list, 0, R.id.tv_immediate_use_date));
        assertEquals("Unusable", text(list, 0, R.id.tv_immediate_use));
        assertEquals("0", text(list, 0, R.id.tv_count));
        assertEquals(Color.parseColor("#2C893A"), ((TextView) list.getChildAt(0).findViewById(R.id.tv_count)).getCurrentTextColor());
        assertEquals("", text(list, 1, R.id.tv_immediate_use_date));
        assertEquals(R.drawable.icon_card_write_xthree, shadowOf(list.getChildAt(1).getBackground()).getCreatedFromResId());
    }
}
