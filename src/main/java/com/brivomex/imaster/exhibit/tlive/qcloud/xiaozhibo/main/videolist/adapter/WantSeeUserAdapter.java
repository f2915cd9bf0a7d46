/*
 * Shows each want-see user's avatar cut to a circle, with a placeholder while it loads or if it
 * fails.
 */
package com.brivomex.imaster.exhibit.tlive.qcloud.xiaozhibo.main.videolist.adapter;

import android.widget.ImageView;

import com.brivomex.fashionshow.publicexhibitor.fabric.R;
import com.brivomex.imaster.exhibit.model.response.LiveWantSeeListData;
import com.brivomex.imaster.exhibit.utils.GlideCircleTransform;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * The avatars of the users who want to see a live.
 */
public class WantSeeUserAdapter extends BaseQuickAdapter<LiveWantSeeListData, BaseViewHolder> {

    public WantSeeUserAdapter(List<LiveWantSeeListData> data) {
        super(R.layout.item_live_want_see_user, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, LiveWantSeeListData item) {
        // bitmapTransform makes the circle crop, and the placeholder is drawn as given.
        Glide.with(mContext).load(item.getHeadImage()).placeholder(R.drawable.icon_user_circle_placeholder)
                .error(R.drawable.icon_user_circle_placeholder).bitmapTransform(new GlideCircleTransform(mContext))
                .into((ImageView) helper.getView(R.id.iv_want_see_user));
    }
}
