/*
 * Lists the receptionists of the exhibitor whose id arrives as the "actorId" extra. onCreate
 * builds a plain string ArrayAdapter and then calls load, which posts ExhibitorEmployeeRequest. On
 * success load fills two parallel lists: employees keeps the EmployeeData objects and the adapter
 * keeps one display line for each. A tap uses the row position to pick from employees and opens
 * ChatActivity with that person's IM user name and name. Any failure shows a retry view that calls
 * load again.
 */
package com.brivomex.imaster.exhibit.kotlin.employee.view;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.brivomex.fashionshow.publicexhibitor.fabric.R;
import com.brivomex.imaster.exhibit.base.EFBaseActivity;
import com.brivomex.imaster.exhibit.data.callback.EFDataCallback;
import com.brivomex.imaster.exhibit.model.request.BaseNewRequest;
import com.brivomex.imaster.exhibit.model.request.ExhibitorEmployeeRequest;
import com.brivomex.imaster.exhibit.model.response.EmployeeData;
import com.brivomex.imaster.moblib.ui.ChatActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * An exhibitor's receptionists (extra "actorId"); a tap opens the chat with one.
 */
public class EmployeeListActivity extends EFBaseActivity {
    /**
     * Static entry point: callers start the screen through Companion.start, which puts actorId
     * into the intent that load later reads.
     */
    public static final Launcher Companion = new Launcher();

    public static class Launcher {
        public void start(Context context, String actorId, String logo, String name) {
            context.startActivity(new Intent(context, EmployeeListActivity.class).putExtra("actorId", actorId));
        }
    }

    /**
     * Holds the same order as the adapter's rows, so a click position indexes both; the two are
     * appended together in onDataSuccess.
     */
    private final List<EmployeeData> employees = new ArrayList<>();
    private ArrayAdapter<String> adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_employee_list);
        initToolbar(R.drawable.back, getString(R.string.title_employee_list), true);
        adapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, new ArrayList<>());
        ListView list = findViewById(R.id.employee_list);
        list.setAdapter(adapter);
        list.setOnItemClickListener((parent, view, position, id) ->
                ChatActivity.start(this, employees.get(position).getImUserName(), employees.get(position).getName()));
        load();
    }

    private void load() {
        showLoadingView();
        new BaseNewRequest<>(new ExhibitorEmployeeRequest(getIntent().getStringExtra("actorId"))).post(new EFDataCallback<List<EmployeeData>>(EmployeeData.class, true) {
            @Override
            public void onDataSuccess(List<EmployeeData> data) {
                // A null or empty result shows the no-data view and leaves both lists unchanged.
                if (data == null || data.isEmpty()) {
                    showNoneDataView();
                    return;
                }
                hiddenEmptyView();
                employees.addAll(data);
                // Each row reads the name, a middle dot and the post, as "Name · Post".
                for (EmployeeData employee : data) {
                    adapter.add(employee.getName() + " · " + employee.getPost());
                }
            }

            @Override
            public void onDevFailed(String message) {
                onFailed(message);
            }

            @Override
            public void onFailed(String msg) {
                // The retry starts load again, which shows the loading view first.
                showNetErrorView(msg, v -> load());
            }
        });
    }
}
