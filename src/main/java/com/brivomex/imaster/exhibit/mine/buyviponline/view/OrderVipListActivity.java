/*
 * Gives MineListActivity the VIP-order title and API.PAY_GET_ORDER_LIST; the base class sends the
 * request and fills the two-line list from its result.
 */
package com.brivomex.imaster.exhibit.mine.buyviponline.view;

import com.brivomex.fashionshow.publicexhibitor.fabric.R;
import com.brivomex.imaster.exhibit.data.API;
import com.brivomex.imaster.exhibit.mine.MineListActivity;

/**
 * The user's VIP orders and their payment state.
 */
public class OrderVipListActivity extends MineListActivity {
    public OrderVipListActivity() {
        super(R.string.mine_title_vip_order, API.PAY_GET_ORDER_LIST);
    }
}
