/*
 * Shows a video field as a title, a tip, a 160 by 90 dp cover and an add button that opens the
 * video picker from the hosting Activity. The screen passes the chosen video back through setData,
 * which keeps the preview and video URLs and loads the preview into the cover. getContent returns
 * the video URL.
 */
package com.brivomex.imaster.exhibit.widget.configview;

import android.app.Activity;
import android.content.Context;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.TextView;

import com.brivomex.imaster.exhibit.model.response.VisitorInfoListData;
import com.brivomex.imaster.moblib.util.DensityUtil;
import com.bumptech.glide.Glide;

import lib.media.video.picker.VideoPicker;

/**
 * A configured video field: the video's cover; a tap opens the video picker, whose pick comes back
 * to the screen's onActivityResult under request code 188.
 */
public class AddVideoView extends ConfigItemView {
    private final ImageView coverView;
    private final TextView tipView;
    /**
     * Both stay null until setData, so getContent returns null before then.
     */
    private String mVideoPreImgUrl;
    private String mVideoUrl;

    public AddVideoView(Context context) {
        super(context, null);
        tipView = new TextView(context);
        tipView.setTextSize(12);
        addView(tipView);
        coverView = new ImageView(context);
        coverView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        coverView.setBackgroundColor(0xFFE4E7EB);
        addView(coverView, new LayoutParams(DensityUtil.dip2px(context, 160), DensityUtil.dip2px(context, 90)));
        TextView add = new TextView(context);
        add.setText("+");
        add.setTextSize(28);
        add.setGravity(Gravity.CENTER);
        // The context must be an Activity for this cast; the long value goes unchanged to the
        // picker.
        add.setOnClickListener(v -> VideoPicker.startVideoPicker((Activity) getContext(), 52428800L));
        addView(add, new LayoutParams(DensityUtil.dip2px(context, 160), LayoutParams.WRAP_CONTENT));
    }

    @Override
    public void initModel(VisitorInfoListData item) {
        super.initModel(item);
        tipView.setText(item.hint);
    }

    public void isShowTip(boolean showTip) {
        tipView.setVisibility(showTip ? VISIBLE : GONE);
    }

    public void setData(String previewUrl, String videoUrl) {
        mVideoPreImgUrl = previewUrl;
        mVideoUrl = videoUrl;
        // The URLs are stored before Glide loads the cover asynchronously, so the getters give the
        // new video at once.
        Glide.with(getContext()).load(previewUrl).into(coverView);
    }

    public String getmVideoPreImgUrl() {
        return mVideoPreImgUrl;
    }

    public String getmVideoUrl() {
        return mVideoUrl;
    }

    @Override
    public String getContent() {
        return mVideoUrl;
    }
}
