package com.brivomex.imaster.baselib.utils;

import android.graphics.Bitmap;

import com.brivomex.imaster.baselib.BaseApp;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class BitmapUtils {

    public static byte[] toByteArray(Bitmap bitmap) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // Quality 100 gives the largest JPEG, and JPEG keeps no alpha.
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
        return out.toByteArray();
    }

    /**
     * Saves the bitmap as a JPEG in the cache folder; returns its path (null when it cannot be written).
     */
    public static String saveBitmap(Bitmap bitmap) {
        // Named by the current time in milliseconds, so two saves in the same millisecond write
        // the same file.
        File file = new File(BaseApp.getAppContext().getCacheDir(), "img_" + System.currentTimeMillis() + ".jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
            return file.getAbsolutePath();
        } catch (IOException e) {
            return null;
        }
    }
}
