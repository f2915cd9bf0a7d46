/*
 * Shows a paged, sortable list of exhibitors and loads each page through an ExhibitorPresenter,
 * which reports back through the ExhibitorListView callbacks that fill the adapter and advance
 * pageIndex. onCreate first reads the intent, then builds the title bar (plus a choose bar when
 * the "choose" extra is set), attaches the adapter and finally creates the presenter and asks for
 * page 1. Every later request (load-more, broadcast refresh, error retry, filter result) goes
 * through requestExhibitors, which picks the presenter method from dataType and reuses filterCode,
 * filterData and currentSort. Row taps open details, invitations, messages, pictures or videos,
 * or, in choose mode, toggle the exhibitor into a selection that "Done" returns to the caller.
 * Collection changes are serialized through collectingPosition.
 */
package com.brivomex.imaster.exhibit.exhibitor.view.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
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
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindString;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.brivomex.fashionshow.publicexhibitor.fabric.R;
import com.brivomex.imaster.baselib.toolbar.RightIconInfo;
import com.brivomex.imaster.baselib.utils.LogUtils;
import com.brivomex.imaster.baselib.utils.NetworkUtils;
import com.brivomex.imaster.baselib.widget.EFEmptyView;
import com.brivomex.imaster.exhibit.base.App;
import com.brivomex.imaster.exhibit.base.EFBaseActivity;
import com.brivomex.imaster.exhibit.data.UserHelper;
import com.brivomex.imaster.exhibit.entity.InvitationIntentExtra;
import com.brivomex.imaster.exhibit.exhibitor.adapter.ExhibitorAdapter;
import com.brivomex.imaster.exhibit.exhibitorlist.ExhibitorListView;
import com.brivomex.imaster.exhibit.exhibitorlist.ExhibitorPresenter;
import com.brivomex.imaster.exhibit.exhibitorlist.impl.ExhibitorPresenterImpl;
import com.brivomex.imaster.exhibit.filter.entity.LabelSelectorNew;
import com.brivomex.imaster.exhibit.filter.view.FilterV2Activity;
import com.brivomex.imaster.exhibit.invite.view.InvitationEditActivity;
import com.brivomex.imaster.exhibit.kotlin.employee.view.EmployeeListActivity;
import com.brivomex.imaster.exhibit.manager.ActivityManager;
import com.brivomex.imaster.exhibit.message.exhibitors.model.PhotoInfo;
import com.brivomex.imaster.exhibit.message.exhibitors.view.activity.PicScanActivity;
import com.brivomex.imaster.exhibit.model.response.ExhibitorListData;
import com.brivomex.imaster.exhibit.model.response.FilterExhibitorData;
import com.brivomex.imaster.exhibit.utils.AppRouter;
import com.brivomex.imaster.exhibit.utils.CameraUtils;
import com.brivomex.imaster.exhibit.utils.CollectionUtils;
import com.brivomex.imaster.exhibit.utils.ListUtils;
import com.brivomex.imaster.exhibit.utils.ParamChecker;
import com.brivomex.imaster.exhibit.utils.broadcast.AppBroadcastHelper;
import com.brivomex.imaster.exhibit.utils.statistics.StatHelper;
import com.brivomex.imaster.exhibit.widget.EFFooterLayout;
import com.brivomex.imaster.exhibit.widget.edittext.utils.StringUtils;
import com.brivomex.video.video.VideoPlayerActivity;
import com.flyco.tablayout.widget.MsgView;
import com.liu.languagelib.LanguageUtils;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;

/**
 * Also answers ActivityManager's filter-page hooks; it registers itself with ActivityManager in
 * onCreate.
 */
public class FilterExhibitorActivity extends EFBaseActivity implements BaseQuickAdapter.RequestLoadMoreListener, ExhibitorListView, ActivityManager.FilterPageListener {
    @BindString(R.string.exhibitor_title_name)
    String mDefaultTitle;
    @BindString(R.string.exhibit_search_result_length)
    String mExhibitCountTips;
    @BindString(R.string.exhibit_search_keyword)
    String mExhibitSearchKeyword;

    @BindString(R.string.work_invite_unable)
    String mTipInvitationUnable;

    @BindString(R.string.toast_collection_remove_success)
    String mRemoveSuccess;

