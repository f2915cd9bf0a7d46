/*
 * Configures MineListActivity only through its constructor, with the mine_title_meeting title and
 * API.ACTIVE_MINE; start opens it with a plain intent from any Context.
 */
package com.brivomex.imaster.exhibit.meeting.view;

import android.content.Context;
import android.content.Intent;

import com.brivomex.fashionshow.publicexhibitor.fabric.R;
import com.brivomex.imaster.exhibit.data.API;
import com.brivomex.imaster.exhibit.mine.MineListActivity;

/**
 * The user's schedule.
 */
public class MeetingMineActivity extends MineListActivity {
    public MeetingMineActivity() {
        super(R.string.mine_title_meeting, API.ACTIVE_MINE);
    }

    public static void start(Context context) {
        context.startActivity(new Intent(context, MeetingMineActivity.class));
    }
}
