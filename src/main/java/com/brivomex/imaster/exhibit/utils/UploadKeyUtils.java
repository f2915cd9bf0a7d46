package com.brivomex.imaster.exhibit.utils;

import android.content.Context;

import com.brivomex.imaster.exhibit.data.UserHelper;

import java.io.File;

/**
 * The storage key of an uploaded video: the exhibition, the time and the file's name.
 */
public class UploadKeyUtils {
    public static String createVideoKey(Context context, String path) {
        // An example key is "video/7/1234567890123_clip.mp4". The millisecond prefix keeps uploads
        // of the same file apart.
        return "video/" + UserHelper.getInstance().getExhibitionId() + "/" + System.currentTimeMillis() + "_" + new File(path).getName();
    }
}
