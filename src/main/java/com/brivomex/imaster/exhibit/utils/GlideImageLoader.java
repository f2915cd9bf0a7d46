package com.brivomex.imaster.exhibit.utils;

import android.app.Activity;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.f;
import com.brivomex.fashionshow.publicexhibitor.fabric.R;
import com.lzy.imagepicker.loader.ImageLoader;

import java.io.File;

/**
 * Picker image loader backed by Glide. Both display methods build the same request for a local
 * file path, sized to the given width and height, with default_image as the drawable.
 */
public class GlideImageLoader implements ImageLoader {

    @Override
    public void displayImage(Activity activity, String path, ImageView imageView, int width,
                             int height) {
        f builder = Glide.with(activity).load(new File(path));
        builder.b_5(R.drawable.default_image);
        builder.a_9(R.drawable.default_image);
        builder.b_6(width, height);//压缩图片
        builder.g();
        builder.a_11(true);
        builder.a(imageView);
    }

    @Override
    public void displayImagePreview(Activity activity, String path, ImageView imageView, int width,
                             int height) {
        f builder = Glide.with(activity).load(new File(path));
        builder.b_5(R.drawable.default_image);
        builder.a_9(R.drawable.default_image);
        builder.b_6(width, height);//压缩图片
        builder.g();
        builder.a_11(true);
        builder.a(imageView);
    }

    /**
     * Left empty, so this loader frees nothing when the picker asks it to clear memory.
     */
    @Override
    public void clearMemoryCache() {
    }
}
