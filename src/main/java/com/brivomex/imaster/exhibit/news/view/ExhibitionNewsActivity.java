/*
 * Shows a loading view, fetches the news list once in onCreate, and fills a plain text list with
 * each item's title in the order received. A missing or empty list shows the no-data view instead,
 * and either failure hook shows the network error view with its message.
 */
package com.brivomex.imaster.exhibit.news.view;

import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.brivomex.fashionshow.publicexhibitor.fabric.R;
import com.brivomex.imaster.exhibit.base.EFBaseActivity;
import com.brivomex.imaster.exhibit.data.callback.EFDataCallback;
import com.brivomex.imaster.exhibit.model.request.BaseNewRequest;
import com.brivomex.imaster.exhibit.model.request.NewsListRequest;
import com.brivomex.imaster.exhibit.model.response.NewsData;

import java.util.ArrayList;

/**
 * The exhibition's news, by title.
 */
public class ExhibitionNewsActivity extends EFBaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home_list);
        initToolbar(R.drawable.back, getString(R.string.home_news), true);
        showLoadingView();
        new BaseNewRequest<>(new NewsListRequest()).post(new EFDataCallback<ArrayList<NewsData>>(NewsData.class, true) {
            @Override
            public void onDataSuccess(ArrayList<NewsData> data) {
                // Null and empty are treated alike; the return leaves the list without an adapter.
                if (data == null || data.isEmpty()) {
                    showNoneDataView();
                    return;
                }
                hiddenEmptyView();
                // A new adapter is built for each answer using the platform's one-line layout, so
                // only titles are shown.
                ArrayAdapter<String> adapter = new ArrayAdapter<>(ExhibitionNewsActivity.this, android.R.layout.simple_list_item_1);
                for (NewsData news : data) {
                    adapter.add(news.getTitle());
                }
                ((ListView) findViewById(R.id.lv_home_list)).setAdapter(adapter);
            }

            @Override
            public void onDevFailed(String message) {
                // Delegating keeps both failure kinds on the same error view.
                onFailed(message);
            }

            @Override
            public void onFailed(String msg) {
                showNetErrorView(msg, null);
            }
        });
    }
}
