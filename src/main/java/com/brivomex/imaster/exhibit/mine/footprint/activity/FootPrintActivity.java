/*
 * Gives MineListActivity the footprint title and API.FOOT_PRINT_EXHIBITOR; the base class sends
 * the request and fills the two-line list from its result.
 */
package com.brivomex.imaster.exhibit.mine.footprint.activity;

import com.brivomex.fashionshow.publicexhibitor.fabric.R;
import com.brivomex.imaster.exhibit.data.API;
import com.brivomex.imaster.exhibit.mine.MineListActivity;

/**
 * The exhibitors the user visited.
 */
public class FootPrintActivity extends MineListActivity {
    public FootPrintActivity() {
        super(R.string.mine_title_footprint, API.FOOT_PRINT_EXHIBITOR);
    }
}
