/*
 * Reuses VoucherListActivity's static helpers with its own adapter and the API.TRANSFER_RECORD
 * command, so the binding, the loading and the empty and error views work the same as in the
 * voucher list.
 */
package com.brivomex.imaster.exhibit.mine.voucher.view.activity;

import android.os.Bundle;

import com.brivomex.fashionshow.publicexhibitor.fabric.R;
import com.brivomex.imaster.exhibit.base.EFBaseActivity;
import com.brivomex.imaster.exhibit.data.API;
import com.brivomex.imaster.exhibit.mine.voucher.adapter.TransferRecordAdapter;

/**
 * The transfers of the signed-in user's cards: to whom each went, and when.
 */
public class TransferRecordActivity extends EFBaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_voucher_list);
        initToolbar(R.drawable.back, getString(R.string.use_recorded), true);
        TransferRecordAdapter adapter = new TransferRecordAdapter();
        // Binds the adapter to the layout's list first; load then fills it. No receiver is
        // registered, so retry is the only way to refresh.
        VoucherListActivity.list(this, adapter);
        VoucherListActivity.load(this, adapter, API.TRANSFER_RECORD);
    }
}
