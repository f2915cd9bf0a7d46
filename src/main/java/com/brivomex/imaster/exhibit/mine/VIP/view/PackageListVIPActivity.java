/*
 * Gives MineListActivity the VIP-purchase title and API.PAY_GET_MEMBER_LIST; loading, display and
 * retry all happen in that base class.
 */
package com.brivomex.imaster.exhibit.mine.VIP.view;

import com.brivomex.fashionshow.publicexhibitor.fabric.R;
import com.brivomex.imaster.exhibit.data.API;
import com.brivomex.imaster.exhibit.mine.MineListActivity;

/**
 * The VIP packages on sale.
 */
public class PackageListVIPActivity extends MineListActivity {
    public PackageListVIPActivity() {
        super(R.string.mine_title_vip_buy, API.PAY_GET_MEMBER_LIST);
    }
}