    @BindString(R.string.toast_collection_add_success)
    String mCollectionSuccess;
    @BindString(R.string.load_failed)
    String mTipLoadDataFailed;

    @BindView(R.id.rv_exhibit_content)
    RecyclerView mRecyclerView;
    @BindView(R.id.ev_main_exhibitor_state)
    EFEmptyView mEmptyView;
    @BindView(R.id.layout_exhibit)
    ViewGroup mFilterTabLayoutPruduct;

    @BindView(R.id.tv_main_tool_az_2)
    TextView mTvSortAz;
    @BindView(R.id.tv_main_tool_guanzhudu)
    TextView mTvSortGZD;
    @BindView(R.id.tv_main_tool_video_2)
    TextView mTvSortVieo;

    /**
     * Created only in initData, so it is null while initTitleBar runs and registers the broadcast
     * receiver.
     */
    private ExhibitorPresenter presenter;
    private ExhibitorAdapter exhibitorAdapter;
    /**
     * -1 means no collection change is waiting; otherwise it is the adapter position whose
     * callback is pending, so only one change is in flight at a time.
     */
    private int collectingPosition = -1;
    //排序方式
    public String pageViewSortOrder = "EXHIBITOR_PAGE_VIEW_ASC";
    public String videoSortOrder = "EXHIBITOR_ADVERTS_VIDEO_ASC";
    public String initialSortOrder = "EXHIBITOR_INITIAL_ASC";
    private List<ExhibitorListData> exhibitorList = new ArrayList<>();
    private Unbinder unbinder;
    private LinearLayoutManager layoutManager;
    private ImageView showTypeIcon;
    private TextView exhibitCountView;

    /**
     * Next page number to request: 1 at start and after each reload, raised after a first-page
     * success and after a load-more page that is not the last.
     */
    private int pageIndex = 1;
    private TextView titleNameView;
    private MsgView filterUsedBadge;
    //    筛选条件
    private String filterCode;
    /**
     * Filled from FilterV2Activity's "dataFilter" result; null until a filter has been applied.
     */
    private List<FilterExhibitorData> filterData;
    //    当前类型：筛选或搜索
    private int dataType;
    // 当前排序：之后的分页沿用
    private String currentSort = "";
    // choosing a demand's receivers ("choose"): the chosen exhibitors, id -> name
    private LinkedHashMap<String, String> chosenExhibitors;

