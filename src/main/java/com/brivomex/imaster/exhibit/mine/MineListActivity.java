/*
 * Each subclass passes a title resource and an API constant through the constructor. onCreate sets
 * the layout and toolbar and then calls load. load sends a MineListRequest with that command and
 * the optional actor id. On success it turns each item into a name/detail row for a two-line
 * SimpleAdapter, replacing the list's adapter on every success. A developer-side failure shows its
 * message with the retry; a plain failure shows the retry without a message.
 */
package com.brivomex.imaster.exhibit.mine;

import android.os.Bundle;
import android.widget.ListView;
import android.widget.SimpleAdapter;

import com.brivomex.fashionshow.publicexhibitor.fabric.R;
import com.brivomex.imaster.exhibit.base.EFBaseActivity;
import com.brivomex.imaster.exhibit.data.callback.EFDataCallback;
import com.brivomex.imaster.exhibit.model.request.BaseNewRequest;
import com.brivomex.imaster.exhibit.model.request.MineListRequest;
import com.brivomex.imaster.exhibit.model.response.MineListItem;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * A titled list from one API constant (the extra "actorId" narrows it to an exhibitor); empty,
 * refusal and failure show in the empty view, the last two with a retry.
 */
public abstract class MineListActivity extends EFBaseActivity {
    private final int title;
    private final String cmd;

    /**
     * Protected: Android creates activities through a public no-argument constructor, so each
     * subclass supplies one that calls this.
     */
    protected MineListActivity(int title, String cmd) {
        this.title = title;
        this.cmd = cmd;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mine_list);
        initToolbar(R.drawable.back, getString(title), true);
        load();
    }

    private void load() {
        showLoadingView();
        MineListRequest request = new MineListRequest(cmd);
        // Null when the "actorId" extra is absent, and the request is then sent without it.
        request.actorId = getIntent().getStringExtra("actorId");
        new BaseNewRequest<>(request).post(new EFDataCallback<List<MineListItem>>(MineListItem.class, true) {
            @Override
            public void onDataSuccess(List<MineListItem> data) {
                // Null and empty both show the none view; the return skips building an adapter.
                if (data == null || data.isEmpty()) {
                    showNoneDataView();
                    return;
                }
                hiddenEmptyView();
                List<Map<String, String>> rows = new ArrayList<>();
                for (MineListItem item : data) {
                    // The keys must match the from-array below, which maps "name" to text1 and
                    // "detail" to text2 of the built-in two-line row layout.
                    Map<String, String> row = new HashMap<>();
                    row.put("name", item.name);
                    row.put("detail", item.detail);
                    rows.add(row);
                }
                ((ListView) findViewById(R.id.mine_list)).setAdapter(new SimpleAdapter(MineListActivity.this, rows,
                        android.R.layout.simple_list_item_2, new String[]{"name", "detail"}, new int[]{android.R.id.text1, android.R.id.text2}));
            }

            @Override
            public void onDevFailed(String message) {
                // Retry calls load again, which shows the loading view and repeats the same
                // request.
                showNetErrorView(message, v -> load());
            }

            @Override
            public void onFailed(String msg) {
                showNetErrorView(v -> load());
            }
        });
    }
}
