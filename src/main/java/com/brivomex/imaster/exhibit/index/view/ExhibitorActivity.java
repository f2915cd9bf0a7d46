/*
 * Lists the exhibitors on the floor given by the "floorId" extra. FloorExhibitorListRequest is
 * posted with that id, and the result is shown as plain text rows, a no-data view, or an error
 * view.
 */
package com.brivomex.imaster.exhibit.index.view;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.brivomex.fashionshow.publicexhibitor.fabric.R;
import com.brivomex.imaster.exhibit.base.EFBaseActivity;
import com.brivomex.imaster.exhibit.data.callback.EFDataCallback;
import com.brivomex.imaster.exhibit.model.request.BaseNewRequest;
import com.brivomex.imaster.exhibit.model.request.FloorExhibitorListRequest;

import java.util.ArrayList;

/**
 * The exhibitors of one pavilion floor: name and booth.
 */
public class ExhibitorActivity extends EFBaseActivity {

    /**
     * The item shape given to EFDataCallback through Row.class.
     */
    static class Row {
        String name;
        String boothNumber;
    }

    public static void start(Activity activity, String floorId) {
        activity.startActivity(new Intent(activity, ExhibitorActivity.class).putExtra("floorId", floorId));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home_list);
        initToolbar(R.drawable.back, getString(R.string.home_floor_exhibitors), true);
        showLoadingView();
        FloorExhibitorListRequest request = new FloorExhibitorListRequest();
        request.navigateFloorId = getIntent().getStringExtra("floorId");
        new BaseNewRequest<>(request).post(new EFDataCallback<ArrayList<Row>>(Row.class, true) {
            @Override
            public void onDataSuccess(ArrayList<Row> data) {
                // A null or empty answer shows the no-data view, and no list adapter is set.
                if (data == null || data.isEmpty()) {
                    showNoneDataView();
                    return;
                }
                hiddenEmptyView();
                ArrayAdapter<String> adapter = new ArrayAdapter<>(ExhibitorActivity.this, android.R.layout.simple_list_item_1);
                for (Row row : data) {
                    // Each row reads "name  booth", with two spaces between them.
                    adapter.add(row.name + "  " + row.boothNumber);
                }
                ((ListView) findViewById(R.id.lv_home_list)).setAdapter(adapter);
            }

            @Override
            public void onDevFailed(String message) {
                onFailed(message);
            }

            @Override
            public void onFailed(String msg) {
                // Shows the message with null as the error view's second argument. There is no
                // retry as in FilterV2Activity.
                showNetErrorView(msg, null);
            }
        });
    }
}
