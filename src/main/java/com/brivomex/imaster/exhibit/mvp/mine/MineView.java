/*
 * Receives the mine tab results: a user to show, whether to show the guide, and either the counts
 * or a count failure that carries no message.
 */
package com.brivomex.imaster.exhibit.mvp.mine;

import com.brivomex.imaster.baselib.base.BaseView;
import com.brivomex.imaster.exhibit.entity.UserInfoNew;
import com.brivomex.imaster.exhibit.model.response.MineCountResponse;

public interface MineView extends BaseView<MinePresenter> {
    void onShowUserInfo(UserInfoNew userInfo);

    void showGuideStatus(boolean show);

    void getMineCountSuccess(MineCountResponse response);

    void getMineCountFailed();
}
