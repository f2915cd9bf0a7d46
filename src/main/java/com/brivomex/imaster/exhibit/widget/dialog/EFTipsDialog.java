/*
 * Builds and shows a message dialog in one call; its OK button has no listener, so it only closes
 * the dialog.
 */
package com.brivomex.imaster.exhibit.widget.dialog;

import android.content.Context;
import android.support.v7.app.AlertDialog;

/**
 * A tip with an OK button.
 */
public class EFTipsDialog {
    public void showTips(Context context, int messageRes) {
        new AlertDialog.Builder(context).setMessage(messageRes).setPositiveButton(android.R.string.ok, null).show();
    }
}
