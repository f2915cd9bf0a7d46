/*
 * Drives the mine tab through three independent calls. refreshUserInfo posts a request, updates
 * UserOptHelper's stored user on a non-null answer, and on each path ends by showing the stored
 * user. loadMineData reports either the counts or a failure. showGuideHint reads and then sets a
 * flag in the private mine_guide preferences.
 */
package com.brivomex.imaster.exhibit.mvp.mine.impl;

import android.content.Context;
import android.content.SharedPreferences;

import com.brivomex.imaster.exhibit.data.UserOptHelper;
import com.brivomex.imaster.exhibit.data.callback.EFDataCallback;
import com.brivomex.imaster.exhibit.entity.UserInfoNew;
import com.brivomex.imaster.exhibit.model.request.BaseNewRequest;
import com.brivomex.imaster.exhibit.model.request.MineCountRequest;
import com.brivomex.imaster.exhibit.model.request.RefreshUserInfoRequest;
import com.brivomex.imaster.exhibit.model.response.MineCountResponse;
import com.brivomex.imaster.exhibit.mvp.mine.MinePresenter;
import com.brivomex.imaster.exhibit.mvp.mine.MineView;

/**
 * The mine tab's data: the user refreshed from the server (kept as the stored user) and the counts.
 */
public class MinePresenterImpl implements MinePresenter {
    private final MineView view;

    public MinePresenterImpl(MineView view) {
        this.view = view;
    }

    /**
     * The user as the server has it becomes the stored user and is shown; without an answer the
     * stored user is shown.
     */
    @Override
    public void refreshUserInfo() {
        new BaseNewRequest<>(new RefreshUserInfoRequest()).post(new EFDataCallback<UserInfoNew>(UserInfoNew.class) {
            @Override
            public void onDataSuccess(UserInfoNew data) {
                if (data != null) {
                    UserOptHelper.getInstance().updateUserInfo(data);
                }
                // Reads the user back from UserOptHelper rather than passing data, so the view
                // gets the stored user even when data was null.
                view.onShowUserInfo(UserOptHelper.getInstance().getUserInfo());
            }

            @Override
            public void onDevFailed(String message) {
                super.onDevFailed(message);
                // Routing to onFailed makes a dev failure end the same way as a plain one, with
                // the stored user shown.
                onFailed(message);
            }

            @Override
            public void onFailed(String msg) {
                view.onShowUserInfo(UserOptHelper.getInstance().getUserInfo());
            }
        });
    }

    @Override
    public void loadMineData() {
        new BaseNewRequest<>(new MineCountRequest()).post(new EFDataCallback<MineCountResponse>(MineCountResponse.class) {
            @Override
            public void onDataSuccess(MineCountResponse data) {
                // A null body counts as failure, so getMineCountSuccess never receives null.
                if (data == null) {
                    view.getMineCountFailed();
                } else {
                    view.getMineCountSuccess(data);
                }
            }

            @Override
            public void onDevFailed(String message) {
                super.onDevFailed(message);
                view.getMineCountFailed();
            }

            @Override
            public void onFailed(String msg) {
                view.getMineCountFailed();
            }
        });
    }

    /**
     * The guide hint shows only the first time it is asked for.
     */
    @Override
    public void showGuideHint(Context context) {
        SharedPreferences sp = context.getSharedPreferences("mine_guide", Context.MODE_PRIVATE);
        // The flag is read before it is written: the first call sees the default false and shows
        // the guide, and later calls see true and hide it. Because apply updates the in-memory
        // preferences at once, a call made right after already sees true.
        view.showGuideStatus(!sp.getBoolean("shown", false));
        sp.edit().putBoolean("shown", true).apply();
    }
}
