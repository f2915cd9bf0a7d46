package com.brivomex.imaster.exhibit.base;

import com.brivomex.imaster.exhibit.data.UserHelper;
import com.brivomex.imaster.exhibit.entity.UserInfoNew;

/**
 * A fragment that shows the signed-in user's data; it is told when it leaves the user's sight.
 */
public abstract class EFBaseUserInfoFragment extends EFBaseFragment {

    /**
     * An empty string, not null, when no user is signed in.
     */
    public static String getUserId() {
        UserInfoNew userInfo = UserHelper.getInstance().getUserInfo();
        return userInfo == null ? "" : userInfo.getUserAccountId();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Called on hiding by a pager or by show/hide; never on becoming visible, and possibly
        // more than once.
        if (!isVisibleToUser) {
            onInvisible();
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (hidden) {
            onInvisible();
        }
    }

    /**
     * Does nothing by default.
     */
    protected void onInvisible() {
    }
}
