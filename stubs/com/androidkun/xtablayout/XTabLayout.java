// Stand-in for XTabLayout (com.androidkun.xtablayout): a row of tabs, one per page of a ViewPager, titled
// with the pager adapter's page titles; a tap shows that page, the selected tab is dark and bold.
package com.androidkun.xtablayout;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * Tabs are laid out in a LinearLayout and never scroll, while the library's XTabLayout is a
 * HorizontalScrollView.
 */
public class XTabLayout extends LinearLayout {
    public interface OnTabSelectedListener {
        void onTabSelected(Tab tab);

        void onTabUnselected(Tab tab);

        void onTabReselected(Tab tab);
    }

    public static class Tab {
        private final CharSequence text;

        Tab(CharSequence text) {
            this.text = text;
        }

        public CharSequence getText() {
            return text;
        }
    }

    private final List<Tab> tabs = new ArrayList<>();
    private final List<OnTabSelectedListener> listeners = new ArrayList<>();
    private int selected = -1;

    public XTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    public void addOnTabSelectedListener(OnTabSelectedListener listener) {
        listeners.add(listener);
    }

    public void setupWithViewPager(ViewPager viewPager) {
        removeAllViews();
        tabs.clear();
        selected = -1;
        PagerAdapter adapter = viewPager.getAdapter();
        for (int i = 0; adapter != null && i < adapter.getCount(); i++) {
            final int position = i;
            tabs.add(new Tab(adapter.getPageTitle(i)));
            TextView view = new TextView(getContext());
            view.setText(adapter.getPageTitle(i));
            view.setGravity(Gravity.CENTER);
            view.setOnClickListener(v -> {
                if (position == selected) {
                    for (OnTabSelectedListener l : new ArrayList<>(listeners)) {
                        l.onTabReselected(tabs.get(position));
                    }
                }
                viewPager.setCurrentItem(position);
            });
            addView(view, new LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1));
        }
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                select(position);
            }
        });
        select(viewPager.getCurrentItem());
    }

    private void select(int position) {
        if (position == selected || position >= tabs.size()) {
            return;
        }
        int old = selected;
        selected = position;
        for (int i = 0; i < getChildCount(); i++) {
            TextView view = (TextView) getChildAt(i);
            // The colours and bold weight are fixed here, while XTabLayout itself takes tab text
            // colours and boldness from its layout attributes.
            view.setTextColor(i == position ? Color.parseColor("#333333") : Color.parseColor("#999999"));
            view.setTypeface(null, i == position ? Typeface.BOLD : Typeface.NORMAL);
        }
        for (OnTabSelectedListener l : new ArrayList<>(listeners)) {
            if (old >= 0) {
                l.onTabUnselected(tabs.get(old));
            }
            l.onTabSelected(tabs.get(position));
        }
    }
}
