/*
 * Callback for a choice in a dialog's list, given the dialog and the chosen text.
 */
package com.brivomex.imaster.baselib.listener;

import android.app.Dialog;

public interface OnDialogItemClickListener {
    void onItemClick(Dialog dialog, String text);
}
