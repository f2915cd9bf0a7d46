package com.brivomex.imaster.exhibit.utils;

import android.app.Activity;
import android.content.Intent;

import com.brivomex.imaster.baselib.utils.ThreadUtils;
import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;
import com.lzy.imagepicker.ui.ImageGridActivity;

import java.io.File;
import java.io.IOException;

import top.zibin.luban.Luban;

/**
 * Opens the image picker (its result: ArrayList of ImageItem under "extra_result_items") and turns
 * a picked image into a compressed file for upload.
 */
public class ImagePickHelper {

    /**
     * The callback receives null on a read failure, so callers must check for it.
     */
    public interface ImageFileCallback {
        /** The compressed image, or null when the picked file could not be read as an image. */
        void onImageReady(File file);
    }

    /** Picks for request code 100. */
    public static void pickImage(Activity activity, boolean multiMode, boolean crop, int limit, int width, int height) {
        // Cropping only applies when the picker is in single mode.
        pickImage(activity, multiMode, crop, limit, width, height, 100);
    }

    /** Picks, cropping a single image to width × height px. */
    public static void pickImage(Activity activity, boolean multiMode, int limit, int width, int height, int requestCode) {
        pickImage(activity, multiMode, true, limit, width, height, requestCode);
    }

    private static void pickImage(Activity activity, boolean multiMode, boolean crop, int limit, int width, int height, int requestCode) {
        // The picker is a shared singleton, so every call sets all options. Otherwise the previous
        // pick's settings would carry over.
        ImagePicker picker = ImagePicker.getInstance();
        picker.setMultiMode(multiMode);
        picker.setCrop(crop);
        picker.setSelectLimit(limit);
        picker.setFocusWidth(width);
        picker.setFocusHeight(height);
        // Output equals the crop frame, so a 300×300 frame saves a 300×300 px image.
        picker.setOutPutX(width);
        picker.setOutPutY(height);
        activity.startActivityForResult(new Intent(activity, ImageGridActivity.class), requestCode);
    }

    /** Compresses off the main thread; the callback runs on the main thread. */
    public static void compressImage(final Activity activity, final ImageItem item, final ImageFileCallback callback) {
        ThreadUtils.getInstance().getExecutor().execute(() -> {
            File file;
            try {
                // Loads one path, so the result list's first item is that image. Only IOException
                // becomes null.
                file = Luban.with(activity).load(item.path).get().get(0);
            } catch (IOException e) {
                file = null;
            }
            final File result = file;
            // Posts back even when nothing was compressed, so the caller always gets exactly one
            // answer.
            activity.runOnUiThread(() -> callback.onImageReady(result));
        });
    }
}
