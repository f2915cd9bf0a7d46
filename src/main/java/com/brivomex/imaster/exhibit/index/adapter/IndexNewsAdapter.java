package com.brivomex.imaster.exhibit.index.adapter;

import com.brivomex.fashionshow.publicexhibitor.fabric.R;
import com.brivomex.imaster.exhibit.model.response.NewsData;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * The home tab's news rows; a tap on a title is an item-child click.
 */
public class IndexNewsAdapter extends BaseQuickAdapter<NewsData, BaseViewHolder> {

    public IndexNewsAdapter(List<NewsData> data) {
        super(R.layout.item_index_news, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, NewsData item) {
        helper.setText(R.id.tv_news_title, item.getTitle());
        // Taps on the title reach the adapter's item-child click listener, not its item click
        // listener.
        helper.addOnClickListener(R.id.tv_news_title);
    }
}
