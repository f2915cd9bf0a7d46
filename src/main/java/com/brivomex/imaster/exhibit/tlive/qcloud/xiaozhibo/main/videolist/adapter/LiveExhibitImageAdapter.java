/*
 * Shows the picture of each product of a live in a list row, and passes taps on to a listener as
 * the view and the row position. The adapter's own item click is what drives the listener.
 */
package com.brivomex.imaster.exhibit.tlive.qcloud.xiaozhibo.main.videolist.adapter;

import android.view.View;
import android.widget.ImageView;

import com.brivomex.fashionshow.publicexhibitor.fabric.R;
import com.brivomex.imaster.exhibit.model.response.LiveProductListData;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * The product pictures of a live; a tap reports the product's position.
 */
public class LiveExhibitImageAdapter extends BaseQuickAdapter<LiveProductListData, BaseViewHolder> {

    public interface OnClickListener {
        void onClick(View view, int position);
    }

    /**
     * The list is kept by the base adapter, so changes to it show after a notify call.
     */
    public LiveExhibitImageAdapter(List<LiveProductListData> data) {
        super(R.layout.item_live_exhibit_image, data);
    }

    public void setOnClickListener(OnClickListener listener) {
        // Each call replaces the earlier listener, since it sets the adapter's single item-click
        // handler.
        setOnItemClickListener((adapter, view, position) -> listener.onClick(view, position));
    }

    @Override
    protected void convert(BaseViewHolder helper, LiveProductListData item) {
        // The same image stands in while loading and on failure; centerCrop fills the square.
        Glide.with(mContext).load(item.getProductImgUrl()).placeholder(com.lzy.imagepicker.R.drawable.none_data)
                .error(com.lzy.imagepicker.R.drawable.none_data).centerCrop().into((ImageView) helper.getView(R.id.iv_live_exhibit_image));
    }
}
