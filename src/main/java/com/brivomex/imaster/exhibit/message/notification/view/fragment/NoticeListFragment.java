/*
 * An abstract base for notice lists of one type; subclasses are created through withType and may
 * change the request command by overriding getCmd. pageNum holds the next page to ask for.
 * initData resets it to 1 and loads through onLoadMoreRequested, which the adapter also calls at
 * the end of the list. Page 1 replaces the rows and drives the host's empty and error views; later
 * pages append rows and report to the load-more footer. A confirmed delete removes the row locally
 * and broadcasts "com.message.list.update"; a "com.notify.list.update" broadcast reloads from page
 * 1.
 */
package com.brivomex.imaster.exhibit.message.notification.view.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.brivomex.fashionshow.publicexhibitor.fabric.R;
import com.brivomex.imaster.exhibit.base.EFBaseActivity;
import com.brivomex.imaster.exhibit.base.EFBaseFragment;
import com.brivomex.imaster.exhibit.data.API;
import com.brivomex.imaster.exhibit.data.callback.EFDataCallback;
import com.brivomex.imaster.exhibit.message.notification.view.activity.NotifyInviteDetailActivity;
import com.brivomex.imaster.exhibit.model.request.BaseNewRequest;
import com.brivomex.imaster.exhibit.model.request.NoticeIdRequest;
import com.brivomex.imaster.exhibit.model.request.NoticeListRequest;
import com.brivomex.imaster.exhibit.model.response.NoticeDetailResponse;
import com.brivomex.imaster.exhibit.model.response.NoticeListData;
import com.brivomex.imaster.exhibit.utils.DateFormatUtil;
import com.brivomex.imaster.exhibit.utils.broadcast.AppBroadcastHelper;
import com.brivomex.imaster.exhibit.widget.dialog.EFConfirmDialog;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;

/**
 * A paged list of notices of one type (from the fragment's "type" argument); a notice opens its
 * detail, its delete link removes it. Reloads when a detail was read.
 */
