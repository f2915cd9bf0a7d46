// Stand-in for Android-PickerView's option picker.
package com.bigkoo.pickerview.view;

import android.app.AlertDialog;
import android.content.Context;

import java.util.List;

import com.bigkoo.pickerview.listener.OnOptionsSelectListener;

/**
 * Stand-in for the option picker library's one-column picker (Android-PickerView): a list
 * dialog; the picked row's index goes to the listener.
 */
public class OptionsPickerView {
    private final Context context;
    private final String title;
    private final OnOptionsSelectListener listener;
    private List<String> options;

    public OptionsPickerView(Context context, String title, OnOptionsSelectListener listener) {
        this.context = context;
        this.title = title;
        this.listener = listener;
    }

    public void setPicker(List<String> options) {
        this.options = options;
    }

    public void show() {
        new AlertDialog.Builder(context).setTitle(title)
                .setItems(options.toArray(new String[0]), (dialog, which) -> listener.onOptionsSelect(which, 0, 0, null))
                .show();
    }
}
