/*
 * Chooses on launch between reusing the stored session and signing in again. Reuse copies the
 * saved token into AppConfig.token before entering the app. A successful sign-in stores the new
 * token, the returned user info and the current language, then routes. A failed sign-in stays on
 * this screen and shows the message in the status text and a toast.
 */
package com.brivomex.imaster.exhibit.splash.view;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.TextView;

import com.brivomex.fashionshow.publicexhibitor.fabric.R;
import com.brivomex.imaster.exhibit.base.EFBaseActivity;
import com.brivomex.imaster.exhibit.data.SharePreferHelper;
import com.brivomex.imaster.exhibit.data.UserOptHelper;
import com.brivomex.imaster.exhibit.data.UserTemHelper;
import com.brivomex.imaster.exhibit.data.callback.EFDataCallback;
import com.brivomex.imaster.exhibit.model.request.BaseNewRequest;
import com.brivomex.imaster.exhibit.model.request.LoginRequest;
import com.brivomex.imaster.exhibit.model.response.LoginResponse;
import com.brivomex.imaster.exhibit.utils.AppConfig;
import com.brivomex.imaster.exhibit.utils.LoginRouter;
import com.liu.languagelib.LanguageUtils;

/**
 * The launcher: a stored user enters the app; otherwise it signs in with the account of the
 * settings "exhibit.account" and "exhibit.password" and LoginRouter takes the user on.
 */
public class SplashActivity extends EFBaseActivity {

    /**
     * Status line under the splash; it is written only when sign-in fails.
     */
    private TextView mStatus;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        mStatus = findViewById(R.id.tv_splash_status);
        // Both the stored user info and a non-empty token are needed. A user without a token, or a
        // token without a user, signs in again.
        if (UserOptHelper.getInstance().getUserInfo() != null && !TextUtils.isEmpty(SharePreferHelper.getToken())) {
            AppConfig.token = SharePreferHelper.getToken();
            LoginRouter.enterApp(this, "");
        } else {
            signIn();
        }
    }

    private void signIn() {
        LoginRequest request = new LoginRequest();
        // Unset properties fall back to empty strings, so a login is still posted with no account
        // configured, and any refusal ends in onFailed.
        request.mobile = System.getProperty("exhibit.account", "");
        request.password = System.getProperty("exhibit.password", "");
        new BaseNewRequest<>(request).post(new EFDataCallback<LoginResponse>(LoginResponse.class) {
            @Override
            public void onDataSuccess(LoginResponse data) {
                // The token, user info and language are stored before routing, so the next screen
                // finds them already in place.
                AppConfig.token = data.getToken();
                UserTemHelper.getInstance().setTemUserInfo(data.getUserInfo());
                SharePreferHelper.putUserLoginLanguage(LanguageUtils.getLanguage(SplashActivity.this));
                LoginRouter.routeAfterLogin(data, SplashActivity.this, "");
            }

            @Override
            public void onDevFailed(String message) {
                // Both failure kinds show the same status text and toast.
                onFailed(message);
            }

            @Override
            public void onFailed(String msg) {
                mStatus.setText(msg);
                showToast(msg);
            }
        });
    }

    /**
     * The splash leaves the back stack once the next screen covers it.
     */
    @Override
    protected void onStop() {
        super.onStop();
        finish();
    }
}
