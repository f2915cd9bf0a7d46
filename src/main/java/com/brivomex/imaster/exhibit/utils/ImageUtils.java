package com.brivomex.imaster.exhibit.utils;

import android.graphics.Bitmap;

import com.brivomex.imaster.exhibit.base.App;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class ImageUtils {

    /**
     * Writes the bitmap as a JPEG into the app's cache; returns its path, "" when it cannot be written.
     */
    public static String saveBitmap(Bitmap bitmap) {
        File file = new File(App.getAppContext().getCacheDir(), "img_" + System.currentTimeMillis() + ".jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
            return file.getAbsolutePath();
        } catch (IOException e) {
            return "";
        }
    }
}
