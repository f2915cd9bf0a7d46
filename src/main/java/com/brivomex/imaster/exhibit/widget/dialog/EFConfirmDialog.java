/*
 * Collects title and message on an AlertDialog.Builder and builds the dialog only in show. A
 * confirm press passes the pressed button to the listener; a cancel press just closes the dialog.
 */
package com.brivomex.imaster.exhibit.widget.dialog;

import android.content.Context;
import android.support.v7.app.AlertDialog;

/**
 * A title, a text, cancel and confirm; confirm calls the listener (set before or after show).
 */
public class EFConfirmDialog {
    public interface OnDialogClickListener {
        void onItemClick(android.view.View v);
    }

    private final AlertDialog.Builder builder;
    private AlertDialog dialog;
    private OnDialogClickListener confirmListener;

    public EFConfirmDialog(Context context) {
        builder = new AlertDialog.Builder(context)
                .setNegativeButton(android.R.string.cancel, null)
                .setPositiveButton(android.R.string.ok, (d, which) -> {
                    if (confirmListener != null) {
                        // show sets dialog before any press can happen, so getButton finds the
                        // pressed button.
                        confirmListener.onItemClick(dialog.getButton(which));
                    }
                });
    }

    public void setTitle(String title) {
        builder.setTitle(title);
    }

    public void setContent(String content) {
        builder.setMessage(content);
    }

    public void setConfirmListener(OnDialogClickListener listener) {
        confirmListener = listener;
    }

    public void show() {
        // Later setTitle or setContent calls change only the builder, so they reach a dialog only
        // on the next show.
        dialog = builder.show();
    }

    public void dimiss() {
        // Before show there is no dialog to close.
        if (dialog != null) {
            dialog.dismiss();
        }
    }
}
