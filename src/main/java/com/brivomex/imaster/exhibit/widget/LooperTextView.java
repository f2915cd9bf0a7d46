/*
 * One Runnable, mNext, advances to the next tip. show wraps the index by the list size and posts
 * mNext again after 3000 ms. The view holds the caller's list itself, so later changes to that
 * list show up.
 */
package com.brivomex.imaster.exhibit.widget;

import android.content.Context;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;

import java.util.ArrayList;
import java.util.List;

/**
 * A line that shows its tips one after another, every 3 seconds; a tap reports the tip shown.
 */
public class LooperTextView extends AppCompatTextView {

    public interface OnLooperItemClickListener {
        void onItemClick(String item);
    }

    private List<String> mTips = new ArrayList<>();
    private int mIndex;
    private final Runnable mNext = () -> show(mIndex + 1);

    public LooperTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setTipList(List<String> tips) {
        mTips = tips;
        // Removing the pending step first keeps a single chain of posts. Otherwise each call would
        // add a chain and speed up the rotation.
        removeCallbacks(mNext);
        show(0);
    }

    private void show(int index) {
        if (mTips.isEmpty()) {
            return;
        }
        // With 3 tips, index 3 wraps to 0.
        mIndex = index % mTips.size();
        setText(mTips.get(mIndex));
        // A single tip is shown once and never re-posted.
        if (mTips.size() > 1) {
            postDelayed(mNext, 3000);
        }
    }

    public void setOnLooperItemClickListener(OnLooperItemClickListener listener) {
        // Reports null when there are no tips.
        setOnClickListener(v -> listener.onItemClick(mTips.isEmpty() ? null : mTips.get(mIndex)));
    }

    @Override
    protected void onDetachedFromWindow() {
        // Stops the rotation once the view leaves its window.
        removeCallbacks(mNext);
        super.onDetachedFromWindow();
    }
}
