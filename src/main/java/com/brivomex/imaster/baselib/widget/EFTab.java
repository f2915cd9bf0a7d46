/*
 * Builds equal-width text tabs in code; a tap selects the tab and then tells the listener, and
 * each selection recolours the texts and redraws an underline under the selected tab.
 */
package com.brivomex.imaster.baselib.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A row of text tabs; the selected one is bold and underlined by the indicator.
 */
public class EFTab extends LinearLayout {

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    private final Paint mIndicator = new Paint();
    private OnItemClickListener mListener;
    private int mTextColor;
    private int mSelectedTextColor;
    private int mSelected;

    public EFTab(Context context, AttributeSet attrs) {
        super(context, attrs);
        // LinearLayout skips its own drawing by default; without this call onDraw would never
        // paint the indicator.
        setWillNotDraw(false);
    }

    /**
     * @param textSize in sp, 0 for the default size
     */
    public void initTabs(int selected, int textColor, int selectedTextColor, int indicatorColor, int backgroundColor,
                         int textSize, String[] titles) {
        // Calling initTabs again replaces the earlier tabs.
        removeAllViews();
        mTextColor = textColor;
        mSelectedTextColor = selectedTextColor;
        mIndicator.setColor(indicatorColor);
        setBackgroundColor(backgroundColor);
        for (int i = 0; i < titles.length; i++) {
            final int position = i;
            TextView tab = new TextView(getContext());
            tab.setText(titles[i]);
            tab.setGravity(Gravity.CENTER);
            if (textSize > 0) {
                // setTextSize with a bare number takes sp.
                tab.setTextSize(textSize);
            }
            tab.setOnClickListener(v -> {
                // The selection changes before the listener runs, so the listener sees the new
                // state.
                setSelectTab(position);
                if (mListener != null) {
                    mListener.onItemClick(v, position);
                }
            });
            // Zero width with weight 1 gives each tab an equal share of the row.
            addView(tab, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
        }
        setSelectTab(selected);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mListener = listener;
    }

    public void setSelectTab(int position) {
        mSelected = position;
        // An out-of-range position highlights no tab, and since getChildAt then returns null, no
        // indicator is drawn.
        for (int i = 0; i < getChildCount(); i++) {
            TextView tab = (TextView) getChildAt(i);
            tab.setTextColor(i == position ? mSelectedTextColor : mTextColor);
            tab.setTypeface(null, i == position ? Typeface.BOLD : Typeface.NORMAL);
        }
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        View tab = getChildAt(mSelected);
        if (tab != null) {
            float height = 3 * getResources().getDisplayMetrics().density;
            // The bar spans the middle half of the tab and is 3 dp tall at the bottom; e.g. a tab
            // at left 0 with width 200 gets x from 50 to 150.
            canvas.drawRect(tab.getLeft() + tab.getWidth() / 4f, getHeight() - height,
                    tab.getRight() - tab.getWidth() / 4f, getHeight(), mIndicator);
        }
    }
}
