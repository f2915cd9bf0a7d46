/*
 * Backs the long-press menu's list with MenuItem entries, each drawn as a white TextView of its
 * text.
 */
package com.brivomex.imaster.exhibit.message.exhibitors.adapter;

import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.List;

/**
 * The entries of the long-press menu over a text.
 */
public class TranslateMenuAdapter extends BaseAdapter {
    public static class MenuItem {
        public String text;
    }

    private final List<MenuItem> items;

    public TranslateMenuAdapter(List<MenuItem> items) {
        this.items = items;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public MenuItem getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled TextView is reused and anything else is replaced by a new one. Padding of
        // 10dp is converted to pixels on every call; for example, 10 × density 2.75 = 27.5, cut to
        // 27 px by the int cast.
        TextView view = convertView instanceof TextView ? (TextView) convertView : new TextView(parent.getContext());
        int pad = (int) (10 * parent.getResources().getDisplayMetrics().density);
        view.setPadding(pad, pad, pad, pad);
        view.setTextColor(Color.WHITE);
        view.setText(getItem(position).text);
        return view;
    }
}
