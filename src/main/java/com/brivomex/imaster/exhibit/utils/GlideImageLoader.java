/*
 * Adapts Glide to the image picker's ImageLoader interface. Each path is treated as a local file
 * and loaded into the given ImageView, resized to the requested size and center-cropped. Both
 * display methods apply identical settings and bypass Glide's memory cache.
 */
package com.brivomex.imaster.exhibit.utils;

import android.app.Activity;
import android.widget.ImageView;

import com.bumptech.glide.DrawableRequestBuilder;
import com.bumptech.glide.Glide;
import com.brivomex.fashionshow.publicexhibitor.fabric.R;
import com.lzy.imagepicker.loader.ImageLoader;

import java.io.File;

public class GlideImageLoader implements ImageLoader {

    @Override
    public void displayImage(Activity activity, String path, ImageView imageView, int width,
                             int height) {
        // Wrapping the path in a File makes Glide read it from local storage rather than treat it
        // as a URL.
        DrawableRequestBuilder<File> builder = Glide.with(activity).load(new File(path));
        builder.placeholder(R.drawable.default_image);
        builder.error(R.drawable.default_image);
        // Decodes at the requested width and height so large photos are scaled down before
        // centerCrop fills the view.
        builder.override(width, height);//压缩图片
        builder.centerCrop();
        // Each display decodes again instead of reusing an in-memory bitmap.
        builder.skipMemoryCache(true);
        builder.into(imageView);
    }

    @Override
    public void displayImagePreview(Activity activity, String path, ImageView imageView, int width,
                             int height) {
        DrawableRequestBuilder<File> builder = Glide.with(activity).load(new File(path));
        builder.placeholder(R.drawable.default_image);
        builder.error(R.drawable.default_image);
        builder.override(width, height);//压缩图片
        builder.centerCrop();
        builder.skipMemoryCache(true);
        builder.into(imageView);
    }

    /**
     * Left empty; the loads above already skip the memory cache.
     */
    @Override
    public void clearMemoryCache() {
    }
}
