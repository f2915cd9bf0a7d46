package com.brivomex.imaster.exhibit.account.view.activity;

import android.os.Bundle;

import com.brivomex.fashionshow.publicexhibitor.fabric.R;
import com.brivomex.imaster.exhibit.base.EFBaseActivity;

/**
 * A sign-in step the app opens; a plain titled screen here.
 */
public class ModifyPwdActivity extends EFBaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_plain);
        // The same plain layout as the other sign-in steps; only the title string differs.
        initToolbar(R.drawable.back, getString(R.string.login_title_modify_pwd), true);
    }
}
