/*
 * Shows the registration result screen under a back-arrow toolbar. Any path that calls finish()
 * first passes the "pageId" extra to LoginRouter.enterApp, so leaving this screen always leads
 * into the app.
 */
package com.brivomex.imaster.exhibit.exhibit.view.activity;

import android.os.Bundle;

import com.brivomex.fashionshow.publicexhibitor.fabric.R;
import com.brivomex.imaster.exhibit.base.EFBaseActivity;
import com.brivomex.imaster.exhibit.utils.LoginRouter;

/**
 * The end of the visitor's sign-in steps; leaving it enters the app.
 */
public class RegistrationResultActivity extends EFBaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_plain);
        initToolbar(R.drawable.back, getString(R.string.login_title_registration_result), true);
    }

    @Override
    public void finish() {
        // enterApp runs before super.finish(), while this activity is still alive; if the extra is
        // absent, getStringExtra gives null and that is what gets passed on.
        LoginRouter.enterApp(this, getIntent().getStringExtra("pageId"));
        super.finish();
    }
}
