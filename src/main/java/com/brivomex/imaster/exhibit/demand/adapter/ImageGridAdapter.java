/*
 * RecyclerView adapter for a grid of picked images followed by an add tile. Image cells load their
 * file with Glide and show a delete icon, while the add cell shows a fixed icon and hides its
 * delete icon. Taps on either icon go to one listener along with the view id and the bound
 * position. Mode 1 shrinks the grid to a single cell and shows the video mark.
 */
package com.brivomex.imaster.exhibit.demand.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.DrawableRequestBuilder;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.brivomex.fashionshow.publicexhibitor.fabric.R;
import com.lzy.imagepicker.bean.ImageItem;

import java.io.File;
import java.util.ArrayList;

public class ImageGridAdapter extends RecyclerView.Adapter<ImageGridAdapter.ImageViewHolder> {
    private ArrayList<ImageItem> images;
    private final Context context;
    /**
     * Upper bound on grid cells; once the list reaches it the add tile is no longer shown.
     */
    private int maxCount = 9;
    private int mode;
    private OnImageActionListener actionListener;

    public ImageGridAdapter(Context context, ArrayList<ImageItem> images) {
        this.images = images;
        this.context = context;
    }
    @Override
    public int getItemCount() {
        // Mode 1 shows exactly one cell, whatever the list holds; any other mode follows the image
        // list.
        if (mode == 1) {
            return 1;
        }
        int count = images == null ? 0 : images.size();
        // One extra cell holds the add tile until the cap is reached: 3 images give 4 cells, while
        // 9 or more give 9 with no add tile.
        if (count >= maxCount) {
            return maxCount;
        } else {
            return count + 1;
        }
    }
    public void setMode(int mode) {
        this.mode = mode;
    }

    @Override
    public ImageViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.add_image_item,parent,false);
            return new ImageViewHolder(itemView);
    }

    public void setImages(ArrayList<ImageItem> images) {
        // A null list is replaced by an empty one, which leaves only the add tile in normal mode.
        this.images = images == null ? new ArrayList<>() : images;
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(final ImageViewHolder holder, final int position) {
        // Positions past the last image are the add tile; its delete icon is made invisible, so it
        // keeps its space, rather than gone.
        if (images == null || position >= images.size()) {
            holder.delImageView.setVisibility(View.INVISIBLE);
            // 使用Glide加载添加图标到ImageView
            DrawableRequestBuilder<Integer> addIconRequest = Glide.with(context).load(R.drawable.fxq_tjtp_icon);
            addIconRequest.skipMemoryCache(false);
            addIconRequest.diskCacheStrategy(DiskCacheStrategy.ALL);
            addIconRequest.dontAnimate();
            addIconRequest.into(holder.addImageView);
        } else {
            // The picked image loads from its local path, with both memory and disk caching kept
            // on.
            File file = new File(images.get(position).path);
            DrawableRequestBuilder<File> fileTypeRequest = Glide.with(context).load(file);
            fileTypeRequest.skipMemoryCache(false);
            fileTypeRequest.diskCacheStrategy(DiskCacheStrategy.ALL);
            fileTypeRequest.dontAnimate();
            fileTypeRequest.into(holder.addImageView);

            holder.delImageView.setVisibility(View.VISIBLE);
        }

        if (mode == 1) {
            holder.videoImageView.setVisibility(View.VISIBLE);
        } else {
            holder.videoImageView.setVisibility(View.GONE);
        }

        // position is fixed at bind time, so a tap reports the index the cell had when last bound,
        // and the listener tells delete from add by the view id.
        holder.delImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (actionListener != null) {
                    actionListener.onImageAction(R.id.iv_del_image, position);
                }
            }
        });

        holder.addImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (actionListener != null) {
                    actionListener.onImageAction(R.id.iv_add_image, position);
                }
            }
        });
    }

    public void setActionListener(OnImageActionListener actionListener) {
        this.actionListener = actionListener;
    }

    public interface OnImageActionListener {
        void onImageAction(int imageId, int position);
    }

    public static class ImageViewHolder extends RecyclerView.ViewHolder {

        ImageView addImageView;
        ImageView videoImageView;
        ImageView delImageView;

        public ImageViewHolder(View itemView) {
            super(itemView);
            addImageView = itemView.findViewById(R.id.iv_add_image);
            delImageView = itemView.findViewById(R.id.iv_del_image);
            videoImageView = itemView.findViewById(R.id.iv_add_video);
        }
    }
}
