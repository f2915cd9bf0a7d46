/*
 * Rebuilds a vertical stack of EFCommentWidgetRootView lines from a comment list and sends each
 * line's three gestures to three optional listeners, which are read when the event happens. A tap
 * on a name runs the name span's callback. The line's own click handler first asks the line
 * whether that tap landed on a name, and it calls the item listener only when it did not.
 */
package com.brivomex.imaster.exhibit.message.exhibitors.view.widget.comment.translate;

import android.content.Context;
import android.support.annotation.NonNull;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.brivomex.imaster.exhibit.model.response.ExhibitorCircleComment;

import java.util.List;

/**
 * The comments under a post, one line each: a tap on a line, a tap on a name, a long press.
 */
public class EFCommentContentsRootLayout extends LinearLayout {
    public interface OnCommentItemClickListener {
        void onCommentItemClick(@NonNull EFCommentWidgetRootView layout);
    }

    public interface OnCommentWidgetItemClickListener {
        void onCommentWidgetItemClick(@NonNull ExhibitorCircleComment commentData, CharSequence name);
    }

    public interface OnCommentItemLongClickListener {
        boolean onCommentItemLongClick(@NonNull EFCommentWidgetRootView layout);
    }

    /**
     * Each of these may be null; every handler checks its listener before calling it.
     */
    private OnCommentItemClickListener itemClick;
    private OnCommentWidgetItemClickListener nameClick;
    private OnCommentItemLongClickListener longClick;

    public EFCommentContentsRootLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Vertical orientation is what stacks the comment lines one under another.
        setOrientation(VERTICAL);
    }

    /**
     * Drops all old lines before adding the new ones; an empty list leaves the layout empty, and a
     * null list throws.
     */
    public void setCommentData(List<ExhibitorCircleComment> comments) {
        removeAllViews();
        for (ExhibitorCircleComment comment : comments) {
            // The name callback forwards to whatever nameClick holds at tap time, so a listener
            // set after the data still receives taps.
            EFCommentWidgetRootView line = new EFCommentWidgetRootView(getContext(), comment, (data, name) -> {
                if (nameClick != null) {
                    nameClick.onCommentWidgetItemClick(data, name);
                }
            });
            line.setOnClickListener(v -> {
                // takeNameTap also clears the line's flag, so only the click that follows a name
                // tap is skipped.
                if (!line.takeNameTap() && itemClick != null) {
                    itemClick.onCommentItemClick(line);
                }
            });
            // With no listener set this returns false, leaving the long press unconsumed.
            line.setOnLongClickListener(v -> longClick != null && longClick.onCommentItemLongClick(line));
            addView(line);
        }
    }

    public void setOnCommentItemClickListener(OnCommentItemClickListener listener) {
        itemClick = listener;
    }

    public void setOnCommentWidgetItemClickListener(OnCommentWidgetItemClickListener listener) {
        nameClick = listener;
    }

    public void setOnCommentItemLongClickListener(OnCommentItemLongClickListener listener) {
        longClick = listener;
    }
}
