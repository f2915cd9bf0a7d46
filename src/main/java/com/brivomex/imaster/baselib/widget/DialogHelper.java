package com.brivomex.imaster.baselib.widget;

import android.content.Context;
import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;
import android.view.View;

import com.brivomex.imaster.baselib.listener.OnDialogItemClickListener;

public class DialogHelper {

    /**
     * A dialog around the view with a confirm and a cancel button; each listener goes with its
     * button.
     */
    public static AlertDialog showViewDialog(Context context, View view, String title, String confirmText, String cancelText,
                                             DialogInterface.OnClickListener cancelListener,
                                             DialogInterface.OnClickListener confirmListener) {
        // Not cancelable, so back and outside taps do nothing and the user closes it only with a
        // button. A null listener just closes it. The cancel listener comes before the confirm
        // listener among the parameters.
        return new AlertDialog.Builder(context)
                .setTitle(title)
                .setView(view)
                .setCancelable(false)
                .setPositiveButton(confirmText, confirmListener)
                .setNegativeButton(cancelText, cancelListener)
                .show();
    }

    /**
     * A list of two choices; the listener gets the dialog and the chosen text.
     */
    public static AlertDialog showChoiceDialog(Context context, String first, String second, OnDialogItemClickListener listener) {
        String[] items = {first, second};
        return new AlertDialog.Builder(context)
                .setItems(items, (dialog, which) -> listener.onItemClick((AlertDialog) dialog, items[which]))
                .show();
    }
}
