// Stand-in for Android-PickerView's option picker.
package com.bigkoo.pickerview.listener;

import android.view.View;

/**
 * Stand-in for the option picker library's selection listener (Android-PickerView).
 */
public interface OnOptionsSelectListener {
    void onOptionsSelect(int options1, int options2, int options3, View view);
}
