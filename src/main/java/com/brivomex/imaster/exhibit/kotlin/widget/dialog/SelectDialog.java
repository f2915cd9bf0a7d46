/*
 * Companion.show builds, shows and returns an AlertDialog listing the given strings. A pick passes
 * the dialog and options[which], the chosen string itself, to the listener, and the item list
 * closes the dialog.
 */
package com.brivomex.imaster.exhibit.kotlin.widget.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;

/**
 * A list of options; the picked option's text goes to the listener.
 */
public class SelectDialog {
    public static final Companion Companion = new Companion();

    public interface OnSelectListener {
        void onSelect(DialogInterface dialog, String text);
    }

    public static final class Companion {
        public AlertDialog show(Context context, String[] options, OnSelectListener listener) {
            return new AlertDialog.Builder(context)
                    .setItems(options, (dialog, which) -> listener.onSelect(dialog, options[which]))
                    .show();
        }
    }
}
