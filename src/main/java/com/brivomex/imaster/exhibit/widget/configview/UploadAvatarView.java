/*
 * Shows one 64dp square image under the field title. A tap anywhere on the view starts the image
 * picker from the hosting Activity, and the screen passes the result back through setData, which
 * stores the URL and loads it.
 */
package com.brivomex.imaster.exhibit.widget.configview;

import android.app.Activity;
import android.content.Context;
import android.widget.ImageView;

import com.brivomex.imaster.exhibit.model.response.VisitorInfoListData;
import com.brivomex.imaster.exhibit.utils.ImagePickHelper;
import com.brivomex.imaster.moblib.util.DensityUtil;
import com.bumptech.glide.Glide;

/**
 * A configured logo/avatar field: the uploaded image; a tap picks a new one (request code 160).
 */
public class UploadAvatarView extends ConfigItemView {
    private final ImageView imageView;
    /**
     * Null until setData is called; getContent returns it as it is.
     */
    private String url;

    public UploadAvatarView(Context context) {
        super(context, null);
        int size = DensityUtil.dip2px(context, 64);
        imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        imageView.setBackgroundColor(0xFFE4E7EB);
        addView(imageView, new LayoutParams(size, size));
        int pad = DensityUtil.dip2px(context, 15);
        // Adds 15dp at the sides and keeps the 8dp top and bottom that the base class set.
        setPadding(pad, getPaddingTop(), pad, getPaddingBottom());
        setOnClickListener(v -> ImagePickHelper.pickImage((Activity) getContext(), false, 1, size, size, 160));
    }

    public void setData(VisitorInfoListData item, String imageUrl) {
        initModel(item);
        setData(imageUrl);
    }

    public void setData(String imageUrl) {
        url = imageUrl;
        Glide.with(getContext()).load(imageUrl).into(imageView);
    }

    @Override
    public String getContent() {
        return url;
    }
}
