/*
 * Binds each ProductDetailResponse row of the "may like" list into item_exhibit_may_like. The
 * first product icon is loaded center-cropped with Glide, and the texts and collect icon are set.
 * Four child views are registered so that the item-child click listener set by the host gets their
 * taps.
 */
package com.brivomex.imaster.exhibit.kotlin.adapter;

import android.support.v4.content.ContextCompat;
import android.widget.ImageView;

import com.brivomex.fashionshow.publicexhibitor.fabric.R;
import com.brivomex.imaster.baselib.utils.ThemeUtils;
import com.brivomex.imaster.exhibit.model.response.ProductDetailResponse;
import com.brivomex.imaster.exhibit.utils.CollectionUtils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * The "may like" products of the exhibit detail: picture, name, exhibitor, collect state, live mark,
 * IM and invite.
 */
public class ExhibitDetailMayLikeAdapter extends BaseQuickAdapter<ProductDetailResponse, BaseViewHolder> {

    public ExhibitDetailMayLikeAdapter(List<ProductDetailResponse> data) {
        super(R.layout.item_exhibit_may_like, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ProductDetailResponse item) {
        // Only the first icon is used. When CollectionUtils reports the icon list empty, no load
        // starts and the image view keeps whatever drawable it already holds.
        if (!CollectionUtils.isEmpty(item.getProductIcon())) {
            Glide.with(mContext).load(item.getProductIcon().get(0)).centerCrop().into((ImageView) helper.getView(R.id.iv_item_image));
        }
        // The collect state picks both the icon-font string and its color: the collected icon in
        // the theme color, otherwise the normal icon in color0F1826. setGone shows ll_live only
        // while getLiveState() is true. The host's listener must tell the four clickable ids apart
        // by view id.
        helper.setText(R.id.tv_item_name, item.getProductName())
                .setText(R.id.tv_item_exhibitor, item.getExhibitorName())
                .setText(R.id.tv_item_collection, mContext.getString(item.isCollected() ? R.string.icon_mine_collection : R.string.icon_mine_collection_normal))
                .setTextColor(R.id.tv_item_collection, item.isCollected() ? ThemeUtils.getThemeColor() : ContextCompat.getColor(mContext, R.color.color0F1826))
                .setGone(R.id.ll_live, item.getLiveState())
                .addOnClickListener(R.id.ll_collection)
                .addOnClickListener(R.id.ll_live)
                .addOnClickListener(R.id.tv_item_im)
                .addOnClickListener(R.id.iv_item_invite);
    }
}
