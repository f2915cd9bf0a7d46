/*
 * For each position, builds a new center-cropped ImageView that Glide fills, with the banner
 * placeholder until the picture arrives. Nothing is recycled: every getView call creates a fresh
 * view and starts its own load.
 */
package com.brivomex.imaster.exhibit.message.exhibitors.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.brivomex.fashionshow.publicexhibitor.fabric.R;
import com.bumptech.glide.Glide;

import java.util.List;

/**
 * The pictures of a NineGridView, one view each.
 */
public class NineGridImageAdapter {
    private final Context context;
    private final List<String> urls;

    public NineGridImageAdapter(Context context, List<String> urls) {
        this.context = context;
        this.urls = urls;
    }

    public int getCount() {
        return urls.size();
    }

    public ImageView getView(int position) {
        ImageView view = new ImageView(context);
        view.setScaleType(ImageView.ScaleType.CENTER_CROP);
        Glide.with(context).load(urls.get(position)).placeholder(R.drawable.sy_zhttbanner_img).into(view);
        return view;
    }
}
