/*
 * onCreate sets up the toolbar and its add icon, routes the two card buttons, binds the list,
 * registers the "com.voucher.list.update" receiver and does the first load. cmd() chooses the
 * visitor or exhibitor card list from the current user's role each time it is called. The static
 * list and load helpers take the screen and adapter as parameters and keep no state of their own,
 * which lets TransferRecordActivity share them. The receiver is unregistered in onDestroy.
 */
package com.brivomex.imaster.exhibit.mine.voucher.view.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.brivomex.fashionshow.publicexhibitor.fabric.R;
import com.brivomex.imaster.baselib.toolbar.RightIconInfo;
import com.brivomex.imaster.exhibit.base.EFBaseActivity;
import com.brivomex.imaster.exhibit.data.API;
import com.brivomex.imaster.exhibit.data.UserHelper;
import com.brivomex.imaster.exhibit.data.callback.EFDataCallback;
import com.brivomex.imaster.exhibit.mine.voucher.adapter.VoucherAdapter;
import com.brivomex.imaster.exhibit.model.request.BaseNewRequest;
import com.brivomex.imaster.exhibit.model.request.MineListRequest;
import com.brivomex.imaster.exhibit.model.response.CardListData;
import com.brivomex.imaster.exhibit.utils.broadcast.AppBroadcastHelper;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * The signed-in user's vouchers (a visitor's or an exhibitor's list): a card's transfer gives it
 * to another account, its record shows the transfers made; the toolbar adds one by code. Reloads
 * when a voucher was added or given.
 */
public class VoucherListActivity extends EFBaseActivity {
    /**
     * One adapter for the activity's life; each load replaces its content through setNewData.
     */
    private final VoucherAdapter adapter = new VoucherAdapter();
    private final BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Calls cmd() again, so each reload picks the list from the user's role at that
            // moment.
            load(VoucherListActivity.this, adapter, cmd());
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_voucher_list);
        initToolbar(R.drawable.back, getString(R.string.card_management), true);
        RightIconInfo add = new RightIconInfo();
        add.setText(getString(R.string.add_card_ticket));
        // Opening the add screen does not reload anything here; the list refreshes only when the
        // broadcast arrives.
        add.setOnClickListener(v -> startActivity(new Intent(this, AddCardTicketActivity.class)));
        addRightIcon(add);
        adapter.setOnItemChildClickListener((a, view, position) -> {
            CardListData card = adapter.getItem(position);
            // Routes by the clicked child's id: a transfer passes the card and exhibitor ids, a
            // record opens the transfer records without card extras, and any other id does
            // nothing.
            if (view.getId() == R.id.given_transfer) {
                startActivity(new Intent(this, GivenTransferActivity.class)
                        .putExtra("cardId", card.getCardId()).putExtra("exhibitorId", card.getExhibitorId()));
            } else if (view.getId() == R.id.use_recorded) {
                startActivity(new Intent(this, TransferRecordActivity.class));
            }
        });
        list(this, adapter);
        // Registered after the list is bound and before the first load, and paired with the
        // unregister in onDestroy.
        AppBroadcastHelper.getInstance().register(this, receiver, "com.voucher.list.update");
        load(this, adapter, cmd());
    }

    @Override
    protected void onDestroy() {
        // Unregisters before super.onDestroy, so no broadcast reaches a destroyed screen.
        AppBroadcastHelper.getInstance().unregister(receiver);
        super.onDestroy();
    }

    private static String cmd() {
        // An audience user gets VISITOR_CARD_LIST; anyone else gets ACTOR_CARD_LIST.
        return UserHelper.getInstance().isAudience() ? API.VISITOR_CARD_LIST : API.ACTOR_CARD_LIST;
    }

    /**
     * The screen's layout must contain rv_voucher_list; both callers set activity_voucher_list
     * before calling this.
     */
    static void list(EFBaseActivity screen, BaseQuickAdapter<CardListData, BaseViewHolder> adapter) {
        RecyclerView list = screen.findViewById(R.id.rv_voucher_list);
        list.setLayoutManager(new LinearLayoutManager(screen));
        list.setAdapter(adapter);
    }

    /**
     * The cards (or records) of the list the API constant names; empty, refusal and failure show
     * in the empty view, the last two with a retry.
     */
    static void load(EFBaseActivity screen, BaseQuickAdapter<CardListData, BaseViewHolder> adapter, String cmd) {
        // One request replaces the whole list, with no paging; the MineListRequest is built from
        // the command alone, without an actor id.
        screen.showLoadingView();
        new BaseNewRequest<>(new MineListRequest(cmd)).post(new EFDataCallback<List<CardListData>>(CardListData.class, true) {
            @Override
            public void onDataSuccess(List<CardListData> data) {
                // The check reads the adapter's list after the replace; BaseQuickAdapter stores a
                // null list as an empty one, so null data also leads to the empty view.
                adapter.setNewData(data);
                if (adapter.getData().isEmpty()) {
                    screen.showNoneDataView();
                } else {
                    screen.hiddenEmptyView();
                }
            }

            @Override
            public void onDevFailed(String message) {
                // Sends a developer-side failure through onFailed, so both kinds show the message.
                onFailed(message);
            }

            @Override
            public void onFailed(String msg) {
                // Retry calls load again with the same screen, adapter and command.
                screen.showNetErrorView(msg, v -> load(screen, adapter, cmd));
            }
        });
    }
}
