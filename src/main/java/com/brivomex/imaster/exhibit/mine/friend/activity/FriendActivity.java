/*
 * Gives MineListActivity the friend title and API.FRIEND_AUDIENCE_LIST; the base class sends the
 * request and fills the two-line list from its result.
 */
package com.brivomex.imaster.exhibit.mine.friend.activity;

import com.brivomex.fashionshow.publicexhibitor.fabric.R;
import com.brivomex.imaster.exhibit.data.API;
import com.brivomex.imaster.exhibit.mine.MineListActivity;

/**
 * The user's friends.
 */
public class FriendActivity extends MineListActivity {
    public FriendActivity() {
        super(R.string.mine_title_friend, API.FRIEND_AUDIENCE_LIST);
    }
}
