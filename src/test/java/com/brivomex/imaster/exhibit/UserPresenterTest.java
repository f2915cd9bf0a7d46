/*
 * Runs UserPresenterImpl against this test class acting as its UserView, so every callback the
 * presenter makes lands in a field here. Voucher names and error texts share one list, so their
 * order of arrival is what the string comparisons check, while the user info goes into its own
 * field. Each test signs a user in through Stand, starts the loads and hands Stand.until the
 * condition the assertions rely on.
 */
package com.brivomex.imaster.exhibit;

import static org.junit.Assert.assertEquals;

import com.brivomex.imaster.exhibit.config.ConfigHolder;
import com.brivomex.imaster.exhibit.entity.UserInfoNew;
import com.brivomex.imaster.exhibit.user.UserPresenter;
import com.brivomex.imaster.exhibit.user.UserView;
import com.brivomex.imaster.exhibit.user.impl.UserPresenterImpl;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class UserPresenterTest implements UserView {
    /**
     * Filled by showVouchers and showVoucherError; an error is stored as "error:" plus its text.
     */
    private final List<String> shown = new ArrayList<>();
    private UserInfoNew userInfo;

    @Test
    public void vouchersAndTheStoredUserReachTheView() {
        Stand.signIn("u1");
        UserPresenterImpl presenter = new UserPresenterImpl(this);
        presenter.loadVouchers();
        presenter.loadUserInfo();
        // Both callbacks must have delivered: at least one list entry and a non-null user info.
        Stand.until(() -> !shown.isEmpty() && userInfo != null);
        assertEquals("[VIP lounge pass]", shown.toString());
        assertEquals("u1", userInfo.getUserAccountId());
    }

    @Test
    public void aVoucherFailureReachesTheView() {
        Stand.signIn("u1");
        // With the stored token replaced, the second test expects the voucher load to fail and
        // report "HTTP 302" only through showVoucherError.
        ConfigHolder.saveToken("expired");
        new UserPresenterImpl(this).loadVouchers();
        Stand.until(() -> !shown.isEmpty());
        assertEquals("[error:HTTP 302]", shown.toString());
    }

    @Override
    public void showUserInfo(UserInfoNew info) {
        userInfo = info;
    }

    @Override
    public void showVouchers(List<String> vouchers) {
        shown.addAll(vouchers);
    }

    @Override
    public void showVoucherError(String error) {
        shown.add("error:" + error);
    }

    /**
     * These callbacks are not checked here, so they record nothing.
     */
    @Override
    public void showPermissionRefuse(boolean permissionRefuse) {
    }

    @Override
    public void setPresenter(UserPresenter presenter) {
    }
}