    /**
     * The adapter starts on exhibitorList, and load-more is tied to mRecyclerView, so
     * onLoadMoreRequested fires when the list is scrolled to its end.
     */
    private void initAdapter() {
        exhibitorAdapter = new ExhibitorAdapter(this, exhibitorList);
        exhibitorAdapter.openLoadAnimation();
        exhibitorAdapter.enableLoadMoreEndClick(true);
        exhibitorAdapter.setOnLoadMoreListener(this, mRecyclerView);
        mRecyclerView.setAdapter(exhibitorAdapter);

        exhibitorAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Reads from the adapter's current data, which setNewData may have replaced,
                // rather than from exhibitorList.
                ExhibitorListData exhibitorListData = exhibitorAdapter.getData().get(position);
                if (exhibitorListData == null) {
                    return;
                }
                // In choose mode a tap only toggles the selection and never opens the detail page.
                if (chosenExhibitors != null) {
                    choose(exhibitorListData);
                    return;
                }
                AppRouter.toExhibitorDetail(FilterExhibitorActivity.this, exhibitorListData);
            }
        });
        exhibitorAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // An invitation is opened only when CameraUtils.isLimited is false and the row is
                // not already invited; the last three extras are empty strings.
                if (view.getId() == R.id.tv_exhibitor_item_invite) {
                    if (CameraUtils.isLimited(FilterExhibitorActivity.this)) {
                        return;
                    }
                    if (!exhibitorAdapter.getData().get(position).isInvite()) {
                        String titleName = exhibitorAdapter.getData().get(position).getName();
                        String id = String.valueOf(exhibitorAdapter.getData().get(position).getId());
                        InvitationIntentExtra intentExtra = new InvitationIntentExtra(id, titleName, "", "", "");
                        InvitationEditActivity.start(FilterExhibitorActivity.this, intentExtra);
                    }
                } else if (view.getId() == R.id.rl_collection) {
                    toggleCollection(position);
                } else if (view.getId() == R.id.tv_exhibitor_item_message) {

                    ExhibitorListData listData = exhibitorAdapter.getData().get(position);

                    EmployeeListActivity.Companion.start(FilterExhibitorActivity.this, listData.getId(), listData.getAtrLogo(), "");
                } else if (view.getId() == R.id.tv_item_tag_switch) {
                    exhibitorAdapter.toggleTags(position);
                } else if (view.getId() == R.id.iv_item_image_second || view.getId() == R.id.iv_item_image_third) {
                    ExhibitorListData data = exhibitorAdapter.getData().get(position);
                    List<String> urls = data.getImageUrls();
                    int showIndex;
                    if (data.isVideoExist()) {
                        if (view.getId() == R.id.iv_item_image_second) {
                            showIndex = 0;
                        } else {
                            showIndex = 1;
                        }
                    } else {
                        if (view.getId() == R.id.iv_item_image_second) {
                            showIndex = 1;
                        } else {
                            showIndex = 2;
                        }
                    }

                    // Example: two urls, no video, third thumbnail gives index 2, which is not
                    // below size 2, so nothing opens.
                    if (urls != null && urls.size() > showIndex) {
                        String mainImgUrl = urls.get(showIndex);
                        List<String> urlList = new ArrayList<>();
                        urlList.add(mainImgUrl);
                        // Only the one tapped url is passed, so the viewer opens at index 0 on a
                        // single picture.
                        PhotoInfo photoInfo = PhotoInfo.create(urlList, null, 0);
                        PicScanActivity.start(FilterExhibitorActivity.this, photoInfo);
                    }

                } else if (view.getId() == R.id.fl_item_video_root) {
                    ExhibitorListData data = exhibitorAdapter.getData().get(position);
                    if (data.isVideoExist()) {
                        //展示视频
                        VideoPlayerActivity.start(FilterExhibitorActivity.this, data.getAdvertsVideo());
                    } else {//展示第一张图片
                        List<String> urls = data.getImageUrls();
                        if (!ListUtils.isEmpty(urls)) {
                            String mainImgUrl = urls.get(0);
                            List<String> urlList = new ArrayList<>();
                            urlList.add(mainImgUrl);
                            PhotoInfo photoInfo = PhotoInfo.create(urlList, null, 0);
                            PicScanActivity.start(FilterExhibitorActivity.this, photoInfo);
                        }
                    }
                }
            }
        });
    }


    /**
     * Builds the custom title bar and subtitle, and also sets up the layout manager and the
     * refresh receiver.
     */
    private void initTitleBar() {
        hiddenToolBar();
        @SuppressLint("InflateParams")
        View titleBarView = View.inflate(this, R.layout.activity_title_search_result, null);
        // In choose mode the inflated bar is not handed to setTitleBar, yet its views are still
        // looked up and wired below.
        if (chosenExhibitors == null) {
            // choosing a demand's receivers shows the toolbar instead (initChooseBar)
            setTitleBar(titleBarView);
        }
        TextView tvFilter = titleBarView.findViewById(R.id.tv_search_result_filter);
        filterUsedBadge = titleBarView.findViewById(R.id.mv_filter_used);
        // Audience users get neither the filter button nor its badge.
        if (UserHelper.getInstance().isAudience()) {
            tvFilter.setVisibility(View.GONE);
            filterUsedBadge.setVisibility(View.GONE);
        }
        // INVISIBLE keeps the icon's space in the layout while hiding it.
        titleBarView.findViewById(R.id.itv_exhibit_show_type).setVisibility(View.INVISIBLE);

        // 设置副标题
        View subtitleView = LayoutInflater.from(this).inflate(R.layout.subtitle_bar_exhibit_list_2, null);
        initSubTitleName(subtitleView);

        showTypeIcon = subtitleView.findViewById(R.id.iv_exhibit_show_type);

        showTypeIcon.setVisibility(View.GONE);
        exhibitCountView = subtitleView.findViewById(R.id.tv_main_exhibit_count);
        titleNameView = subtitleView.findViewById(R.id.tv_title_name);
        String titleName;
        ParamChecker.check(filterCode);
        // With no keyword the default title is used; otherwise the keyword itself becomes the
        // title.
        if (TextUtils.isEmpty(filterCode)) {
            titleName = mDefaultTitle;
        } else {
            titleName = filterCode;
            ParamChecker.check(titleName);
        }
        titleNameView.setText(titleName);
        // The plain text is set first, then StringUtils.setText applies the search-keyword string
        // with the same title.
        StringUtils.setText(titleNameView, mExhibitSearchKeyword, titleName);

        // The count shows 0 until onExhibitorCount delivers the real number.
        updateExhibitorCount(0);

        // Must run before initAdapter attaches the adapter to the same RecyclerView.
        initLayoutManager();

        // Unregistered in onDestroy; a matching broadcast reloads page 1 with the current
        // dataType.
        AppBroadcastHelper.getInstance().register(this, searchResultReceiver, "com.exhibitors.list.update");


        // Opens the filter page with pageId 13 under request code 17; onActivityResult handles the
        // answer, the same as openFilterPage.
        tvFilter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(FilterExhibitorActivity.this, FilterV2Activity.class);
                intent.putExtra("pageId", 13);
                startActivityForResult(intent, 17);
            }
        });
        mFilterTabLayoutPruduct.setVisibility(View.GONE);

    }

    /**
     * Shows the loading state, then requests the first page; this runs after initAdapter so the
     * callbacks find an adapter.
     */
    private void initData() {
        mEmptyView.showLoading();
        presenter = new ExhibitorPresenterImpl(this);
        requestExhibitors(pageIndex);
    }

    //    三种排序传入 sortflag：
