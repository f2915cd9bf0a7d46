package com.brivomex.imaster.exhibit.mine.VIP.view;

import com.brivomex.fashionshow.publicexhibitor.fabric.R;
import com.brivomex.imaster.exhibit.data.API;
import com.brivomex.imaster.exhibit.mine.MineListActivity;

/**
 * The user's VIP packages and what is left of them.
 */
public class MyVipInfoActivity extends MineListActivity {
    /**
     * The no-argument constructor lets Android create it; the title and endpoint are fixed here.
     */
    public MyVipInfoActivity() {
        super(R.string.mine_title_vip_info, API.USER_FUNCTION_PACKAGE);
    }
}
