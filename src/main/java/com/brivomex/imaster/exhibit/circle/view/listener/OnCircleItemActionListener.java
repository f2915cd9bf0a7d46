package com.brivomex.imaster.exhibit.circle.view.listener;

import android.view.View;

import com.brivomex.imaster.exhibit.message.exhibitors.adapter.ExhibitorsCircleAdapter;
import com.brivomex.imaster.exhibit.message.exhibitors.view.widget.comment.translate.EFCommentWidgetRootView;

/**
 * The host of a circle feed: likes a post, and takes a comment on a post (comment view null) or a
 * reply to a comment.
 */
public interface OnCircleItemActionListener {
    /**
     * The host switches its comment input on or off.
     */
    void setCommentMode(boolean commentMode);

    void onCommentClick(View itemView, int position, String targetId, EFCommentWidgetRootView comment);

    /**
     * The holder lets the host reach the liked row's views directly.
     */
    void onLikeClick(String circleId, int position, ExhibitorsCircleAdapter.BaseTextViewHolder holder);
}
