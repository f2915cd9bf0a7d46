/*
 * View holder for an image grid cell, whose add and delete image views Butter Knife fills by their
 * ids.
 */
package com.brivomex.imaster.exhibit.demand.adapter;

import android.widget.ImageView;

import butterknife.BindView;

import com.brivomex.fashionshow.publicexhibitor.fabric.R;

class GridViewHolder {
        @BindView(R.id.iv_add_image)
        ImageView iv_add_image;

        @BindView(R.id.iv_del_image)
        ImageView imgDelImage;
    }
