/*
 * Presenter contract for the user screen, covering vouchers, user info, IM records, login marking,
 * the manual source and a stored permission flag.
 */
package com.brivomex.imaster.exhibit.user;

import com.brivomex.imaster.baselib.base.BasePresenter;

public interface UserPresenter extends BasePresenter {

    void loadVouchers();

    void loadUserInfo();

    void loadImRecords(String listCondition);

    void markLoggedIn();

    void loadManualSource();

    void loadPermissionRefuse();
}
