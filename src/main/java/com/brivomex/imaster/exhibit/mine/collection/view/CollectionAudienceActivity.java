/*
 * Gives MineListActivity the collection title and API.COLLECTION_AUDIENCE_LIST; the base class
 * sends the request and fills the two-line list from its result.
 */
package com.brivomex.imaster.exhibit.mine.collection.view;

import com.brivomex.fashionshow.publicexhibitor.fabric.R;
import com.brivomex.imaster.exhibit.data.API;
import com.brivomex.imaster.exhibit.mine.MineListActivity;

/**
 * The visitors an exhibitor collected.
 */
public class CollectionAudienceActivity extends MineListActivity {
    public CollectionAudienceActivity() {
        super(R.string.mine_title_collection, API.COLLECTION_AUDIENCE_LIST);
    }
}
