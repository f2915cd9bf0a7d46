/*
 * Binds each configured function entry into one grid cell. The cell shows the entry's title and
 * its icon, which Glide loads from the entry's URL. While the icon loads, or if it fails, the cell
 * shows a default drawable.
 */
package com.brivomex.imaster.exhibit.mine.mine.adapter;

import android.widget.ImageView;

import com.bumptech.glide.DrawableTypeRequest;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brivomex.fashionshow.publicexhibitor.fabric.R;
import com.brivomex.imaster.exhibit.config.model.MineFunctionModel;

public class MineFuncAdapter extends BaseQuickAdapter<MineFunctionModel, BaseViewHolder> {
    @Override
    protected void convert(BaseViewHolder helper, MineFunctionModel item) {
        helper.setText(R.id.tv_item_name, item.getTitle());
        ImageView iv = helper.getView(R.id.iv_item_logo);
        DrawableTypeRequest<String> request = Glide.with(mContext).load(item.getIconUrl());
        request.placeholder(R.drawable.ic_fun_default);
        request.centerCrop();
        request.error(R.drawable.ic_fun_default);
        request.into(iv);
    }

    /**
     * The constructor is protected, so code in other packages creates the adapter through an
     * anonymous subclass, as the fragment does.
     */
    protected MineFuncAdapter() {
        super(R.layout.item_mine_func);
    }
}
