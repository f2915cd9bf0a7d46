/*
 * Builds its RecyclerView and binds its rows with NoticeListFragment's static helpers, then fills
 * the adapter from one notice-type request. The host activity must be an EFBaseActivity, because
 * initData drives that activity's loading, empty and error views. The receiver is registered in
 * onCreateView and unregistered in onDestroyView. When a "com.message.list.update" broadcast
 * arrives it calls initData, which reloads every row.
 */
package com.brivomex.imaster.exhibit.message.notification.view.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.brivomex.fashionshow.publicexhibitor.fabric.R;
import com.brivomex.imaster.exhibit.base.EFBaseActivity;
import com.brivomex.imaster.exhibit.base.EFBaseFragment;
import com.brivomex.imaster.exhibit.data.callback.EFDataCallback;
import com.brivomex.imaster.exhibit.message.notification.view.activity.NotifyListActivity;
import com.brivomex.imaster.exhibit.model.request.BaseNewRequest;
import com.brivomex.imaster.exhibit.model.request.NoticeTypeListRequest;
import com.brivomex.imaster.exhibit.model.response.NoticeListData;
import com.brivomex.imaster.exhibit.model.response.NoticeTypeData;
import com.brivomex.imaster.exhibit.utils.broadcast.AppBroadcastHelper;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;

/**
 * The message centre: one row per notice type with its newest notice and unread count; a row
 * opens that type's list. Reloads when a notice was read or deleted.
 */
public class MessageNotifyFragment extends EFBaseFragment {
    private BaseQuickAdapter<NoticeTypeData, BaseViewHolder> adapter;
    /**
     * Reloads the whole type list; NoticeListFragment sends this action after a delete succeeds.
     */
    private final BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            initData();
        }
    };

    /**
     * The to-do type gets a local string and every other type uses the server's title; both the
     * row and the list it opens use this title, so the two match.
     */
    private String title(NoticeTypeData item) {
        return NoticeListData.TYPE_NOTIFY_TODO.equals(item.getNoticeType()) ? getString(R.string.notify_type_todo) : item.getNoticeTitle();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        RecyclerView list = NoticeListFragment.newList(mContext);
        adapter = new BaseQuickAdapter<NoticeTypeData, BaseViewHolder>(R.layout.item_notify) {
            @Override
            protected void convert(BaseViewHolder helper, NoticeTypeData item) {
                // An unread count of 3 gives the badge "3"; a count of 0 passes null, which hides
                // the badge.
                NoticeListFragment.bindRow(helper, title(item), item.getContent(), item.getCreateTime(),
                        item.getUnreadNum() > 0 ? String.valueOf(item.getUnreadNum()) : null);
                // item_notify is shared with NoticeListFragment rows, so this hides the state and
                // delete views, which only that list uses.
                helper.setGone(R.id.tv_notify_state, false).setGone(R.id.tv_notify_delete, false);
            }
        };
        // Opens the list for this row's type, titled the same way as the row.
        adapter.setOnItemClickListener((a, view, position) ->
                NotifyListActivity.start(mContext, adapter.getItem(position).getNoticeType(), title(adapter.getItem(position))));
        list.setAdapter(adapter);
        // Registering here and unregistering in onDestroyView ties the receiver to the view, so
        // each new view registers once.
        AppBroadcastHelper.getInstance().register(mContext, receiver, "com.message.list.update");
        initData();
        return list;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        AppBroadcastHelper.getInstance().unregister(receiver);
    }

    @Override
    public void initData() {
        // Fails with ClassCastException if the host is not an EFBaseActivity; the host is captured
        // once, so the callbacks update the screen that started the request.
        EFBaseActivity host = (EFBaseActivity) getActivity();
        host.showLoadingView();
        new BaseNewRequest<>(new NoticeTypeListRequest()).post(new EFDataCallback<ArrayList<NoticeTypeData>>(NoticeTypeData.class, true) {
            @Override
            public void onDataSuccess(ArrayList<NoticeTypeData> data) {
                // The check reads the adapter's list after the replace; BaseQuickAdapter stores a
                // null list as an empty one, so null data also leads to the empty view.
                adapter.setNewData(data);
                if (adapter.getData().isEmpty()) {
                    host.showNoneDataView();
                } else {
                    host.hiddenEmptyView();
                }
            }

            @Override
            public void onDevFailed(String message) {
                // Sends a developer-side failure through onFailed, so both kinds show the same
                // error view.
                onFailed(message);
            }

            @Override
            public void onFailed(String msg) {
                // Retry calls initData again, which shows the loading view and sends a fresh
                // request.
                host.showNetErrorView(msg, v -> initData());
            }
        });
    }
}
