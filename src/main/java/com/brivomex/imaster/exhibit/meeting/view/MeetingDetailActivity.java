/*
 * Receives the whole meeting list plus an index and shows the meeting at that index as a simple
 * text list. The address comes first, then one row per day holding its date and content on two
 * lines. The toolbar title is the meeting's name.
 */
package com.brivomex.imaster.exhibit.meeting.view;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.brivomex.fashionshow.publicexhibitor.fabric.R;
import com.brivomex.imaster.exhibit.base.EFBaseActivity;
import com.brivomex.imaster.exhibit.model.response.MeetingResponse;

/**
 * One meeting of the list (by index): its place and each day's programme.
 */
public class MeetingDetailActivity extends EFBaseActivity {

    public static void start(Activity activity, MeetingResponse response, int index) {
        activity.startActivity(new Intent(activity, MeetingDetailActivity.class).putExtra("meetings", response).putExtra("index", index));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home_list);
        MeetingResponse response = (MeetingResponse) getIntent().getSerializableExtra("meetings");
        int index = getIntent().getIntExtra("index", 0);
        // A missing response, a missing list or an index at or past the end gives an untitled
        // empty view; for example, index 3 with three meetings lands here.
        if (response == null || response.getDataList() == null || response.getDataList().size() <= index) {
            initToolbar(R.drawable.back, "", true);
            showNoneDataView();
            return;
        }
        MeetingResponse.DataListBean meeting = response.getDataList().get(index);
        initToolbar(R.drawable.back, meeting.getName(), true);
        ArrayAdapter<String> adapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1);
        adapter.add(meeting.getAddress());
        for (MeetingResponse.DataListBean.ListDayBean day : meeting.getListDay()) {
            adapter.add(day.getDay() + "\n" + day.getContent());
        }
        ((ListView) findViewById(R.id.lv_home_list)).setAdapter(adapter);
    }
}
