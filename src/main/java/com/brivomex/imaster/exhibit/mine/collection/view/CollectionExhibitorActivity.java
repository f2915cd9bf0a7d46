/*
 * Gives MineListActivity the collection title and API.MINE_COLLECTION_EXHIBITOR; the base class
 * sends the request and fills the two-line list from its result.
 */
package com.brivomex.imaster.exhibit.mine.collection.view;

import com.brivomex.fashionshow.publicexhibitor.fabric.R;
import com.brivomex.imaster.exhibit.data.API;
import com.brivomex.imaster.exhibit.mine.MineListActivity;

/**
 * The exhibitors a visitor collected.
 */
public class CollectionExhibitorActivity extends MineListActivity {
    public CollectionExhibitorActivity() {
        super(R.string.mine_title_collection, API.MINE_COLLECTION_EXHIBITOR);
    }
}
