/*
 * Gives MineListActivity the business-circle title and API.MINE_BUSINESS_CIRCLE; the base class
 * sends the request and fills the two-line list from its result.
 */
package com.brivomex.imaster.exhibit.mine.company.activity;

import com.brivomex.fashionshow.publicexhibitor.fabric.R;
import com.brivomex.imaster.exhibit.data.API;
import com.brivomex.imaster.exhibit.mine.MineListActivity;

/**
 * The user's business-circle posts.
 */
public class CompanyManagementActivity extends MineListActivity {
    public CompanyManagementActivity() {
        super(R.string.mine_title_business_circle, API.MINE_BUSINESS_CIRCLE);
    }
}
