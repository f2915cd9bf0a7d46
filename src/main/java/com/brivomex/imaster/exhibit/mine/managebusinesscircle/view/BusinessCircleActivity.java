/*
 * Gives MineListActivity the business-circle title and API.MINE_BUSINESS_CIRCLE_ACTOR; the base
 * class reads the "actorId" extra and sends it with the request.
 */
package com.brivomex.imaster.exhibit.mine.managebusinesscircle.view;

import com.brivomex.fashionshow.publicexhibitor.fabric.R;
import com.brivomex.imaster.exhibit.data.API;
import com.brivomex.imaster.exhibit.mine.MineListActivity;

/**
 * An exhibitor's business-circle posts (extra "actorId").
 */
public class BusinessCircleActivity extends MineListActivity {
    public BusinessCircleActivity() {
        super(R.string.mine_title_business_circle, API.MINE_BUSINESS_CIRCLE_ACTOR);
    }
}