//    EXHIBITOR_INITIAL_ASC/DESC
//            EXHIBITOR_PAGE_VIEW_ASC/DESC
//            EXHIBITOR_ADVERTS_VIDEO_ASC/DESC
    private void initLayoutManager() {
        layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(layoutManager);

        // The items' size changes do not alter the RecyclerView's own size, which lets it skip
        // relayouts.
        mRecyclerView.setHasFixedSize(true);
    }

    @OnClick({R.id.tv_main_tool_az_2})
    public void onSortAz(View view) {
        if (com.shuyu.gsyvideoplayer.utils.NetworkUtils.isAvailable(App.getInstance())) {
            if (initialSortOrder.equals("EXHIBITOR_INITIAL_DESC")) {
                initialSortOrder = "EXHIBITOR_INITIAL_ASC";
                //升序图标
                mTvSortAz.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.icon_sort_up, 0);
                mTvSortAz.setText(R.string.tool_bar_sort_az);

            } else {
                initialSortOrder = "EXHIBITOR_INITIAL_DESC";
                //降序图标
                mTvSortAz.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.icon_sort_down, 0);
                mTvSortAz.setText(R.string.tool_bar_sort_za);
            }

            resetPageViewSortIcon();
            resetVideoSortIcon();
            reloadWithSort(initialSortOrder);
        } else {
            showToast(getString(R.string.toast_nouse));
        }
    }


    @OnClick({R.id.tv_main_tool_guanzhudu})
    public void onSortGuanZhuDu(View view) {
        if (com.shuyu.gsyvideoplayer.utils.NetworkUtils.isAvailable(App.getInstance())) {
            if (pageViewSortOrder.equals("EXHIBITOR_PAGE_VIEW_DESC")) {
                pageViewSortOrder = "EXHIBITOR_PAGE_VIEW_ASC";
                //升序图标
                mTvSortGZD.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.icon_sort_up, 0);
                mTvSortGZD.setText(R.string.tool_bar_guanzhudu_h);
            } else {
                pageViewSortOrder = "EXHIBITOR_PAGE_VIEW_DESC";
                //降序图标
                mTvSortGZD.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.icon_sort_down, 0);
                mTvSortGZD.setText(R.string.tool_bar_guanzhudu_l);
            }

            resetVideoSortIcon();
            resetInitialSortIcon();
            reloadWithSort(pageViewSortOrder);
        } else {
            showToast(getString(R.string.toast_nouse));
        }
    }

    @OnClick({R.id.tv_main_tool_video_2})
    public void onSortVideo(View view) {
        if (com.shuyu.gsyvideoplayer.utils.NetworkUtils.isAvailable(App.getInstance())) {
            if (videoSortOrder.equals("EXHIBITOR_ADVERTS_VIDEO_DESC")) {
                videoSortOrder = "EXHIBITOR_ADVERTS_VIDEO_ASC";
                //升序图标
                mTvSortVieo.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.icon_sort_up, 0);
                mTvSortVieo.setText(R.string.tool_bar_video);
            } else {
                videoSortOrder = "EXHIBITOR_ADVERTS_VIDEO_DESC";
                //降序图标
                mTvSortVieo.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.icon_sort_down, 0);
                mTvSortVieo.setText(R.string.tool_bar_video_none);
            }

            resetPageViewSortIcon();
            resetInitialSortIcon();
            reloadWithSort(videoSortOrder);
        } else {
            showToast(getString(R.string.toast_nouse));
        }
    }

    /**
     * Restores the up icon and A-Z label and sets the order back to ASC; it changes nothing if the
     * view is not bound.
     */
    private void resetInitialSortIcon() {
        if (mTvSortAz != null) {
            mTvSortAz.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.icon_sort_up, 0);
            mTvSortAz.setText(getString(R.string.tool_bar_sort_az));
            initialSortOrder = "EXHIBITOR_INITIAL_ASC";
        }
    }

    private void resetPageViewSortIcon() {
        if (mTvSortGZD != null) {
            mTvSortGZD.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.icon_sort_up, 0);
            mTvSortGZD.setText(getString(R.string.tool_bar_guanzhudu_h));
            pageViewSortOrder = "EXHIBITOR_PAGE_VIEW_ASC";
        }
    }

    private void resetVideoSortIcon() {
        if (mTvSortVieo != null) {
            mTvSortVieo.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.icon_sort_up, 0);
            mTvSortVieo.setText(getString(R.string.tool_bar_video));
            videoSortOrder = "EXHIBITOR_ADVERTS_VIDEO_ASC";
        }
    }

    /**
     * The statistic is recorded before the network check, so it is counted even when no request is
     * sent.
     */
    private void toggleCollection(int position) {
        StatHelper.statisticsCollect(exhibitorAdapter.getData().get(position).getId());
        if (!com.shuyu.gsyvideoplayer.utils.NetworkUtils.isAvailable(App.getInstance().getApplicationContext())) {
            showToast(getString(R.string.toast_nouse));
            return;
        }

        // A tap while another change is pending is only logged, not queued.
        if (collectingPosition == -1) {
            ExhibitorListData data = exhibitorAdapter.getData().get(position);
            //判断是否收藏
            boolean collected = data.getCollected();
            String collectionId = data.getCollectionId();
            String type = "ACTOR";
            String actorId = data.getId();
            //未收藏则收藏，已收藏则取消收藏
            presenter.changeCollection(!collected, collectionId, type, actorId);

            collectingPosition = position;
        } else {
            LogUtils.log(getString(R.string.toast_collect_wait));
        }
    }

    /**
     * Marks the pending row collected and stores the new collection id; if the list was replaced
     * or shortened meanwhile, the lookup can throw and is only printed.
     */
    @Override
    public void onCallbackAddCollection(boolean changeSucess, String collectId, String message) {
        //修改状态
        if (changeSucess) {
            try {
                exhibitorAdapter.getData().get(collectingPosition).setCollected(true);
                exhibitorAdapter.getData().get(collectingPosition).setCollectionId(collectId);
                exhibitorAdapter.notifyItemChanged(collectingPosition);
                showToast(mCollectionSuccess);

            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            showToast(getString(R.string.toast_collection_failed));
        }

        // Reset on every outcome so the next collection tap is accepted.
        collectingPosition = -1;
    }

    @Override
    public void onCallbackCancleCollection(boolean isCollected, String collectId, String message) {
        if (isCollected) {
            try {
                exhibitorAdapter.getData().get(collectingPosition).setCollected(false);
                exhibitorAdapter.notifyItemChanged(collectingPosition);
                showToast(mRemoveSuccess);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            showToast(getString(R.string.toast_collection_failed));
        }
        collectingPosition = -1;
    }

    /**
     * Single dispatch point for every page request; each branch passes a different subset of
     * filterData, filterCode and currentSort.
     */
    private void requestExhibitors(int page) {
        if (dataType == 10) {
            presenter.loadByFilter(page, filterData, currentSort);
        } else if (dataType == 12) {
            presenter.loadByFilterAndKeyword(page, filterData, filterCode);
        } else if (dataType == 11) {
            presenter.loadSorted(page, currentSort, filterCode);
        } else {
            presenter.loadByKeyword(page, filterCode, currentSort);
        }
    }

    /**
     * Every sort reload goes through loadSorted from page 1, whatever dataType is. dataType becomes
     * 11, so later load-more pages and refreshes ask for the same sorted list.
     */
    public void reloadWithSort(String sortFlag) {
        mEmptyView.showLoading();
        pageIndex = 1;
        currentSort = sortFlag;
        dataType = 11;
        // Sorted requests carry only the sort flag and filterCode; it calls loadSorted directly,
        // which matches what requestExhibitors does once dataType is 11.
        presenter.loadSorted(1, sortFlag, filterCode);
    }

    //刷新展会列表
    private BroadcastReceiver searchResultReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent != null) {
                String action = intent.getAction();
                if (TextUtils.equals("com.exhibitors.list.update", action)) {
                    if (presenter != null) {
                        pageIndex = 1;
                        requestExhibitors(pageIndex);
                    }
                }
            }
        }
    };

    @Override
    public void onExhibitorCount(int exhibitCount) {
        updateExhibitorCount(exhibitCount);
    }

    /**
     * Chinese locale passes the count as an int, other locales as a string, to the matching
     * StringUtils.setNum overload.
     */
    private void updateExhibitorCount(int count) {
        if (LanguageUtils.isChinese(App.getInstance())) {
            StringUtils.setNum(exhibitCountView, mExhibitCountTips, count);
        } else {
            StringUtils.setNum(exhibitCountView, mExhibitCountTips, String.valueOf(count));
        }
    }

    @Override
    public void onLoadFirstDataEmpty(boolean isSucess) {
        if (!isSucess) {//未成功
            mEmptyView.showEmpty();
        }
    }

    @Override
    public void onLoadDataFailed(boolean isSucess, int pageNo, boolean isFirstPage, String msg) {
        LogUtils.log("aaaaaaaaaaaaaaa onLoadDataFailed");
        if (!isSucess) {
            LogUtils.log("aaaaaaaaaaaaaaa1111111 onLoadDataFailed");
            if (isFirstPage) {
                LogUtils.log("aaaaaaaaaaaaaaa 2222222222 onLoadDataFailed");
                //数据为空返回失败，显示错误界面
                if (ListUtils.isEmpty(exhibitorAdapter.getData())) {
                    LogUtils.log("aaaaaaaaaaaaaaa 3333333 onLoadDataFailed");
                    mEmptyView.showError(v -> {
                        // Retry reloads the same page only when connected; otherwise it shows the
                        // presenter's message, or the default no-network text if that is empty.
                        boolean isNetConnected = NetworkUtils.isConnected(this);
                        if (isNetConnected) {
                            mEmptyView.showLoading();
                            requestExhibitors(pageNo);
                        } else {
                            showToast(TextUtils.isEmpty(msg) ? getResources().getString(R.string.toast_nouse) : msg);
                        }
                    });
                } else {
                    LogUtils.log("aaaaaaaaaaaaaaa 444444444 onLoadDataFailed");
                    showToast(mTipLoadDataFailed);
                }
            } else {
                exhibitorAdapter.loadMoreFail();
            }


        }
    }

    //    首页加载成功
    @Override
    public void onLoadFirstDataSuccess(boolean success, boolean isLoadAllGroup, Collection collection) {
        LogUtils.log("aaaaaaaaaaaaaaa onLoadFirstDataSuccess");
        mEmptyView.hide();
        exhibitorAdapter.removeAllFooterView();
        if (success) {
            return;
        }
        CollectionUtils.check(collection);
        // Replaces the whole list; the raw Collection is cast to List.
        exhibitorAdapter.setNewData((List) collection);

        // When isLoadAllGroup is false, load-more is ended and a footer is added; otherwise
        // load-more stays open.
        if (!isLoadAllGroup) {
            exhibitorAdapter.loadMoreEnd(true);
            EFFooterLayout footerView = new EFFooterLayout(App.getInstance());
            exhibitorAdapter.addFooterView(footerView);
        } else {
            exhibitorAdapter.loadMoreComplete();
        }
        // Raised in both branches, so after page 1 the next request asks for page 2.
        pageIndex++;
    }

    //    LOAD MORE
    @Override
    public void onLoadMoreDataSuccess(int pageNo, boolean isLoadAllGroup, Collection collection) {
        LogUtils.log("aaaaaaaaaaaaaaa onLoadMoreDataSuccess");
        mEmptyView.hide();
        CollectionUtils.check(collection);
        //清除底视图
        exhibitorAdapter.removeAllFooterView();
        exhibitorAdapter.addData(collection);

        if (!isLoadAllGroup) {
            exhibitorAdapter.loadMoreEnd(true);
            EFFooterLayout footerView = new EFFooterLayout(App.getInstance());
            exhibitorAdapter.addFooterView(footerView);
        } else {
            exhibitorAdapter.loadMoreComplete();
            exhibitorAdapter.notifyDataSetChanged();
            pageIndex++;
        }

    }

    @Override
    public void openFilterPage() {
        Intent intent = new Intent(this, FilterV2Activity.class);
        intent.putExtra("pageId", 13);
        startActivityForResult(intent, 17);
    }

    @Override
    public void showGuideStatus(boolean isShown) {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_exhibit_list_filter);
        unbinder = ButterKnife.bind(this);
        ActivityManager.getInstance().register(this);
        obtainIntent();
        initTitleBar();
        if (chosenExhibitors != null) {
            initChooseBar();
        }
        initAdapter();
        initData();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A filter result switches to filter-plus-keyword loading from page 1; an OK result
        // without data only hides the filter badge.
        if (resultCode == Activity.RESULT_OK && requestCode == 17) {
            if (data != null) {
                filterData = data.getParcelableArrayListExtra("dataFilter");
                pageIndex = 1;
                dataType = 12;
                requestExhibitors(pageIndex);
            } else {
                filterUsedBadge.setVisibility(View.GONE);
            }
        }
    }


    private void obtainIntent() {
        Intent intent = getIntent();

        // A missing extra gives 0, which falls into the keyword branch of requestExhibitors;
        // filterCode may be null.
        dataType = intent.getIntExtra("dataType", 0);
        LogUtils.log("lyl mCurType:: " + dataType);
        filterCode = intent.getStringExtra("filterCode");
        if (intent.getBooleanExtra("choose", false)) {
            chosenExhibitors = new LinkedHashMap<>();
        }
    }

    /**
     * Choosing a demand's receivers: a row tap adds or removes the exhibitor (the chosen names show
     * under the title), "Done" returns their ids and names (actorIds, actorNames).
     */
    private void initChooseBar() {
        // Toolbar with a back icon and a "Done" action; "Done" always returns OK, with two empty
        // lists if nothing was chosen.
        initToolbar(R.drawable.back, getString(R.string.publish_demand_choose_exhibitors), true);
        RightIconInfo done = new RightIconInfo();
        done.setText(getString(R.string.filter_done));
        done.setOnClickListener(v -> {
            // Keys and values come from the same LinkedHashMap, so index i of actorIds and
            // actorNames describes the same exhibitor.
            setResult(RESULT_OK, new Intent()
                    .putStringArrayListExtra("actorIds", new ArrayList<>(chosenExhibitors.keySet()))
                    .putStringArrayListExtra("actorNames", new ArrayList<>(chosenExhibitors.values())));
            finish();
        });
        addRightIcon(done);
    }

    private void choose(ExhibitorListData exhibitor) {
        // remove returns null when the id was absent, so the exhibitor is added. Example: tap A
        // gives {A}, tap B gives {A, B} shown as "A、B", tap A again gives {B}.
        if (chosenExhibitors.remove(exhibitor.getId()) == null) {
            chosenExhibitors.put(exhibitor.getId(), exhibitor.getName());
        }
        initSubTitleName(TextUtils.join("、", chosenExhibitors.values()));
    }

    @Override
    protected void onDestroy() {
        // Unbinds the views, detaches the presenter, clears the "SEARCH_EXHIBITOR" label selection
        // and unregisters the refresh receiver.
        unbinder.unbind();
        presenter.detach();
        LabelSelectorNew.getInstance().clear("SEARCH_EXHIBITOR");
        AppBroadcastHelper.getInstance().unregister(searchResultReceiver);
        super.onDestroy();
    }

    @Override
    public void onLoadMoreRequested() {
        // Asks for the next page with the current dataType, filter, keyword and sort.
        requestExhibitors(pageIndex);
    }
}
