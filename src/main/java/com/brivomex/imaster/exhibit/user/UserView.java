/*
 * View contract for the user screen: it receives user info, a voucher list or error text, and the
 * permission-refused flag.
 */
package com.brivomex.imaster.exhibit.user;

import com.brivomex.imaster.baselib.base.BaseView;
import com.brivomex.imaster.exhibit.entity.UserInfoNew;

import java.util.List;

public interface UserView extends BaseView<UserPresenter> {

    void showUserInfo(UserInfoNew info);

    void showVouchers(List<String> vouchers);

    void showVoucherError(String error);

    void showPermissionRefuse(boolean permissionRefuse);
}
