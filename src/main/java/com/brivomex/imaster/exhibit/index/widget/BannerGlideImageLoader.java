/*
 * Banner image loader: an Integer path is shown as a drawable resource. Any other path is cast to
 * String and loaded by Glide, with a placeholder while loading and on error.
 */
package com.brivomex.imaster.exhibit.index.widget;

import android.content.Context;
import android.widget.ImageView;

import com.brivomex.fashionshow.publicexhibitor.fabric.R;
import com.bumptech.glide.Glide;
import com.youth.banner.loader.ImageLoader;

/**
 * Banner images: a local placeholder by resource id, else an image address loaded by Glide.
 */
public class BannerGlideImageLoader extends ImageLoader {

    @Override
    public void displayImage(Context context, Object path, ImageView imageView) {
        // Set before either branch, so both kinds of image are center-cropped.
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        if (path instanceof Integer) {
            imageView.setImageResource((Integer) path);
            return;
        }
        // The path must be an Integer or a String, or the cast fails.
        Glide.with(context).load((String) path).placeholder(R.drawable.place_holder_banner_bg)
                .error(R.drawable.place_holder_banner_bg).into(imageView);
    }
}
