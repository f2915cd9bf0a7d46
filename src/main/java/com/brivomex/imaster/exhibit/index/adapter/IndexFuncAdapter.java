/*
 * RecyclerView adapter that binds MainIndexFunc entries to icon and title cells. Three flags shape
 * each cell at bind time: fixed height, compact icon and divider background. A tap goes to the
 * registered listener with the cell's current position. The flag setters do not notify, so they
 * show on cells bound after the call.
 */
package com.brivomex.imaster.exhibit.index.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.brivomex.fashionshow.publicexhibitor.fabric.R;
import com.brivomex.imaster.exhibit.entity.MainIndexFunc;
import com.brivomex.imaster.moblib.util.DensityUtil;
import com.bumptech.glide.Glide;

import java.util.List;

/**
 * A grid of function entries (icon and title); fixed size gives every cell the same height, compact
 * smaller icons, the divider a frame round each cell.
 */
public class IndexFuncAdapter extends RecyclerView.Adapter<IndexFuncAdapter.ItemViewHolder> {

    public interface OnItemClickListener {
        void onItemClick(int position, ItemViewHolder holder);
    }

    private final Context mContext;
    private List<MainIndexFunc> mData;
    private boolean mFixedSize;
    /**
     * Cells get the divider background unless it is turned off.
     */
    private boolean mShowDivider = true;
    private boolean mCompact;
    private OnItemClickListener mListener;

    public IndexFuncAdapter(Context context, List<MainIndexFunc> data) {
        mContext = context;
        mData = data;
    }

    public void setFixedSize(boolean fixedSize) {
        mFixedSize = fixedSize;
    }

    public void setShowDivider(boolean showDivider) {
        mShowDivider = showDivider;
    }

    public void setCompact(boolean compact) {
        mCompact = compact;
    }

    /**
     * Replaces the list reference and redraws every cell.
     */
    public void setNewData(List<MainIndexFunc> data) {
        mData = data;
        notifyDataSetChanged();
    }

    public List<MainIndexFunc> getData() {
        return mData;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mListener = listener;
    }

    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ItemViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_index_func, parent, false));
    }

    @Override
    public void onBindViewHolder(ItemViewHolder holder, int position) {
        MainIndexFunc func = mData.get(position);
        holder.title.setText(func.getTitle());
        Glide.with(mContext).load(func.getIconUrl()).placeholder(R.drawable.icon_placeholder_bg)
                .error(R.drawable.icon_placeholder_bg).into(holder.icon);
        // A fixed cell is 84dp tall, otherwise it wraps its content. Both cases are set every
        // time, so a recycled view never keeps an old height.
        holder.itemView.getLayoutParams().height = mFixedSize ? DensityUtil.dip2px(mContext, 84) : ViewGroup.LayoutParams.WRAP_CONTENT;
        // Resource 0 clears the background when the divider is off.
        holder.itemView.setBackgroundResource(mShowDivider ? R.drawable.bg_func_divider : 0);
        // The icon is square: 28dp compact, 40dp otherwise.
        holder.icon.getLayoutParams().width = holder.icon.getLayoutParams().height = DensityUtil.dip2px(mContext, mCompact ? 28 : 40);
        holder.itemView.setOnClickListener(v -> {
            if (mListener != null) {
                // The position is read at tap time, so it matches the cell's place even after the
                // list has changed since binding.
                mListener.onItemClick(holder.getAdapterPosition(), holder);
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list shows no cells.
        return mData == null ? 0 : mData.size();
    }

    public static class ItemViewHolder extends RecyclerView.ViewHolder {
        final ImageView icon;
        final TextView title;

        ItemViewHolder(View view) {
            super(view);
            icon = view.findViewById(R.id.iv_func_icon);
            title = view.findViewById(R.id.tv_func_title);
        }
    }
}
