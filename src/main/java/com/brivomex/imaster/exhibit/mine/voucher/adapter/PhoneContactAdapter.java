/*
 * Backs a ListView of phone contacts, showing each entry's header word, name and number in a
 * recycled row. getView shows the header word on the first row and wherever it differs from the
 * row above. Each group therefore gets a single header only if the caller sorts the list so that
 * equal header words sit next to each other. The adapter keeps the caller's list reference, so
 * sorting that list in place also changes what the rows show.
 */
package com.brivomex.imaster.exhibit.mine.voucher.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.brivomex.fashionshow.publicexhibitor.fabric.R;
import com.brivomex.imaster.exhibit.model.response.PhoneBean;

import java.util.List;

public class PhoneContactAdapter extends BaseAdapter {

    private LayoutInflater inflater;

    private List<PhoneBean> phoneList;

    public PhoneContactAdapter(Context context, List<PhoneBean> data) {
        inflater = LayoutInflater.from(context);
        phoneList = data;
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so the ListView shows no rows instead of failing.
        return phoneList == null ? 0 : phoneList.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns null for a null list; otherwise an index outside the list throws from List.get.
        return phoneList == null ? null : phoneList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position is used as the id, so an id identifies a row only while the list order
        // stays the same.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ContactViewHolder viewHolder;
        // The row is inflated and its three TextViews looked up only for a new row; a recycled row
        // brings its holder back through the view tag, so findViewById is not repeated.
        if (convertView == null) {
            viewHolder = new ContactViewHolder();
            convertView = inflater.inflate(R.layout.item_contact_adapter, null);
            viewHolder.wordView = (TextView) convertView.findViewById(R.id.tv_word);
            viewHolder.nameView = (TextView) convertView.findViewById(R.id.tv_name);
            viewHolder.telView = (TextView) convertView.findViewById(R.id.tv_tel);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ContactViewHolder) convertView.getTag();
        }
        String headerWord = phoneList.get(position).getHeaderWord();
        viewHolder.wordView.setText(headerWord);
        viewHolder.nameView.setText(phoneList.get(position).getName());
        viewHolder.telView.setText(phoneList.get(position).getTel());
        // Example: header words A, A, B give visible, gone, visible, so each run of equal words
        // shows its letter once. Visibility is set in every branch because a recycled row may
        // still hold the previous row's state.
        if (position == 0) {
            viewHolder.wordView.setVisibility(View.VISIBLE);
        } else {
            if (headerWord.equals(phoneList.get(position - 1).getHeaderWord())) {
                viewHolder.wordView.setVisibility(View.GONE);
            } else {
                viewHolder.wordView.setVisibility(View.VISIBLE);
            }
        }
        return convertView;
    }

    /**
     * Caches a row's three TextViews; it is stored as the row view's tag.
     */
    private class ContactViewHolder {
        private TextView wordView;
        private TextView nameView;
        private TextView telView;
    }
}
