/*
 * Copies plain text to the system clipboard and confirms the copy with a short toast.
 */
package com.brivomex.imaster.exhibit.utils;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.widget.Toast;

import com.brivomex.fashionshow.publicexhibitor.fabric.R;

public class ClipboardUtils {
    /**
     * 复制文本到剪切板
     */
    public static void copyToClipboard(Context context, String copyText) {

        ClipboardManager cmb = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData clip = ClipData.newPlainText("simple text copy", copyText);
        // When no clipboard service is returned, nothing is copied and no toast is shown.
        if (cmb == null) {
            return;
        }
        cmb.setPrimaryClip(clip);
        Toast.makeText(context, R.string.toast_copy_success, Toast.LENGTH_SHORT).show();
    }
}
