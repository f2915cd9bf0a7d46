/*
 * Shows a fixed layout under a toolbar with the settings title and a back icon; it requests no
 * data and registers no listeners or receivers.
 */
package com.brivomex.imaster.exhibit.mine.setting.setting;

import android.os.Bundle;

import com.brivomex.fashionshow.publicexhibitor.fabric.R;
import com.brivomex.imaster.exhibit.base.EFBaseActivity;

/**
 * The settings screen (plain).
 */
public class SettingActivity extends EFBaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_plain);
        initToolbar(R.drawable.back, getString(R.string.mine_title_setting), true);
    }
}