public abstract class NoticeListFragment extends EFBaseFragment implements BaseQuickAdapter.RequestLoadMoreListener {
    private BaseQuickAdapter<NoticeListData, BaseViewHolder> adapter;
    /**
     * Next page to request; initData sets it to 1, and a successful response sets it to one past
     * the page that was answered.
     */
    private int pageNum = 1;
    private final BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            initData();
        }
    };

    /**
     * The generic type lets each subclass factory get its own fragment type back, already carrying
     * the "type" argument.
     */
    static <F extends NoticeListFragment> F withType(F fragment, String type) {
        Bundle args = new Bundle();
        args.putString("type", type);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Default command for the list request; NotifyTodoFragment overrides it to load the to-do list
     * instead.
     */
    protected String getCmd() {
        return API.NOTIFY_LIST;
    }

    /**
     * LinearLayoutManager defaults to vertical, giving one row under another;
     * MessageNotifyFragment uses this too.
     */
    static RecyclerView newList(Context context) {
        RecyclerView list = new RecyclerView(context);
        list.setLayoutManager(new LinearLayoutManager(context));
        return list;
    }

    /** One row: title, content, time, and a badge (a count, "" for a dot, null for none). */
    static void bindRow(BaseViewHolder helper, String title, String content, Long time, String badge) {
        // A null time shows as empty text; setGone shows the badge only when badge is non-null, so
        // "" shows an empty badge and null removes it.
        helper.setText(R.id.tv_notify_title, title)
                .setText(R.id.tv_notify_content, content)
                .setText(R.id.tv_notify_time, time == null ? "" : DateFormatUtil.format(time, "yyyy.MM.dd HH:mm"))
                .setText(R.id.mv_notify_unread, badge)
                .setGone(R.id.mv_notify_unread, badge != null);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        RecyclerView list = newList(mContext);
        adapter = new BaseQuickAdapter<NoticeListData, BaseViewHolder>(R.layout.item_notify) {
            @Override
            protected void convert(BaseViewHolder helper, NoticeListData item) {
                // Uses the notice title when the item's own title is null or empty; an unread item
                // gets "", which shows an empty badge.
                bindRow(helper, TextUtils.isEmpty(item.getTitle()) ? item.getNoticeTitle() : item.getTitle(),
                        item.getContent(), item.getCreateTime(), item.isRead() ? null : "");
                // Registers only the delete view for child clicks, so every child click below is a
                // delete.
                helper.setText(R.id.tv_notify_state, stateText(item.getVerifyState()))
                        .addOnClickListener(R.id.tv_notify_delete);
            }
        };
        // Binding to the list makes the adapter call onLoadMoreRequested when the user scrolls to
        // the end.
        adapter.setOnLoadMoreListener(this, list);
        adapter.setOnItemClickListener((a, view, position) -> {
            NoticeListData item = adapter.getItem(position);
            // Passes the unread state along, so the detail knows whether the notice was unread
            // when it was opened.
            NotifyInviteDetailActivity.start(mContext, item.getId(), !item.isRead());
        });
        adapter.setOnItemChildClickListener((a, view, position) -> delete(adapter.getItem(position)));
        list.setAdapter(adapter);
        // Paired with the unregister in onDestroyView, so each view holds one registration.
        AppBroadcastHelper.getInstance().register(mContext, receiver, "com.notify.list.update");
        initData();
        return list;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        AppBroadcastHelper.getInstance().unregister(receiver);
    }

    /**
     * Maps the three known verify states to text; null or any other value gives "", so the state
     * view shows nothing.
     */
    private String stateText(String state) {
        if (NoticeDetailResponse.PENDING.equals(state)) {
            return getString(R.string.notify_invite_pending);
        } else if (NoticeDetailResponse.APPROVE.equals(state)) {
            return getString(R.string.notify_todo_detail_had_confirmed);
        } else if (NoticeDetailResponse.DISAPPROVE.equals(state)) {
            return getString(R.string.notify_todo_detail_had_declined);
        }
        return "";
    }

    /**
     * Cast on each call; the fragment must be hosted by an EFBaseActivity.
     */
    private EFBaseActivity host() {
        return (EFBaseActivity) getActivity();
    }

    @Override
    public void initData() {
        // Resetting first makes a broadcast reload or an error retry start over at page 1.
        pageNum = 1;
        host().showLoadingView();
        onLoadMoreRequested();
    }

    @Override
    public void onLoadMoreRequested() {
        // The page is captured so the callback knows which page it answers: after page 1 succeeds
        // pageNum is 2, and a scroll then requests page 2.
        final int page = pageNum;
        // A fragment without arguments sends a null type.
        String type = getArguments() == null ? null : getArguments().getString("type");
        new BaseNewRequest<>(new NoticeListRequest(getCmd(), type, page)).post(new EFDataCallback<ArrayList<NoticeListData>>(NoticeListData.class, true) {
            @Override
            public void onDataSuccess(ArrayList<NoticeListData> data) {
                // Null data is treated as an empty page, so the size and emptiness checks below
                // work.
                if (data == null) {
                    data = new ArrayList<>();
                }
                if (page == 1) {
                    adapter.setNewData(data);
                    if (data.isEmpty()) {
                        host().showNoneDataView();
                    } else {
                        host().hiddenEmptyView();
                    }
                } else {
                    adapter.addData(data);
                }
                // Set from the answered page rather than incremented, so a reset made while the
                // request was running decides nothing here.
                pageNum = page + 1;
                // A short page ends paging: if PAGE_ROWS is 10, 7 rows call loadMoreEnd and 10
                // rows allow another request; an exact multiple costs one more request that
                // returns nothing.
                if (data.size() < NoticeListRequest.PAGE_ROWS) {
                    adapter.loadMoreEnd(false);
                } else {
                    adapter.loadMoreComplete();
                }
            }

            @Override
            public void onDevFailed(String message) {
                onFailed(message);
            }

            @Override
            public void onFailed(String msg) {
                // Only a first-page failure replaces the screen with the error view and retry; a
                // later page marks the load-more footer as failed and keeps the rows already
                // shown.
                if (page == 1) {
                    host().showNetErrorView(msg, v -> initData());
                } else {
                    adapter.loadMoreFail();
                }
            }
        });
    }

    /**
     * Confirmation shows the notice content; only after confirm is the delete request sent with
     * the notice's id.
     */
    private void delete(NoticeListData item) {
        EFConfirmDialog dialog = new EFConfirmDialog(mContext);
        dialog.setTitle(getString(R.string.notify_delete_title));
        dialog.setContent(item.getContent());
        dialog.setConfirmListener(v -> new BaseNewRequest<>(new NoticeIdRequest(API.NOTIFY_DELETE, item.getId())).post(new EFDataCallback<Object>(Object.class) {
            @Override
            public void onDataSuccess(Object data) {
                // Removes the captured item object and redraws without reloading; if that was the
                // last row, the empty view is shown.
                adapter.getData().remove(item);
                adapter.notifyDataSetChanged();
                if (adapter.getData().isEmpty()) {
                    host().showNoneDataView();
                }
                // Lets the message centre reload its unread counts.
                AppBroadcastHelper.getInstance().sendBroadcast(mContext, "com.message.list.update");
            }

            @Override
            public void onDevFailed(String message) {
                onFailed(message);
            }

            @Override
            public void onFailed(String msg) {
                // On failure only a toast is shown, and the row stays in the list.
                showToast(msg);
            }
        }));
        dialog.show();
    }
}
