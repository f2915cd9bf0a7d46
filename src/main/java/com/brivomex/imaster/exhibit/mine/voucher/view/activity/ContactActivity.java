/*
 * Lets the user pick a phone number from the device contacts and return it to the caller. After
 * READ_CONTACTS is granted, the contacts are loaded, sorted by pinyin and shown through
 * PhoneContactAdapter. Tapping a row puts that number in the result intent under "result", sets
 * result code 2 and closes the screen. If permission is denied, a dialog is shown and the list is
 * never loaded.
 */
package com.brivomex.imaster.exhibit.mine.voucher.view.activity;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.brivomex.fashionshow.publicexhibitor.fabric.R;
import com.brivomex.imaster.baselib.utils.PermissionHelper;
import com.brivomex.imaster.exhibit.base.EFBaseActivity;
import com.brivomex.imaster.exhibit.model.response.PhoneBean;
import com.brivomex.imaster.exhibit.mine.voucher.adapter.PhoneContactAdapter;
import com.brivomex.imaster.exhibit.utils.CollectionUtils;
import com.brivomex.imaster.exhibit.utils.PhoneUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class ContactActivity extends EFBaseActivity {

    @BindView(R.id.contact_view)
    ListView contactView;

    private AlertDialog permissionDialog;
    /**
     * Starts empty and is replaced by the loaded contacts; the adapter and the click handler read
     * this same list.
     */
    private List<PhoneBean> phoneList = new ArrayList<>();

    /**
     * Sorts in place, so the adapter, which holds the same list, shows the new order. Every entry
     * needs a non-null pinyin for the comparison.
     */
    private void sortContacts() {
        if (CollectionUtils.isEmpty(phoneList)) {
            return;
        }

        // 排序
        Collections.sort(phoneList, (o1, o2) -> o1.getPinyin().compareTo(o2.getPinyin()));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_contact);
        ButterKnife.bind(this);
        requestContactPermission();
    }

    // request contact permission
    private void requestContactPermission() {
        // Closes a dialog left from an earlier denial before asking again.
        if (permissionDialog != null && permissionDialog.isShowing()) {
            permissionDialog.dismiss();
        }
        // 100 is the request code passed to PermissionHelper. initView runs only from the granted
        // callback, so the toolbar and list stay unset until permission is given.
        PermissionHelper.requestPermissions(this, 100, new String[]{Manifest.permission.READ_CONTACTS},
                new PermissionHelper.PermissionCallback() {
                    @Override
                    public void onPermissionDenied() {
                        permissionDialog = PermissionHelper.showPermissionDeniedDialog(ContactActivity.this);
                    }

                    @Override
                    public void onPermissionGranted() {
                        initView();
                    }
                });
    }

    private void initView() {
        initToolbar(com.hyphenate.easeui.R.drawable.back, "联系人", true).setNavigationOnClickListener(v -> finish());

        PhoneUtil phoneUtil = new PhoneUtil(this);
        phoneList = phoneUtil.getContactList();
        sortContacts();
        PhoneContactAdapter adapter = new PhoneContactAdapter(this, phoneList);
        contactView.setAdapter(adapter);
        contactView.setOnItemClickListener((parent, view, position, id) -> {
            // Ignores a tap when the list is empty.
            if (CollectionUtils.isEmpty(phoneList)) {
                return;
            }
            Intent intent = new Intent();
            intent.putExtra("result", phoneList.get(position).getTel());
            // Result code 2 and the "result" key are what GivenTransferActivity checks in
            // onActivityResult.
            setResult(2, intent);
            finish();
        });
    }
}
