package com.brivomex.imaster.exhibit.scan.view;

import android.os.Bundle;

import com.brivomex.fashionshow.publicexhibitor.fabric.R;
import com.brivomex.imaster.exhibit.base.EFBaseActivity;

/**
 * Stand-in for the QR code scanner: the camera is a device this host does not have.
 */
public class ScanActivity extends EFBaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_plain);
        initToolbar(R.drawable.back, getString(R.string.scan_title), true);
        // Shows the no-camera message in the error view; nothing is scanned.
        showNetErrorView(getString(R.string.scan_no_camera), null);
    }
}
