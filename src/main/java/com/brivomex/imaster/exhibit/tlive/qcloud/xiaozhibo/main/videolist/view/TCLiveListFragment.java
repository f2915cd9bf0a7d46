/*
 * Lists lives page by page, filtered by the activity types the user picks, and hands loading to a
 * TCVideolistPresenter. The page callbacks from the contract fill the adapter: a first page
 * replaces the rows and resets mPage, a later page appends them. Type chips are rebuilt from the
 * type list; tapping one toggles it in mTypes and reloads from page 1. The want-see button sends a
 * request and marks the row when the answer comes; subclasses change the list through liveType and
 * createPresenter.
 */
package com.brivomex.imaster.exhibit.tlive.qcloud.xiaozhibo.main.videolist.view;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brivomex.fashionshow.publicexhibitor.fabric.R;
import com.brivomex.imaster.exhibit.base.EFBaseFragment;
import com.brivomex.imaster.exhibit.config.ConfigHolder;
import com.brivomex.imaster.exhibit.data.UserHelper;
import com.brivomex.imaster.exhibit.model.response.LiveActivityTypeResponse;
import com.brivomex.imaster.exhibit.model.response.LiveDetailResponse;
import com.brivomex.imaster.exhibit.tlive.qcloud.xiaozhibo.main.videolist.TCVideoListContract;
import com.brivomex.imaster.exhibit.tlive.qcloud.xiaozhibo.main.videolist.adapter.TCLiveListAdapter;
import com.brivomex.imaster.exhibit.tlive.qcloud.xiaozhibo.main.videolist.presenter.TCVideolistPresenter;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * The announced and running lives, a page at a time, filtered by the chosen activity types; a row
 * opens its waiting room, an announced one can be marked as wanted.
 */
public class TCLiveListFragment extends EFBaseFragment implements TCVideoListContract.CollectionTCVideoListView {
    private final TCLiveListAdapter mAdapter = new TCLiveListAdapter();
    /**
     * Chosen activity type ids; the same set is passed on each load, so later toggles change later
     * loads.
     */
    private final Set<Integer> mTypes = new HashSet<>();
    private TCVideolistPresenter mPresenter;
    private LinearLayout mTypeLayout;
    private TextView mEmptyView;
    /**
     * Last page shown; the next scroll load asks for mPage + 1.
     */
    private int mPage = 1;
    /**
     * Row of the pending want-see; a second tap before the answer overwrites it.
     */
    private int mWantPosition;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_tc_live_list, container, false);
        mTypeLayout = view.findViewById(R.id.ll_live_types);
        mEmptyView = view.findViewById(R.id.tv_live_empty);
        // Tapping the empty or error text retries from the first page.
        mEmptyView.setOnClickListener(v -> load(1));
        RecyclerView list = view.findViewById(R.id.rv_live_list);
        list.setLayoutManager(new LinearLayoutManager(mContext));
        list.setAdapter(mAdapter);
        mAdapter.setOnLoadMoreListener(() -> load(mPage + 1), list);
        mAdapter.setOnItemClickListener((adapter, v, position) ->
                ConfigHolder.openLiveRoom(mContext, mAdapter.getItem(position).getId(), false));
        // Only the want-see button fires this; rows already wanted just show a toast.
        mAdapter.setOnItemChildClickListener((adapter, v, position) -> {
            LiveDetailResponse live = mAdapter.getItem(position);
            if (live.getWantLive() == 1) {
                showToast(getString(R.string.item_live_Already_Clicked));
                return;
            }
            mWantPosition = position;
            mPresenter.wantLive(String.valueOf(live.getId()), UserHelper.getInstance().getUserInfo().getUserAccountId());
        });
        // Created last, after every listener is set, since initData starts requests whose answers
        // touch the adapter.
        mPresenter = createPresenter();
        initData();
        return view;
    }

    protected TCVideolistPresenter createPresenter() {
        return new TCVideolistPresenter(this);
    }

    /**
     * 1: announced and running lives, soonest first; 2: ended ones, newest first.
     */
    protected int liveType() {
        return 1;
    }

    @Override
    public void initData() {
        // Asks for the activity types with useType 1 to build the chips.
        mPresenter.getActivityTypeList(1);
        load(1);
    }

    private void load(int page) {
        // The ended list (type 2) asks for descending order, newest first; the other fields are
        // sent as 0.
        mPresenter.getLiveQueryList(page, 0, 0, liveType() == 2 ? 1 : 0, mTypes, liveType());
    }

    @Override
    public void getActivityTypeListSuccess(List<LiveActivityTypeResponse> list) {
        mTypeLayout.removeAllViews();
        for (LiveActivityTypeResponse type : list) {
            TextView chip = (TextView) LayoutInflater.from(mContext).inflate(R.layout.item_live_type, mTypeLayout, false);
            chip.setText(type.getName());
            chip.setOnClickListener(v -> {
                // remove returns false when the id was absent, so one tap adds and the next
                // removes.
                if (!mTypes.remove(type.getId())) {
                    mTypes.add(type.getId());
                }
                v.setSelected(mTypes.contains(type.getId()));
                // A changed filter restarts at page 1, which replaces the rows.
                load(1);
            });
            mTypeLayout.addView(chip);
        }
    }

    @Override
    public void getActivityTypeListError(String message) {
        showToast(message);
    }

    @Override
    public void wantLiveSuccess(Boolean result) {
        // False means it was already wanted; the row is still marked, so it matches the server.
        if (!result) {
            showToast(getString(R.string.item_live_Already_Clicked));
        }
        mAdapter.getItem(mWantPosition).setWantLive(1);
        mAdapter.notifyItemChanged(mWantPosition);
    }

    @Override
    public void wantLiveError(String message) {
        showToast(message);
    }

    @Override
    public void onLoadFirstDataSuccess(List data, boolean hasMore) {
        // A first-page success resets the paging counter, including after a filter reload.
        mPage = 1;
        mAdapter.setNewData(data);
        mEmptyView.setText(R.string.live_none);
        // The empty text is shown only when no rows arrived.
        mEmptyView.setVisibility(mAdapter.getData().isEmpty() ? View.VISIBLE : View.GONE);
        if (!hasMore) {
            // false leaves the no-more footer visible instead of hiding it.
            mAdapter.loadMoreEnd(false);
        }
    }

    @Override
    public void onLoadMoreDataSuccess(int pageNum, List data, boolean hasMore) {
        mPage = pageNum;
        mAdapter.addData(data);
        if (hasMore) {
            // Lets the adapter fire the next scroll load again.
            mAdapter.loadMoreComplete();
        } else {
            mAdapter.loadMoreEnd(false);
        }
    }

    @Override
    public void onLoadDataFailed(boolean firstPage, String message) {
        // A failed first page shows its message in the empty view; a failed next page shows the
        // adapter's retry footer.
        if (firstPage) {
            mEmptyView.setText(message);
            mEmptyView.setVisibility(View.VISIBLE);
        } else {
            mAdapter.loadMoreFail();
        }
    }
}
