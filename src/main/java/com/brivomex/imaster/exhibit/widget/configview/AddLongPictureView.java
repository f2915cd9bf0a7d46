/*
 * The picture field under another request code, with long-image names for the base list calls.
 */
package com.brivomex.imaster.exhibit.widget.configview;

import android.content.Context;

import java.util.List;

/**
 * The product's long pictures (picked under request code 130).
 */
public class AddLongPictureView extends AddPictureView {

    public AddLongPictureView(Context context) {
        super(context);
        // Set after the base constructor has drawn the row; the add square reads the field only
        // when tapped, so it picks under this code.
        requestCode = 130;
    }

    public void updateLongImageList(List<String> list) {
        updateImageList(list);
    }

    public void updateLongImage(String url) {
        updateImage(url);
    }
}
