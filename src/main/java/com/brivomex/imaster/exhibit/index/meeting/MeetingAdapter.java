/*
 * Flattens meeting groups into RecyclerView rows: each meeting has a header row, followed by one
 * row per day when the group is open. mRows maps every adapter position to a {group, child} pair
 * and must be rebuilt whenever the data or any open flag changes, which refresh does before
 * notifying. A header tap tells the listener, toggles that group and rebuilds. A day tap only
 * tells the listener.
 */
package com.brivomex.imaster.exhibit.index.meeting;

import android.app.Activity;
import android.graphics.Typeface;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.brivomex.fashionshow.publicexhibitor.fabric.R;
import com.brivomex.imaster.exhibit.home.expand.model.MeetingGroupItem;
import com.brivomex.imaster.exhibit.home.listener.ExpandableClickListener;
import com.brivomex.imaster.exhibit.model.response.MeetingResponse.DataListBean;
import com.brivomex.imaster.exhibit.model.response.MeetingResponse.DataListBean.ListDayBean;

import java.util.ArrayList;
import java.util.List;

/**
 * The home tab's meetings: a row per meeting (a tap opens or closes its days) and, when open, a row
 * per day whose programme shows while the day is open.
 */
public class MeetingAdapter extends RecyclerView.Adapter<MeetingAdapter.Holder> {
    private final Activity mActivity;
    private List<MeetingGroupItem> mData;
    /** per row: {group, child} with child -1 for a meeting's own row */
    private final List<int[]> mRows = new ArrayList<>();
    private ExpandableClickListener mListener;

    public MeetingAdapter(Activity activity, List<MeetingGroupItem> data) {
        mActivity = activity;
        mData = data;
        // Rows are built before the first bind, so the count is right from the start. data must
        // not be null.
        buildRows();
    }

    public void setClickListener(ExpandableClickListener listener) {
        mListener = listener;
    }

    public List<MeetingGroupItem> getData() {
        return mData;
    }

    public void setNewData(List<MeetingGroupItem> data) {
        mData = data;
        refresh();
    }

    /**
     * Rebuilds the whole row map and redraws everything, with no item-level updates.
     */
    public void refresh() {
        buildRows();
        notifyDataSetChanged();
    }

    /**
     * For example, if group 0 is open with 2 days and group 1 is closed, the rows are {0,-1},
     * {0,0}, {0,1} and {1,-1}.
     */
    private void buildRows() {
        mRows.clear();
        for (int g = 0; g < mData.size(); g++) {
            mRows.add(new int[]{g, -1});
            // The open flag is part of the loop condition, so a closed group adds only its header.
            for (int c = 0; mData.get(g).getGroup().isExpanded() && c < mData.get(g).getChildCount(); c++) {
                mRows.add(new int[]{g, c});
            }
        }
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(mActivity).inflate(R.layout.item_meeting, parent, false));
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        int group = mRows.get(position)[0];
        int child = mRows.get(position)[1];
        MeetingGroupItem item = mData.get(group);
        // Headers are bold and days normal. This is set for both kinds, because rows are recycled
        // between them.
        holder.title.setTypeface(null, child < 0 ? Typeface.BOLD : Typeface.NORMAL);
        if (child < 0) {
            // Group data must be a DataListBean and child data a ListDayBean, or the casts fail.
            DataListBean meeting = (DataListBean) item.getGroupData();
            holder.title.setText(meeting.getName());
            holder.content.setText(meeting.getAddress());
            // Shown again here, because a recycled day row may have hidden it.
            holder.content.setVisibility(View.VISIBLE);
            holder.itemView.setOnClickListener(v -> {
                if (mListener != null) {
                    // The listener is told before the toggle, so it sees the group's state from
                    // before the tap.
                    mListener.onGroupItemClick(group, holder.getAdapterPosition(), v);
                }
                item.getGroup().reverse();
                refresh();
            });
        } else {
            ListDayBean day = (ListDayBean) item.getChildData(child);
            holder.title.setText(day.getDay());
            holder.content.setText(day.getContent());
            // A day's programme text is shown only while its own isExpend flag is set.
            holder.content.setVisibility(day.isExpend() ? View.VISIBLE : View.GONE);
            holder.itemView.setOnClickListener(v -> {
                if (mListener != null) {
                    mListener.onChildItemClick(group, child, holder.getAdapterPosition(), v);
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return mRows.size();
    }

    static class Holder extends RecyclerView.ViewHolder {
        final TextView title;
        final TextView content;

        Holder(View view) {
            super(view);
            title = view.findViewById(R.id.tv_meeting_title);
            content = view.findViewById(R.id.tv_meeting_content);
        }
    }
}
