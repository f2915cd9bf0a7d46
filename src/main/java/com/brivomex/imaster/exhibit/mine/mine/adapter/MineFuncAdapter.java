package com.brivomex.imaster.exhibit.mine.mine.adapter;

import android.widget.ImageView;

import com.bumptech.glide.f;
import com.bumptech.glide.l;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brivomex.fashionshow.publicexhibitor.fabric.R;
import com.brivomex.imaster.exhibit.config.model.MineFunctionModel;

/**
 * Binds each MineFunctionModel to a row showing its title and a remote icon, with a default
 * drawable while loading or when the load fails.
 */
public class MineFuncAdapter extends BaseQuickAdapter<MineFunctionModel, BaseViewHolder> {
    @Override
    protected void convert(BaseViewHolder helper, MineFunctionModel item) {
        helper.setText(R.id.tv_item_name, item.getTitle());
        ImageView iv = helper.getView(R.id.iv_item_logo);
        f request = l.b(mContext).a(item.getIconUrl());
        request.b_5(R.drawable.ic_fun_default);
        request.c_5();
        request.a_9(R.drawable.ic_fun_default);
        request.a(iv);
    }

    /**
     * Layout id 0 is passed to the base adapter, so a row layout has to be supplied some other way
     * before rows are created.
     */
    protected MineFuncAdapter() {
        super(0);
    }
}
