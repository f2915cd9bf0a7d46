/*
 * Drives the app's home screen: it binds its views with ButterKnife, sets up the banner, two
 * function-icon grids, a news list and ticker, a meeting list, a pavilion map, a notice row and a
 * live-room button, then fills each from callbacks of the home presenter and the notice presenter.
 * onActivityCreated builds the widgets in a fixed order, registers an EventBus subscriber and a
 * broadcast receiver, and posts the first round of requests to run once the window has laid out;
 * pull-to-refresh repeats most of those requests. Response callbacks write into list fields that
 * the adapters and click handlers read, so banner, grid and meeting positions map straight back to
 * their data. onDestroyView undoes the bindings and registrations that onActivityCreated made.
 */
package com.brivomex.imaster.exhibit.index.view;

import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Outline;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.media.MediaPlayer;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.NestedScrollView;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.CardView;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewOutlineProvider;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.VideoView;

import analytics.page.stat.helper.PageStatHelper;
import butterknife.BindString;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.bumptech.glide.BitmapTypeRequest;
import com.bumptech.glide.DrawableTypeRequest;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.brivomex.fashionshow.publicexhibitor.fabric.R;
import com.brivomex.imaster.baselib.utils.ClickUtil;
import com.brivomex.imaster.baselib.utils.LocaleUtils;
import com.brivomex.imaster.baselib.utils.LogUtils;
import com.brivomex.imaster.baselib.utils.ThemeUtils;
import com.brivomex.imaster.baselib.utils.ToastUtils;
import com.brivomex.imaster.baselib.utils.UrlUtils;
import com.brivomex.imaster.exhibit.FeatureConfig;
import com.brivomex.imaster.exhibit.base.App;
import com.brivomex.imaster.exhibit.base.EFBaseUserInfoFragment;
import com.brivomex.imaster.exhibit.cache.MeetingDataCache;
import com.brivomex.imaster.exhibit.common.APIWebDetailActivity;
import com.brivomex.imaster.exhibit.config.model.HomeBannerModel;
import com.brivomex.imaster.exhibit.config.model.MessageEvent;
import com.brivomex.imaster.exhibit.config.ConfigHolder;
import com.brivomex.imaster.exhibit.data.API;
import com.brivomex.imaster.exhibit.data.SharePreferHelper;
import com.brivomex.imaster.exhibit.data.UserHelper;
import com.brivomex.imaster.exhibit.data.UserOptHelper;
import com.brivomex.imaster.exhibit.data.UserTemHelper;
import com.brivomex.imaster.exhibit.entity.MainIndexFunc;
import com.brivomex.imaster.exhibit.entity.UserInfoNew;
import com.brivomex.imaster.exhibit.filter.entity.LabelSelectorNew;
import com.brivomex.imaster.exhibit.home.HomeNoticePresenter;
import com.brivomex.imaster.exhibit.home.HomeNoticeView;
import com.brivomex.imaster.exhibit.home.HomePresenter;
import com.brivomex.imaster.exhibit.home.HomeView;
import com.brivomex.imaster.exhibit.home.listener.ExpandableClickListener;
import com.brivomex.imaster.exhibit.home.expand.model.MeetingGroupItem;
import com.brivomex.imaster.exhibit.home.impl.HomeDataPresenterImpl;
import com.brivomex.imaster.exhibit.home.impl.HomeNoticePresenterImpl;
import com.brivomex.imaster.exhibit.index.adapter.IndexFuncAdapter;
import com.brivomex.imaster.exhibit.index.adapter.IndexNewsAdapter;
import com.brivomex.imaster.exhibit.index.func.FuncAllShownActivity;
import com.brivomex.imaster.exhibit.index.meeting.MeetingAdapter;
import com.brivomex.imaster.exhibit.index.widget.BannerGlideImageLoader;
import com.brivomex.imaster.exhibit.main.view.MainActivity;
import com.brivomex.imaster.exhibit.main.widget.NoScrollFixViewPager;
import com.brivomex.imaster.exhibit.meeting.view.MeetingDetailActivity;
import com.brivomex.imaster.exhibit.message.notification.view.activity.NotifyPageActivity;
import com.brivomex.imaster.exhibit.model.response.GetExhibitionBean;
import com.brivomex.imaster.exhibit.model.response.HomeBrandExhibitor;
import com.brivomex.imaster.exhibit.model.response.HomeConfigData;
import com.brivomex.imaster.exhibit.model.response.HomeLiveStateResponse;
import com.brivomex.imaster.exhibit.model.response.HomeRecommendExhibit;
import com.brivomex.imaster.exhibit.model.response.IndexNoticeResponse;
import com.brivomex.imaster.exhibit.model.response.MeetingResponse;
import com.brivomex.imaster.exhibit.model.response.NewsData;
import com.brivomex.imaster.exhibit.model.response.PavilionBean;
import com.brivomex.imaster.exhibit.news.view.ExhibitionNewsActivity;
import com.brivomex.imaster.exhibit.utils.AppConfig;
import com.brivomex.imaster.exhibit.utils.CollectionUtils;
import com.brivomex.imaster.exhibit.utils.AppRouter;
import com.brivomex.imaster.exhibit.utils.CameraUtils;
import com.brivomex.imaster.exhibit.utils.DateFormatUtil;
import com.brivomex.imaster.exhibit.utils.StatusBarUtil;
import com.brivomex.imaster.exhibit.utils.broadcast.AppBroadcastHelper;
import com.brivomex.imaster.exhibit.utils.statistics.StatHelper;
import com.brivomex.imaster.exhibit.widget.HomeLiveButton;
import com.brivomex.imaster.exhibit.widget.LooperTextView;
import com.brivomex.imaster.exhibit.widget.ViewPagerSwipeRefreshLayout;
import com.brivomex.imaster.exhibit.widget.banner.EFBanner;
import com.brivomex.imaster.exhibit.widget.nestedscroll.AppBarLayoutObserved;
import com.brivomex.imaster.exhibit.widget.popwindow.CustomerServicePop;
import com.brivomex.imaster.exhibit.widget.popwindow.ToReceivePop;
import com.brivomex.imaster.moblib.util.DensityUtil;
import com.liu.languagelib.LanguageUtils;
import com.shuyu.gsyvideoplayer.utils.NetworkUtils;
import com.youth.banner.listener.OnBannerListener;
import com.zhy.autolayout.AutoFrameLayout;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.AutoRelativeLayout;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Des: Index
 */
public class IndexFragment extends EFBaseUserInfoFragment implements OnBannerListener,
        HomeView, AppBarLayoutObserved, HomeNoticeView,
        ExpandableClickListener {

    /**
     * Shows the exhibition logo once onSuccessExhibition gets one; it and the text name below
     * share a click handler that counts taps for the debug switch.
     */
    @BindView(R.id.iv_exhibition_name)
    AppCompatImageView mImageViewTitle;

    @BindView(R.id.tv_exhibition_name)
    AppCompatTextView mExhibitionName;

    /**
     * The spinner is started by RefreshRunnable and stopped by the config callbacks, by an offline
     * refresh attempt, or by a matching MessageEvent.
     */
    @BindView(R.id.srl_main_index_refresh)
    ViewPagerSwipeRefreshLayout mRefreshLayout;

    /**
     * Each image index matches the same index in mBannerSources, which OnBannerClick uses to find
     * the tapped model.
     */
    @BindView(R.id.bn_main_header)
    EFBanner mBanner;

    /**
     * Laid out as a five-column grid by initWidget; holds at most ten cells after updateFunc.
     */
    @BindView(R.id.rv_main_func)
    RecyclerView mRecyclerFunc;

    /**
     * Four-column grid of the config's OUTBUTTONS entries; hidden whenever the config carries
     * none.
     */
    @BindView(R.id.rv_output_buttons)
    RecyclerView mRvOutputButtons;

    @BindView(R.id.rv_main_news)
    RecyclerView mRecyclerNews;

    @BindView(R.id.tv_main_news_list_title)
    TextView mTextNewsListTitle;

    @BindView(R.id.tv_main_index_news_content)
    TextView mTextNewsContent;

    @BindView(R.id.ll_main_full_content)
    AutoLinearLayout mLinearFullContent;

    @BindView(R.id.ll_main_demand_content)
    AutoLinearLayout mLinearNewsContent;

    /**
     * Fallback toast text used by onResponseFailed when the failure carries no message of its own.
     */
    @BindString(R.string.toast_none_netword_has_cache)
    String mNetWorkUnused;

    /**
     * mIvAds and mIvSpace are shown one at a time: the spacer takes the ad's place whenever there
     * is no ad image.
     */
    @BindView(R.id.iv_ads)
    AppCompatImageView mIvAds;

    @BindView(R.id.iv_space2)
    AppCompatImageView mIvSpace;

    /**
     * Outer pavilion section, hidden when the map request fails or returns nothing;
     * mLayoutPavilionContainer below is the ConstraintLayout whose children buildPavilionView
     * rebuilds.
     */
    @BindView(R.id.ll_pavilion_map)
    ViewGroup mRootPavilionContainer;

    @BindView(R.id.pavilion_rootview)
    ConstraintLayout mLayoutPavilionContainer;

    @BindView(R.id.rl_root_search)
    AutoRelativeLayout mSearchRootView;

    @BindView(R.id.rv_main_tool_search)
    AutoRelativeLayout mSearchLayout;

    @BindView(R.id.ll_index_root)
    AutoLinearLayout mRootView;

    @BindView(R.id.ll_main_index_news_simple)
    AutoLinearLayout mLinearSimpleNewsRoot;

    @BindView(R.id.tv_single_news_title)
    TextView mTextSingleNewsTitle;

    /**
     * Cycles through the news titles; its click callback hands back a title string, not a news
     * object.
     */
    @BindView(R.id.tv_single_news_content)
    LooperTextView mTextSingleNews;

    @BindView(R.id.rl_toolbar)
    RelativeLayout mToolbar;

    @BindView(R.id.sv_main_index_root)
    NestedScrollView mScrollView;

    @BindString(R.string.toast_nouse)
    String mNoneNetWorkStr;

    /**
     * Label of the extra "all functions" cell that createAllFunEntity appends when the grid
     * overflows.
     */
    @BindString(R.string.index_func_all)
    String mLabelFuncAll;

    @BindView(R.id.fl_main_index_root)
    AutoFrameLayout flMainIndexRoot;

    /**
     * Whole meeting section, shown only when the meeting list response has at least one group.
     */
    @BindView(R.id.ll_meeting_root)
    ViewGroup mMeetingContainer;

    @BindView(R.id.rv_meeting)
    RecyclerView mRvMeeting;
    @BindView(R.id.tv_to_meetingdetail)
    TextView mToMeetingDetail;

    @BindView(R.id.live_btn)
    HomeLiveButton mLiveButton;

    @BindView(R.id.rl_ast)
    AutoRelativeLayout mRLNotice;

    @BindView(R.id.tv_notice)
    TextView mTvNotice;

    /**
     * List the home grid shows; updateFunc may swap it for a ten-item subList view, so don't
     * assume it stays an ArrayList.
     */
    private List<MainIndexFunc> mFunSource = new ArrayList<>();
    private IndexFuncAdapter mFunAdapter;

    private List<MainIndexFunc> mOutSource = new ArrayList<>();
    private IndexFuncAdapter mOutputAdapter;
    /**
     * Reassigned to the caller's list by resetNewsContent, so it can alias a list owned elsewhere.
     */
    private List<NewsData> mNewsSource;
    private IndexNewsAdapter mNewsAdapter;
    /**
     * Saved in onSaveInstanceState and restored in onActivityCreated, defaulting to true.
     */
    private boolean mNewsShown = true;
    /**
     * Kept parallel to the banner images so a click position indexes straight into it.
     */
    private List<HomeBannerModel> mBannerSources = new ArrayList<>();

    /**
     * These two lists are only cleared and refilled by resetExhibitContent and
     * resetExhibitorContent.
     */
    private List<HomeRecommendExhibit> mExhibitSources;
    private List<HomeBrandExhibitor> mExhibitorSources;


    private Unbinder mUnbinder;

    private HomeNoticePresenter mNoticePresenter;
    private String mUserId;
    /**
     * Target opened by the ad image click; stays null until updateAds sees a non-empty ad icon.
     */
    private HomeBannerModel mAdsFunc;
    /**
     * Set from UserHelper in initWidget; audience users get the pavilion map and never query live
     * state.
     */
    private boolean mIsAudience = true;
    /**
     * Latest vertical offset of the scroll view, kept by the scroll listener and used as the base
     * for the scroll after a meeting expands.
     */
    private int mLastScrollPosition;

    /**
     * Left empty; the work is done in onActivityCreated instead.
     */
    @Override
    public void initData() {
    }

    /**
     * Ignores the passed presenter; mPresenter is created in onActivityCreated.
     */
    @Override
    public void setPresenter(HomePresenter presenter) {
    }

    public static final int PRODUCT_EXHIBITOR = 0;
    public static final int PRODUCT_VISTOR = 2;
    public static final int PRODUCT_EXHIBIT = 1;
    private String mTitleNews;
    /**
     * Snapshot taken in initLogic; showCardWrite reads its language type.
     */
    private UserInfoNew mUserInfo;
    private MeetingAdapter mMeetingAdapter;
    /**
     * The same list instance is handed to MeetingAdapter, so clearing or filling it here changes
     * what the adapter holds.
     */
    private List<MeetingGroupItem> mDatas = new ArrayList<>();
    private MeetingResponse mMeetingResponse;
    /**
     * mLiveState and mLiveId come from getHomeLiveStateSuccess; the live button opens the room
     * with mLiveId.
     */
    private int mLiveState;
    private int mLiveId;

    private HomePresenter mPresenter;


    /**
     * Forwards resume, pause and hidden changes of this page under the "homepage" name.
     */
    private PageStatHelper mStatHelper;

    /**
     * Every configured function, including those cut from the visible grid; this instance is
     * passed to funcClickListener, so updateFunc refills it in place rather than replacing it.
     */
    private List<MainIndexFunc> mFunSourceAll = new ArrayList<>();


  /**
   * Only the live-icon visibility action does anything: it re-queries live state, which is a no-op
   * for audience users.
   */
  private BroadcastReceiver mReceiver = new BroadcastReceiver() {
    @Override
    public void onReceive(Context context, Intent intent) {
      String action = intent.getAction();
      // A broadcast with no action is ignored rather than compared.
      if (TextUtils.isEmpty(action)) {
        return;
      }
      if (action.equals("com.liveicon.visibility.update")) {
        initHomeLiveState();
      }
    }
  };


    private void initReceiver() {
        // Registered here and unregistered in onDestroyView, so each creation of the view has one
        // matching registration.
        AppBroadcastHelper.getInstance().register(mContext, mReceiver, "com.liveicon.visibility.update");

    }


    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        // The order below matters: initWidget creates the grid adapters and reads the audience
        // flag, initConfig then uses the banner list it made, initLogic creates the news adapter,
        // and initListener attaches listeners to all of these.
        super.onActivityCreated(savedInstanceState);
        mPresenter = new HomeDataPresenterImpl(this);

        initReceiver();

        mNoticePresenter = new HomeNoticePresenterImpl(this);
        // Restores the news flag across recreation; a fresh start keeps true.
        if (savedInstanceState != null) {
            mNewsShown = savedInstanceState.getBoolean("mNewsShown", true);
        }
        initRegisterBus();
        initTitleBarBg();
        initWidget();
        initConfig();
        initMeeting();
        initLogic();
        // Must run before the posted block below, which passes userFirstLoggedIn to
        // loadHomeConfig.
        getUserLoginState();
        initListener();

        // 界面布局完成后再发起首页各项请求
        if (getActivity() != null) {
            // Posting to the decor view queues the first requests until the window has been laid
            // out.
            getActivity().getWindow().getDecorView().post(() -> {
                if (mRefreshLayout != null) {
                    // Posted to the refresh layout so the spinner starts once that view is
                    // attached; the weak reference lets the fragment be released if it goes first.
                    mRefreshLayout.post(new IndexFragment.RefreshRunnable(this));
                }
                mPresenter.loadHomeConfig(userFirstLoggedIn);
                mPresenter.loadMeetingList();
                mPresenter.loadExhibition();
                mNoticePresenter.loadNotice();

                // The pavilion map is requested only for audience users.
                if (mIsAudience) {
                    mPresenter.loadPavilionMap();
                }
                initHomeLiveState();
            });
        }
    }

    private void initConfig() {
        // Puts one local placeholder image in the banner so it has content before the config
        // arrives; updateBanner replaces it later.
        List<HomeBannerModel> sources = new ArrayList<>();
        HomeBannerModel holderBanner = new HomeBannerModel();
        holderBanner.setResId(R.drawable.place_holder_banner_bg);
        sources.add(holderBanner);
        resetBannerContent(sources);
    }

    private void initHomeLiveState() {
        // Live state is fetched only for non-audience users who have stored user info; the answer
        // arrives in getHomeLiveStateSuccess or getHomeLiveStateFailed.
        if (mIsAudience) {
            return;
        }
        UserInfoNew userInfo = UserHelper.getInstance().getUserInfo();
        if (userInfo != null) {
            String userAccountId = userInfo.getUserAccountId();
            mPresenter.loadLiveState(userAccountId);
        }
    }

    private void initMeeting() {
        // Vertical meeting list with a drawable divider; its group and child taps come back to
        // onGroupItemClick and onChildItemClick.
        final LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        mRvMeeting.setLayoutManager(manager);
        DividerItemDecoration divider = new DividerItemDecoration(mContext, DividerItemDecoration.VERTICAL);
        Drawable drawable = ContextCompat.getDrawable(App.getInstance(), R.drawable.rv_divider);
        divider.setDrawable(drawable);
        mRvMeeting.addItemDecoration(divider);

        mMeetingAdapter = new MeetingAdapter(getActivity(), mDatas);
        mMeetingAdapter.setClickListener(this);
        mRvMeeting.setAdapter(mMeetingAdapter);
    }


    private void initTitleBarBg() {
        // Paints three header views with the theme drawable and adds the status-bar height to the
        // root's top padding, so content starts below the status bar.
        mRootView.setBackground(ThemeUtils.getThemeDrawable());
        mToolbar.setBackground(ThemeUtils.getThemeDrawable());
        mSearchRootView.setBackground(ThemeUtils.getThemeDrawable());
        mRootView.setPadding(0, mRootView.getPaddingTop() + StatusBarUtil.getStatusBarHeight(App.getInstance()), 0, 0);
        // Both gradient stops are the same theme color, so the selected indicator is a solid
        // theme-colored bar.
        GradientDrawable drawable = new GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT,
                new int[]{ThemeUtils.getThemeColor(), ThemeUtils.getThemeColor()});
        mBanner.setIndicatorSelectedDrawable(drawable);
        mToMeetingDetail.setTextColor(ThemeUtils.getThemeColor());
    }

    private void initRegisterBus() {
        EventBus.getDefault().register(this);
    }

    private void initLogic() {
        // mUserId stays null when no user info is stored.
        mUserInfo = UserHelper.getInstance().getUserInfo();
        if (mUserInfo != null) {
            mUserId = mUserInfo.getId();
        }
        // The news titles change only when mTitleNews holds text; otherwise the layout's own text
        // stays.
        if (!TextUtils.isEmpty(mTitleNews)) {
            mTextNewsListTitle.setText(mTitleNews);
            mTextSingleNewsTitle.setText(mTitleNews);
        }
        mRefreshLayout.setColorSchemeColors(ThemeUtils.getThemeColor(), mContext.getResources().getColor(R.color.colorPrimaryDark));
        // Reporting no vertical scrolling makes the news list lay out all its rows and leaves
        // scrolling to the outer NestedScrollView.
        mRecyclerNews.setLayoutManager(new LinearLayoutManager(mContext) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        // Built on the empty list initWidget created; showNewsAdapter later pushes real data.
        mNewsAdapter = new IndexNewsAdapter(mNewsSource);
        mNewsAdapter.openLoadAnimation();

        mRecyclerNews.setAdapter(mNewsAdapter);

    }

    private void initListener() {

        // The home grid uses the shared static handler with the full function list; the output
        // grid routes a tap straight to AppRouter without tracking.
        if (mFunAdapter != null) {
            mFunAdapter.setOnItemClickListener(funcClickListener(mContext, mFunAdapter, mFunSourceAll));

            mOutputAdapter.setOnItemClickListener(new IndexFuncAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(int position, IndexFuncAdapter.ItemViewHolder holder) {
                    MainIndexFunc func = mOutputAdapter.getData().get(position);
                    AppRouter.open(getActivity(), func);

                }
            });
        }

        mRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A refresh repeats the first load except the exhibition request, and clears the
                // label selector first.
                if (NetworkUtils.isAvailable(getActivity())) {
                    LabelSelectorNew.getInstance().clearAll();
                    mPresenter.loadHomeConfig(userFirstLoggedIn);
                    mPresenter.loadMeetingList();
                    if (mIsAudience) {
                        mPresenter.loadPavilionMap();
                    }
                    mNoticePresenter.loadNotice();
                    initHomeLiveState();
                } else {
                    // Offline, no response callback will stop the spinner, so it is stopped here
                    // with a toast.
                    mRefreshLayout.setRefreshing(false);
                    ToastUtils.show(getActivity(), getString(R.string.toast_nouse));
                }
            }
        });

        if (mNewsAdapter != null) {
            mNewsAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                @Override
                public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                    // Each news tap checks the network, tracks the click, then opens the news id
                    // as a web detail page; a null item or id ends it early.
                    if (!ClickUtil.isNetworkAvailable(mContext)) {
                        return;
                    }
                    NewsData news = mNewsAdapter.getData().get(position);
                    if (news == null) {
                        return;
                    }
                    StatHelper.trackNewsItemClick(mContext, "", LocaleUtils.localize(news.getId()), LocaleUtils.localize(news.getTitle()), StatHelper.currentUserMobile());

                    final String url = news.getId();
                    if (url == null) {
                        return;
                    }
                    APIWebDetailActivity.start(mContext, url);
                }
            });
        }
        if (mTextSingleNews != null) {
            mTextSingleNews.setOnLooperItemClickListener(new LooperTextView.OnLooperItemClickListener() {
                @Override
                public void onItemClick(String item) {
                    // The ticker only reports a title, so the news item is found by matching
                    // titles; with duplicate titles the first match in mNewsSource wins.
                    if (!ClickUtil.isNetworkAvailable(mContext)) {
                        return;
                    }
                    if (TextUtils.isEmpty(item)) {
                        return;
                    }
                    NewsData cureNews = null;
                    if (!CollectionUtils.isEmpty(mNewsSource)) {
                        for (NewsData news : mNewsSource) {
                            if (TextUtils.equals(news.getTitle(), item)) {
                                cureNews = news;
                                break;
                            }

                        }

                    }
                    if (cureNews != null) {
                        StatHelper.trackNewsItemClick(mContext, "", LocaleUtils.localize(cureNews.getId()), LocaleUtils.localize(cureNews.getTitle()), StatHelper.currentUserMobile());

                        String url = cureNews.getId();
                        // An empty id opens nothing, though the click was already tracked.
                        if (TextUtils.isEmpty(url)) {
                            return;
                        }
                        APIWebDetailActivity.start(mContext, url);
                    }
                }
            });
        }
    }

    /**
     * The home grid's tap handling; the All screen (FuncAllShownActivity) hands its grid's taps here too.
     */
    public static IndexFuncAdapter.OnItemClickListener funcClickListener(Context context, IndexFuncAdapter adapter, List<MainIndexFunc> all) {
        // Static so the full-list screen can reuse it with its own adapter; every tap is tracked
        // before routing, and routing needs either inClass or urlType to be present.
        return new IndexFuncAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, IndexFuncAdapter.ItemViewHolder holder) {
                // Positions outside the adapter's current data are ignored, which covers taps that
                // land while the data is being replaced.
                if (position < 0 || position > adapter.getData().size() - 1) {
                    return;
                }
                MainIndexFunc func = adapter.getData().get(position);
                if (func == null) {
                    return;
                }
                // INTERH5 entries are tracked by their inClass value; others by title, or by URL
                // type when the title is empty.
                if (TextUtils.equals(func.getUrlType(), "INTERH5")) {
                    StatHelper.trackRawEvent(context, func.getInClass());
                } else {
                    final String title = func.getTitle();
                    if (!TextUtils.isEmpty(title)) {
                        StatHelper.trackEvent(context, title);
                    } else {
                        StatHelper.trackEvent(context, func.getUrlType());
                    }
                }
                StatHelper.trackIconClick(context, "", getUserId(), func.getId(), LocaleUtils.localize(func.getTitle()), StatHelper.currentUserMobile());
                String type = func.getInClass();
                if (type == null && func.getUrlType() == null) {
                    return;
                }
                //购票
                if (TextUtils.equals(type, "ticketBuy")) {
                    // Ticket purchase: falls back to API.PAGE_TAG_BUY_TICKET when the entry has no
                    // URL, then appends exhibition id, visitor id and the stored token as
                    // parameters and writes the result back into the entry so AppRouter opens it.
                    UserInfoNew userInfo = UserOptHelper.getInstance().getUserInfo();
                    String url = func.getUrl();
                    if (TextUtils.isEmpty(url)) {
                        url = API.PAGE_TAG_BUY_TICKET;
                    }

                    Map<String, String> params = new HashMap<>();
                    params.put("exhibitionId",userInfo.getExhibitionId());
                    params.put("visitorId",userInfo.getVisitorId());
                    params.put("token",SharePreferHelper.getToken());

                    String newUrl = UrlUtils.appendParams(url, params);
                    // Logs the URL before the parameters were added.
                    LogUtils.d("url: " + url);
                    func.setUrl(newUrl);
                }

                // 问卷
                if (!TextUtils.isEmpty(type) && type.contains("https://questionnaire.example/dwqQuesApp/index.html#/home")) {
                    // Questionnaire entries get the visitor id appended for audience users and the
                    // exhibitor id for others, unless the id already occurs in inClass; e.g.
                    // inClass "Q" with visitor id "42" becomes "Q42", and a later tap on "Q42"
                    // keeps it unchanged.
                    UserInfoNew userInfo = UserOptHelper.getInstance().getUserInfo();
                    String url;
                    if (UserHelper.getInstance().isAudience()) {
                        String visitorId = userInfo.getVisitorId();
                        if (!type.contains(visitorId)) {
                            url = type + visitorId;
                        } else {
                            url = type;
                        }
                    } else {
                        String exhibitorId = userInfo.getExhibitorId();
                        if (!type.contains(exhibitorId)) {
                            url = type + exhibitorId;
                        } else {
                            url = type;
                        }
                    }
                    // Both inClass and the URL receive the completed address.
                    func.setInClass(url);
                    func.setUrl(url);
                    LogUtils.d("问卷url: " + url);
                }
                // The "all" cell opens the full-list screen with the complete list; every other
                // entry goes through AppRouter.
                if (type != null && type.equals("FunShowActivity")) {
                    FuncAllShownActivity.start(context, all);
                } else {
                    AppRouter.open(context, func);
                }
            }
        };
    }

    @Override
    public int getAppBarLayoutStatus() {
        // Reports mStatus, which starts at STATUS_EXPANDED.
        return mStatus;
    }


    public int getCurrentSubTag() {
        // Starts at -1.
        return mCurrentSubTag;
    }

    private void initWidget() {
        // Read first because the search visibility below and the requests posted in
        // onActivityCreated depend on it.
        mIsAudience = UserHelper.getInstance().isAudience();
        UserInfoNew userInfoNew = UserHelper.getInstance().getUserInfo();
        if (userInfoNew != null) {
            String name = userInfoNew.getExhibitionName();
            if (!TextUtils.isEmpty(name)) {
                mExhibitionName.setText(name);
            } else {
                mExhibitionName.setText("");
            }
        } else {
            mExhibitionName.setText("");
        }
        // Replaces the field initializers with fresh lists, so the adapters created below are
        // bound to these instances.
        mFunSource = new ArrayList<>();
        mOutSource = new ArrayList<>();
        mBannerSources = new ArrayList<>();
        mExhibitSources = new ArrayList<>();
        mExhibitorSources = new ArrayList<>();
        mNewsSource = new ArrayList<>();
        mStatHelper = new PageStatHelper("homepage");
        // Outlines exist from Lollipop on; clipping to a rounded rectangle with a 5-pixel radius
        // rounds the banner's corners.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            mBanner.setOutlineProvider(new ViewOutlineProvider() {
                @Override
                public void getOutline(View view, Outline outline) {
                    outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), 5f);
                }
            });
            mBanner.setClipToOutline(true);
        }
        mBanner.setBannerStyle(1);//有指示器
        // Only records the offset; the meeting click handlers use it later.
        mScrollView.setOnScrollChangeListener((NestedScrollView.OnScrollChangeListener) (v, scrollX, scrollY, oldScrollX, oldScrollY) -> {
            mLastScrollPosition = scrollY;
        });

        //初始化快捷方式
        mFunAdapter = new IndexFuncAdapter(mContext, mFunSource);
        // Five columns, so ten cells make two full rows.
        mFunAdapter.setFixedSize(true);
        mRecyclerFunc.setLayoutManager(new GridLayoutManager(mContext, 5));
        mRecyclerFunc.setAdapter(mFunAdapter);


        //初始化快捷方式
        mOutputAdapter = new IndexFuncAdapter(mContext, mOutSource);
        // Four columns; updateOutFunc later switches this adapter to a compact style with no
        // dividers.
        mOutputAdapter.setFixedSize(true);
        mRvOutputButtons.setLayoutManager(new GridLayoutManager(mContext, 4));
        mRvOutputButtons.setAdapter(mOutputAdapter);

        // Search is hidden only when the feature flag is set and the user is not audience; every
        // other case shows it.
        if (FeatureConfig.hideSearch && !mIsAudience) {
            mSearchLayout.setVisibility(View.GONE);
        } else {
            mSearchLayout.setVisibility(View.VISIBLE);
        }


    }

    /**
     * description: 刷新界面的banner控件内容
     */
    private void resetBannerContent(List<HomeBannerModel> sources) {
        // The banner is sized to 34% of the screen height, e.g. a 1920-pixel-tall screen gives 652
        // pixels after the cast drops the fraction.
        RelativeLayout.LayoutParams layoutParams = (AutoRelativeLayout.LayoutParams) mBanner.getLayoutParams();
        layoutParams.height = (int) (ClickUtil.getScreenHeight(mContext) * 0.34f);
        mBanner.setLayoutParams(layoutParams);

        // Clears and refills in place so mBannerSources stays parallel to the images passed below.
        if (mBannerSources != null && !mBannerSources.isEmpty()) {
            mBannerSources.clear();
        }
        if (mBannerSources == null) {
            mBannerSources = new ArrayList<>();
        }
        mBannerSources.addAll(sources);
        // Collects resource ids here, so this path only suits local drawables such as the
        // placeholder; updateBanner handles remote images.
        List<Object> urls = new ArrayList<>();
        for (HomeBannerModel model : sources) {
            urls.add(model.getResId());
        }
        mBanner.disableIndicatorAnimate();
        // start() restarts the banner with this fragment as click listener.
        mBanner.setImages(urls)
                .setImageLoader(new BannerGlideImageLoader())
                .setOnBannerListener(this)
                .start();
    }

    /**
     * description: 刷新展商数据
     */
    private void resetExhibitContent(int code, List<HomeRecommendExhibit> sources) {
        // code is not used; the list is cleared in place so any reference to it stays valid, and a
        // null source becomes empty.
        if (mExhibitSources != null) {
            mExhibitSources.clear();
        } else {
            mExhibitSources = new ArrayList<>();
        }
        if (sources == null) {
            sources = new ArrayList<>();
        }
        mExhibitSources.addAll(sources);
    }

    /**
     * description: 刷新品牌数据
     */
    private void resetExhibitorContent(int code, List<HomeBrandExhibitor> sources) {
        // Same pattern as resetExhibitContent: code unused, in-place clear, null treated as empty.
        if (mExhibitorSources != null) {
            mExhibitorSources.clear();
        } else {
            mExhibitorSources = new ArrayList<>();
        }
        if (sources == null) {
            sources = new ArrayList<>();
        }
        mExhibitorSources.addAll(sources);
    }

    /**
     * description: 刷新新闻数据
     */
    private void resetNewsContent(int code, List<NewsData> sources) {
        // Clears the old list, then points the field at the caller's list, so later changes to
        // sources show through mNewsSource.
        if (mNewsSource != null) {
            mNewsSource.clear();
        } else {
            mNewsSource = new ArrayList<>();
        }
        mNewsSource = sources;
    }

    private void showSingleNewsContent(int code, List<NewsData> sources) {
        // An empty or null list hides the whole ticker row; otherwise the first title goes to the
        // static text and all titles go to the looping view.
        if (CollectionUtils.isEmpty(sources)) {
            mLinearSimpleNewsRoot.setVisibility(View.GONE);
        } else {
            mLinearSimpleNewsRoot.setVisibility(View.VISIBLE);
            resetNewsContent(code, sources);
            mTextNewsContent.setText(sources.get(0).getTitle());
            List<String> titles = new ArrayList<>();
            for (NewsData news : sources) {
                titles.add(news.getTitle());
            }
            mTextSingleNews.setTipList(titles);
        }
    }

    @Override
    public void onResponseSuccess(boolean isCache, int code, HomeConfigData data) {
        // A null payload returns at once; the callback runs for cached data as well as network
        // data, as isCache reports.
        if (data == null) {
            return;
        }
        LogUtils.d("onResponseSuccess  data: " + data + " isCache:" + isCache);
        // Only a positive refresh time is stored; zero or negative keeps the saved value.
        if (data.getRefreshTime() > 0) {
            SharePreferHelper.putRecommendRefreshTime(data.getRefreshTime());
        }

        // 广告弹窗
        if (data.getPopUpList() != null && data.getPopUpList().size() > 0) {
            // Only the first popup is shown, 500 ms later on the main thread; showAdsDialog itself
            // checks the activity and the once-a-day rule.
            Observable.timer(500L, TimeUnit.MILLISECONDS)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Consumer<Long>() {
                        @Override
                        public void accept(Long aLong) throws Exception {
                            showAdsDialog(data.getPopUpList().get(0));
                        }
                    });
        }

        // 首页banner
        if (data.getBannerMap() != null && data.getBannerMap().getHOME() != null && data.getBannerMap().getHOME().size() > 0) {
            // An empty HOME list leaves the current banner, such as the initConfig placeholder, in
            // place.
            updateBanner(data.getBannerMap().getHOME());
        }

        // 首页广告
        if (data.getBannerMap() != null && data.getBannerMap().getADV() != null && data.getBannerMap().getADV().size() > 0) {
            // With no ad entries, the ad image is hidden and the spacer takes its place.
            updateAds(data.getBannerMap().getADV());
        } else {
            if (mIvAds != null) {
                mIvAds.setVisibility(View.GONE);
            }

            if (mIvSpace != null) {
                mIvSpace.setVisibility(View.VISIBLE);
            }


        }

        // 菜单
        if (data.getExhibitionMenuMap() != null && data.getExhibitionMenuMap().getINBUTTONS() != null && data.getExhibitionMenuMap().getINBUTTONS().size() > 0) {
            // An empty INBUTTONS list leaves the previous grid as it was.
            updateFunc(data.getExhibitionMenuMap().getINBUTTONS());
        }

        // home办会 会展服务
        if (data.getExhibitionMenuMap() != null && data.getExhibitionMenuMap().getOUTBUTTONS() != null && data.getExhibitionMenuMap().getOUTBUTTONS().size() > 0) {

            // OUTBUTTONS also decide the visibility of their grid: shown with data, gone without.
            if (mRvOutputButtons != null) {
                mRvOutputButtons.setVisibility(View.VISIBLE);
            }
            updateOutFunc(data.getExhibitionMenuMap().getOUTBUTTONS());
        } else {
            if (mRvOutputButtons != null) {
                mRvOutputButtons.setVisibility(View.GONE);
            }
        }


        // Reached after every section above, so a successful response with data always ends the
        // spinner.
        if (mRefreshLayout != null) {
            mRefreshLayout.setRefreshing(false);
        }
    }

    public void updateBanner(List<HomeConfigData.BannerMapBean.HOMEBean> list) {
        // Builds the models and the image URL list in the same order, keeping index i of the
        // banner tied to index i of mBannerSources.
        List<HomeBannerModel> sources = new ArrayList<>();
        List<String> urls = new ArrayList<>();
        for (HomeConfigData.BannerMapBean.HOMEBean temp : list) {
            HomeBannerModel model = new HomeBannerModel();
            model.setIcon(temp.getCoverIcon());
            model.setTitle(temp.getTitle());
            model.setId(temp.getId());
            model.setSequence(temp.getSequence());
            model.setUrl(temp.getUrl());
            model.setUrlType(temp.getUrlType());
            sources.add(model);
            urls.add(temp.getCoverIcon());
        }
        mBannerSources.clear();
        mBannerSources.addAll(sources);

        mBanner.update(urls);
        LogUtils.d("dev", " updateBanner urlSize : " + urls.size());
    }

    private void updateAds(List<HomeConfigData.BannerMapBean.HOMEBean> list) {
        // Only the first ad entry is used; an empty cover icon hides the ad as if none were sent.
        String iconUrl = list.get(0).getCoverIcon();
        if (TextUtils.isEmpty(iconUrl)) {
            mIvAds.setVisibility(View.GONE);
            mIvSpace.setVisibility(View.VISIBLE);
        } else {
            // The ad's routing fields are copied into mAdsFunc for onClickAds.
            mAdsFunc = new HomeBannerModel();
            mAdsFunc.setIcon(list.get(0).getCoverIcon());
            mAdsFunc.setTitle(list.get(0).getTitle());
            mAdsFunc.setId(list.get(0).getId());
            mAdsFunc.setSequence(list.get(0).getSequence());
            mAdsFunc.setUrl(list.get(0).getUrl());
            mAdsFunc.setUrlType(list.get(0).getUrlType());

            mIvSpace.setVisibility(View.GONE);
            mIvAds.setVisibility(View.VISIBLE);

            // Loaded as a center-cropped bitmap, with the same placeholder drawable shown while
            // loading and on error.
            BitmapTypeRequest<String> rb = Glide.with(getActivity()).load(iconUrl)
                    .asBitmap();

            rb.placeholder(R.drawable.icon_placeholder_rectangle_bg);
            rb.centerCrop();
            rb.error(R.drawable.icon_placeholder_rectangle_bg);
            rb.into(mIvAds);
        }

    }


    /**
     * Read once by getUserLoginState and passed to every loadHomeConfig call, first load and
     * refresh alike.
     */
    private boolean userFirstLoggedIn;
    private int mStatus = STATUS_EXPANDED;
    public int mCurrentSubTag = -1;
    /**
     * Values for mStatus.
     */
    public static final int STATUS_EXPANDED = 1;
    public static final int STATUS_COLLAPSED = 2;

    private void getUserLoginState() {
        userFirstLoggedIn = UserHelper.getInstance().isUserFirstLoggedIn();
        LogUtils.d("是否是第一次:  " + userFirstLoggedIn);
    }

    @Override
    public void onResponseFailed(boolean isCache, String message) {
        // Always stops the spinner; a toast appears only for failures of a live request, using the
        // server message or the fallback string.
        if (mRefreshLayout != null) {
            mRefreshLayout.setRefreshing(false);
        }
        if (!isCache) {
            showToast(TextUtils.isEmpty(message) ? mNetWorkUnused : message);
        }
    }


    @Override
    public void OnBannerClick(int position) {
        // A position outside mBannerSources ends the click before tracking.
        if (CollectionUtils.isEmpty(mBannerSources) || mBannerSources.size() <= position) {
            return;
        }
        HomeBannerModel model = mBannerSources.get(position);
        if (model != null) {
            final String title = model.getTitle();
            if (!TextUtils.isEmpty(title)) {
                StatHelper.trackEvent(mContext, title);
            } else {
                StatHelper.trackEvent(mContext, model.getUrlType());
            }

        }
        // Models without a URL, such as the initConfig placeholder, are only tracked and open
        // nothing.
        if (model == null || TextUtils.isEmpty(model.getUrl())) {
            return;
        }

        AppRouter.open(mContext, model);
    }


    @OnClick(R.id.rv_main_tool_search)
    public void onSearchClick(View view) {
        // Search and scan are delegated to the host activity and do nothing when that host is not
        // MainActivity.
        if (mContext == null) {
            return;
        }
        if (mContext instanceof MainActivity) {
            ((MainActivity) mContext).openSearch();
        }
    }


    @OnClick(R.id.rl_scan)
    public void onScanClick(View view) {
        // A quick repeat tap is dropped before tracking.
        if (ClickUtil.isFastClick()) {
            return;
        }


        if (mContext == null) {
            return;
        }
        StatHelper.trackHomeRightScanClick(mContext);
        //检查权限
        if (CameraUtils.checkCamera(mContext)) {
            return;
        }
        if (mContext instanceof MainActivity) {
            ((MainActivity) mContext).openScan();
        }
    }

    @OnClick(R.id.ll_main_index_news_simple)
    public void onShowAllNews(View view) {
        // Tapping the ticker row opens the full news list screen.
        StatHelper.trackNewsMoreClick(mContext, "", getUserId());

        Intent intent = new Intent(mContext, ExhibitionNewsActivity.class);
        startActivity(intent);
    }

    @OnClick(R.id.rl_ast)
    public void onClickNotice(View view) {
        // Opens the notification page.
        NotifyPageActivity.start(getContext());
    }


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // The Unbinder is kept so onDestroyView can release these bindings.
        View view = inflater.inflate(R.layout.fragment_main_index, container, false);
        mUnbinder = ButterKnife.bind(this, view);
        hiddenToolBar();
        return view;
    }

    @Override
    public void onDestroyView() {
        // Releases what the view and onActivityCreated set up: bindings, pending presenter
        // requests, the banner, the EventBus subscription and the broadcast receiver.
        super.onDestroyView();
        mUnbinder.unbind();
        mPresenter.cancelAll();
        if (mBanner != null) {
            mBanner.releaseBanner();
        }
        EventBus.getDefault().unregister(this);
        AppBroadcastHelper.getInstance().unregister(mReceiver);
        LogUtils.i("dev iiiiiiiiiiiii onDestroyView");
    }

    @Override
    public void onDetach() {
        super.onDetach();
        LogUtils.i("dev iiiiiiiiiiiii onDetach");
    }


    /**
     * Failures of the notice info request change nothing on screen.
     */
    @Override
    public void onNoticeInfoFailed(String errorMassage) {
    }

    @Override
    public void onNoticeInfoSuccess(IndexNoticeResponse resultBean) {
        // The notice row becomes visible on any success; Chinese locales show content and others
        // enContent, each falling back to the no-new-data text when empty.
        if (mRLNotice != null) {
            mRLNotice.setVisibility(View.VISIBLE);
        }
        if (mTvNotice == null) {
            return;
        }
        if (LanguageUtils.isChinese(App.getInstance())) {
            if (!TextUtils.isEmpty(resultBean.getContent())) {
                mTvNotice.setText(resultBean.getContent());
            } else {
                mTvNotice.setText(App.getInstance().getText(R.string.notice_no_new_data));
            }
        } else {
            if (!TextUtils.isEmpty(resultBean.getEnContent())) {
                mTvNotice.setText(resultBean.getEnContent());
            } else {
                mTvNotice.setText(App.getInstance().getText(R.string.notice_no_new_data));
            }
        }
    }

    public void onNoticeResponseFailed() {
        // Shows the no-new-data text on failure without changing the row's visibility.
        if (mTvNotice != null) {
            mTvNotice.setText(App.getInstance().getText(R.string.notice_no_new_data));
        }
    }

    public void onNoticeResponseSuccess(int count) {
    }

    @OnClick(R.id.iv_main_index_require)
    public void onPublishRequire(View view) {
        // Shows the customer-service popup anchored to the tapped icon.
        CustomerServicePop pop = new CustomerServicePop(getActivity());
        pop.showHintPop(view);
    }

    private void showGuideHintView() {
        SharePreferHelper.getIndexUserInfoGuide(mUserId);
        TextUtils.isEmpty("0");
        // The guide result comes back through showGuideStatus, which does nothing here.
        mPresenter.checkGuide(mContext);
    }


    private void showNewsAdapter() {
        // An empty list hides the news title; otherwise the list is pushed to the adapter and
        // redrawn.
        if (CollectionUtils.isEmpty(mNewsSource)) {
            mTextNewsListTitle.setVisibility(View.GONE);
        } else {
            mTextNewsListTitle.setVisibility(View.VISIBLE);
            mNewsAdapter.setNewData(mNewsSource);
            mNewsAdapter.notifyDataSetChanged();
        }
    }

    public void setText(TextView tv, String cn, String en) {
        // Chinese locales show the localized cn text; other locales show en as given.
        if (LanguageUtils.isChinese(App.getInstance())) {
            tv.setText(LocaleUtils.localize(cn));
        } else {
            tv.setText(en);
        }
    }

    public NoScrollFixViewPager obtainViewPager() {
        return null;
    }


    @Override
    public void showGuideStatus(boolean isFirst) {
    }


    /**
     * description: 弹出完善名片信息的覆盖层，用于获取一些基本信息
     */
    public void showCardWrite(List<String> fields) {
        // The card form is shown only when the stored user's language type equals "cn", ignoring
        // case; it relies on mUserInfo from initLogic.
        if (mUserInfo.getLanguageType().toUpperCase().equals("cn".toUpperCase())) {
            ToReceivePop pop = new ToReceivePop(mContext, fields);
            pop.showHintPop(mRootView);
        }
    }

    @Override
    public void onSuccessExhibition(GetExhibitionBean bean) {
        // Without a bean or the title views nothing changes.
        if (bean == null || mImageViewTitle == null || mExhibitionName == null) {
            return;
        }
        // With a logo, the name is made INVISIBLE rather than GONE so the toolbar keeps its
        // layout, and the logo is loaded at 274 by 64 pixels.
        if (!TextUtils.isEmpty(bean.getExhibitionLogo())) {
            if (mImageViewTitle != null) {
                mImageViewTitle.setVisibility(View.VISIBLE);
            }
            if (mExhibitionName != null) {
                mExhibitionName.setVisibility(View.INVISIBLE);
            }

            DrawableTypeRequest<String> rb = Glide.with(getActivity()).load(bean.getExhibitionLogo());
            rb.override(274, 64);
            rb.into(mImageViewTitle);
        } else {
            // With no logo, the text name is shown in its place.
            mImageViewTitle.setVisibility(View.INVISIBLE);
            mExhibitionName.setVisibility(View.VISIBLE);

        }
    }

    @Override
    public void onFailedExhibition(String response) {

    }


    @Override
    public void onResume() {
        super.onResume();
        // Resume and pause are forwarded so page-time statistics cover the visible period.
        mStatHelper.onResume();

        // After a visitor flow, the temporary token, user info and config cache are cleared once;
        // resetting the flag keeps later resumes from clearing again.
        if (AppConfig.isVisitorFlow) {
            AppConfig.token = "";
            AppConfig.isVisitorFlow = false;
            UserTemHelper.getInstance().clearTemUserInfo();
            ConfigHolder.clearCache();
            ConfigHolder.reset();
        }
        StatHelper.trackIndexEnter(mContext);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // The flag is written before super so it is included in the saved bundle.
        outState.putBoolean("mNewsShown", mNewsShown);
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onPause() {
        super.onPause();
        mStatHelper.onPause();
    }


    private static class RefreshRunnable implements Runnable {
        /**
         * A weak reference lets the posted runnable run without keeping a destroyed fragment
         * alive; it then checks for a cleared refresh layout.
         */
        private final WeakReference<IndexFragment> mFragment;

        public RefreshRunnable(IndexFragment fragment) {
            mFragment = new WeakReference<>(fragment);
        }

        @Override
        public void run() {
            IndexFragment fragment = mFragment.get();
            if (fragment != null && fragment.mRefreshLayout != null) {
                fragment.mRefreshLayout.setRefreshing(true);
            }
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        // Show and hide transactions do not call onResume, so entering the page is tracked here
        // when it becomes visible.
        super.onHiddenChanged(hidden);
        mStatHelper.onHiddenChanged(hidden);
        if (!hidden) {
            StatHelper.trackIndexEnter(mContext);
        }
    }


    @Override
    protected void onInvisible() {
        // Auto-play stops when the page is reported invisible and restarts below when it becomes
        // visible to the user.
        if (mBanner != null) {
            mBanner.stopAutoPlay();
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser && mBanner != null) {
            mBanner.startAutoPlay();
        }
    }


    private void updateFunc(List<HomeConfigData.ExhibitionMenuMapBean.INBUTTONSBean> list) {
        // Both lists are cleared first so repeated configs do not pile up entries.
        mFunSource.clear();
        mFunSourceAll.clear();
        for (HomeConfigData.ExhibitionMenuMapBean.INBUTTONSBean bean : list) {
            MainIndexFunc func = new MainIndexFunc();
            // For the four detail types the routing target is the inClass value; all others use
            // the entry's URL.
            if ("PRODUCT_DETAILS".equals(bean.getType()) || "ACTOR_DETAILS".equals(bean.getType()) || "ACTIVITY_DETAILS".equals(bean.getType()) || "TAG_EXHIBITOR".equals(bean.getType())) {
                func.setUrl(bean.getInClass());
            } else {
                func.setUrl(bean.getUrl());
            }

            func.setIconUrl(bean.getIconUrl());
            func.setUrlType(bean.getType());
            func.setTitle(bean.getSnName());
            func.setSequence(bean.getSequence());
            func.setExhID(bean.getExhibitionId());
            func.setId(bean.getId());
            func.setInClass(bean.getInClass());


            mFunSource.add(func);
        }
        // The full list is copied before trimming, so the "all" screen still sees every entry.
        mFunSourceAll.addAll(mFunSource);
        // More than ten entries leave nine plus the "all" cell, e.g. twelve entries show nine and
        // "all"; exactly ten are all shown.
        if (mFunSource.size() > 10) {
            mFunSource = mFunSource.subList(0, 9);
            mFunSource.add(createAllFunEntity());
        }
        mFunAdapter.setFixedSize(false);
        mFunAdapter.setNewData(mFunSource);
    }

    private void updateOutFunc(List<HomeConfigData.ExhibitionMenuMapBean.OUTBUTTONSBean> data) {
        mOutSource.clear();
        for (HomeConfigData.ExhibitionMenuMapBean.OUTBUTTONSBean bean : data) {
            MainIndexFunc func = new MainIndexFunc();
            if ("PRODUCT_DETAILS".equals(bean.getType()) || "ACTOR_DETAILS".equals(bean.getType()) || "ACTIVITY_DETAILS".equals(bean.getType()) || "TAG_EXHIBITOR".equals(bean.getType())) {
                func.setUrl(bean.getInClass());
            } else {
                func.setUrl(bean.getUrl());
            }

            func.setIconUrl(bean.getIconUrl());
            func.setUrlType(bean.getType());
            func.setTitle(bean.getSnName());
            func.setSequence(bean.getSequence());
            func.setExhID(bean.getExhibitionId());
            func.setId(bean.getId());
            func.setInClass(bean.getInClass());


            mOutSource.add(func);
        }
        // Output entries are all shown, with no cap and no "all" cell.
        mOutputAdapter.setFixedSize(false);
        mOutputAdapter.setShowDivider(false);
        mOutputAdapter.setCompact(true);
        mOutputAdapter.setNewData(mOutSource);
    }



    /**
     * description: 创建“全部功能”入口的数据
     */
    private MainIndexFunc createAllFunEntity() {
        // Its FunShowActivity string is the marker funcClickListener checks before opening
        // FuncAllShownActivity with the full list.
        return new MainIndexFunc("-1", UserHelper.getInstance().getExhibitionId(),
                "", "FunShowActivity", mLabelFuncAll, 100, "", "", 0);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void callbackRefresh(MessageEvent messageEvent) {
        LogUtils.d("messageEvent : " + messageEvent);
        // Runs on the main thread; only senders 1, 2 and 3 stop the spinner, other values are just
        // logged.
        if (messageEvent.getmFrom() == 1 || messageEvent.getmFrom() == 2 || messageEvent.getmFrom() == 3) {
            mRefreshLayout.setRefreshing(false);
        }
    }

    private boolean allowPop() {
        // The stored record is a string of "account#exhibition#date," entries; a record with no
        // entry for today is reset to empty first.
        UserInfoNew userInfo = UserHelper.getInstance().getUserInfo();
        String popInfo = SharePreferHelper.getPopUpInfo();
        LogUtils.d("dev old popInfo: " + popInfo);
        if (!popInfo.contains(DateFormatUtil.getToday())) { // 当天无
            popInfo = "";
            SharePreferHelper.putPopUpInfo(popInfo);
        }
        LogUtils.d("dev new popInfo: " + popInfo);
        // With an empty record, this user's entry is written and the popup is allowed.
        if (TextUtils.isEmpty(popInfo)) { // 第一次弹这个广告
            if (userInfo != null) {
                SharePreferHelper.putPopUpInfo(new StringBuilder().append(userInfo.getUserAccountId())
                        .append("#")
                        .append(userInfo.getExhibitionId())
                        .append("#")
                        .append(DateFormatUtil.getToday())
                        .append(",")
                        .toString()); // 今天第一次弹广告
                LogUtils.d("dev 1111 popInfo: " + popInfo);
                return true;
            }
        } else { // 今天弹过这个广告
            if (userInfo != null) {
                // If this user and exhibition already have today's entry, the popup is refused;
                // otherwise the entry is put in front of the record. Example: record "A#E#D,"
                // refuses user A again but turns into "B#E#D,A#E#D," for user B.
                StringBuilder sb = new StringBuilder()
                        .append(userInfo.getUserAccountId())
                        .append("#")
                        .append(userInfo.getExhibitionId())
                        .append("#")
                        .append(DateFormatUtil.getToday())
                        .append(",");
                if (popInfo.contains(sb.toString())) {
                    LogUtils.d("dev 2222 popInfo: " + popInfo);
                    return false;
                } else {
                    sb.append(popInfo);
                    SharePreferHelper.putPopUpInfo(sb.toString()); // 今天第一次弹广告
                    LogUtils.d("dev 3333 popInfo: " + popInfo);
                    return true;
                }
            }
        }
        // Reached when no user info is stored: the popup is allowed and nothing is recorded.
        LogUtils.d("dev 4444 popInfo: " + popInfo);
        return true;
    }

    public void showAdsDialog(HomeConfigData.PopUpListBean bean) {
        // Returns quietly if the fragment has left its activity by the time the delayed popup
        // fires.
        if (getActivity() == null) {
            return;
        }
        if (!allowPop()) {
            LogUtils.d("dev allowPop false");
            return;
        }

        LogUtils.d("dev allowPop true");


        // Inflated without a parent; the dialog attaches it when the content is set.
        View dialogView = LayoutInflater.from(App.getInstance()).inflate(R.layout.layout_dialog, null);
        ImageView iv = (ImageView) dialogView.findViewById(R.id.iv_image);
        VideoView videoView = (VideoView) dialogView.findViewById(R.id.video_view);
        ImageView ivClose = (ImageView) dialogView.findViewById(R.id.iv_close);
        // 0：视频   1：图片
        if (bean.getType() == 0) {
            videoView.setVisibility(View.VISIBLE);
            iv.setVisibility(View.GONE);
        } else {
            videoView.setVisibility(View.GONE);
            iv.setVisibility(View.VISIBLE);
        }

        // Media loading waits for the dialog's show event, so a video starts only once it is on
        // screen.
        Dialog dialog = new Dialog(getActivity(), R.style.dialog_style);
        dialog.setContentView(dialogView);
        dialog.setCanceledOnTouchOutside(true);
        dialog.setOnShowListener(dialogInterface -> {
            if (bean.getType() == 0) {
                videoView.setVideoPath(bean.getUrl());
                videoView.start();
            } else {
                DrawableTypeRequest<String> rb = Glide.with(mContext).load(bean.getUrl());
                rb.placeholder(R.drawable.icon_placeholder_bg);
                rb.error(R.drawable.icon_placeholder_bg);
                rb.into(iv);
            }
        });
        // Playback is stopped on every dismissal, including taps outside the dialog.
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                if (videoView.getVisibility() == View.VISIBLE) {
                    videoView.stopPlayback();
                }
            }
        });

        // A finished video closes the dialog by itself.
        videoView.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                dialog.dismiss();
            }
        });

        ivClose.setOnClickListener(v -> {
            if (videoView.getVisibility() == View.VISIBLE) {
                videoView.stopPlayback();
            }
            dialog.dismiss();
        });

        dialog.show();
    }

    @Override
    public void onGroupItemClick(int groupPosition, int position, View v) {
        // If the group reports not expanded, the scroll view is moved 100 pixels below the last
        // recorded offset 10 ms later.
        MeetingResponse.DataListBean dataListBean = (MeetingResponse.DataListBean) mDatas.get(groupPosition).getGroupData();
        MeetingGroupItem meetingGroupItem = mMeetingAdapter.getData().get(groupPosition);
        if (!meetingGroupItem.getGroup().isExpanded()) {
            mScrollView.postDelayed(new Runnable() {
                @Override
                public void run() {
                    mScrollView.scrollTo(0, mLastScrollPosition + 100);
                }
            }, 10);
        }
    }

    @Override
    public void onChildItemClick(int groupPosition, int childPosition, int position, View v) {

        // Toggles the tapped day's expanded flag on its data bean, scrolls 100 pixels down when it
        // opened, and always refreshes the adapter to redraw.
        MeetingGroupItem meetingGroupItem = mMeetingAdapter.getData().get(groupPosition);
        MeetingResponse.DataListBean.ListDayBean dayBean = (MeetingResponse.DataListBean.ListDayBean) meetingGroupItem.getChildData(childPosition);
        dayBean.reverseExpend();
        if (dayBean.isExpend() ) {
            mScrollView.postDelayed(new Runnable() {
                @Override
                public void run() {
                    mScrollView.scrollTo(0, mLastScrollPosition + 100);
                }
            }, 10);
        }
        mMeetingAdapter.refresh();
    }


    @Override
    public void onMeetingListResponse(MeetingResponse result) {
        // The shared list is cleared first, so a missing or empty response leaves the adapter's
        // list empty as well as hiding the section.
        mDatas.clear();
        mMeetingResponse = result;
        if (mMeetingResponse == null || mMeetingResponse.getDataList() == null || mMeetingResponse.getDataList().size() <= 0) {
            if (mMeetingContainer != null) {
                mMeetingContainer.setVisibility(View.GONE);
            }
        } else {
            if (mMeetingContainer != null) {
                mMeetingContainer.setVisibility(View.VISIBLE);
            }

            for (int i = 0; i < mMeetingResponse.getDataList().size(); i++) {
                MeetingResponse.DataListBean dataListBean = mMeetingResponse.getDataList().get(i);
                // Only the first group starts expanded, and its first day is toggled open; e.g.
                // three groups give flags true, false, false.
                if (i == 0) {
                    if (dataListBean.getListDay() != null && !dataListBean.getListDay().isEmpty()
                            && dataListBean.getListDay().get(0) != null) {
                        dataListBean.getListDay().get(0).reverseExpend();
                    }
                }
                mDatas.add(new MeetingGroupItem(dataListBean, dataListBean.getListDay(), i == 0));
            }
            mMeetingAdapter.setNewData(mDatas);
        }
    }

    @Override
    public void onMeetingListFailed(String message) {
        // A null list view means the view is gone, so nothing is touched.
        if (mRvMeeting == null) {
            return;
        }
        if (mMeetingContainer != null) {
            mMeetingContainer.setVisibility(View.GONE);
        }
    }

    @OnClick(R.id.tv_to_meetingdetail)
    public void onClickGo2MeetingDetail(View view) {
        if (ClickUtil.isFastClick()) {
            return;
        }
        // Opens the detail screen with the last response, which is null until a meeting list has
        // arrived.
        MeetingDetailActivity.start(getActivity(), mMeetingResponse, 0);
    }

    public void createMeetingData() {
        // Rebuilds the shared list from the cache with only the first group flagged; unlike
        // onMeetingListResponse it opens no day and does not notify the adapter.
        mDatas.clear();
        mMeetingResponse = MeetingDataCache.getCache();
        for (int i = 0; i < mMeetingResponse.getDataList().size(); i++) {
            mDatas.add(new MeetingGroupItem(mMeetingResponse.getDataList().get(i), mMeetingResponse.getDataList().get(i).getListDay(), i == 0));

        }

    }


    public void buildPavilionView(ConstraintLayout mPavilionRootView, List<PavilionBean> itemsList) {
        // Lays items out in rows six width units wide; each row takes its height from its first
        // item and each later row is constrained below the first view of the row above.
        mPavilionRootView.removeAllViews();
        int pavilionParentId = mPavilionRootView.getId();

        int firstId = 0;
        int rowWidth = 0;
        boolean isFirstRow = true;
        boolean isRowStart = true;
        int currentHeight = 0;
        int anchorId = 0;
        for (int i = 0; i < itemsList.size(); i++) {
            rowWidth = rowWidth + itemsList.get(i).getWidth();
            if (isRowStart) {
                currentHeight = itemsList.get(i).getHeight();
            }
            // 一行最多占 6 个宽度单位，超出后换行
            if (rowWidth > 6) {
                // Starting a new row: the previous row's first view becomes the vertical anchor
                // and the width count restarts with this item. Example widths 2, 3, 2: the first
                // two fill 5 units, the third would make 7, so it begins a row under the first
                // item.
                isRowStart = true;
                isFirstRow = false;
                anchorId = firstId;
                rowWidth = itemsList.get(i).getWidth();
                currentHeight = itemsList.get(i).getHeight();
            }

            View mView = createChildView(isFirstRow, isRowStart, i, anchorId, pavilionParentId, itemsList.get(i).getWidth(), currentHeight, itemsList.get(i));
            // Only a row's first view is kept as the next row's anchor.
            if (isRowStart) {
                firstId = mView.getId();
                isRowStart = false;
            }

            mView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    LogUtils.d("dev  floorId : " + v.getTag());

                    // The tag holds the pavilion's id; two specific ids add their own tracking
                    // event before the exhibitor list opens.
                    String floorId = (String) v.getTag();

                    if (TextUtils.equals(floorId,"2464621602a94f25ac09d718431a6202"))
                    {
                        StatHelper.trackHomeMlExhibitors(mContext);
                    }else if (TextUtils.equals(floorId,"c83e7a1afacc4d2da365ca81ea478896"))
                    {
                        StatHelper.trackHomeFlExhibitors(mContext);
                    }

                    ExhibitorActivity.start(getActivity(), floorId);
                }
            });
            mPavilionRootView.addView(mView);
        }

    }

    public View createChildView(boolean isFirstRow, boolean isStart, int position, int anchorId, int pavilionParentId, int width, int currentHeight, PavilionBean bean) {
        View mView = LayoutInflater.from(App.getInstance()).inflate(R.layout.layout_pavilion_item, null);
        TextView mTvPavilionName = (TextView) mView.findViewById(R.id.tv_title);
        TextView mTvPavilionEnName = (TextView) mView.findViewById(R.id.tv_subtitle);
        ImageView iv = (ImageView) mView.findViewById(R.id.iv_pavilion_icon);
        CardView cardView = (CardView) mView.findViewById(R.id.cv_pavilion);
        // A full-width number sign is swapped for '#' so Color.parseColor can read the color.
        cardView.setCardBackgroundColor(Color.parseColor(bean.getColor().replace("\uff03", "#")));
        if (LanguageUtils.isChinese(App.getInstance())) {
            mTvPavilionName.setText(bean.getName());
            mTvPavilionEnName.setText(bean.getSubName());
        } else {
            mTvPavilionName.setText(bean.getEnName());
            mTvPavilionEnName.setText(bean.getSubEnName());
        }


        DrawableTypeRequest<String> rb = Glide.with(App.getInstance()).
                load(bean.getIcon());
        rb.placeholder(R.drawable.icon_user_circle_placeholder);
        rb.error(R.drawable.icon_user_circle_placeholder);
        rb.into(iv);

        // Zero width with a percent makes the view's width its share of six units, e.g. width 3
        // gives 0.5; height is 80 dp per height unit, e.g. 2 gives 160 dp.
        ConstraintLayout.LayoutParams params = new ConstraintLayout.LayoutParams(0, ConstraintLayout.LayoutParams.WRAP_CONTENT);
        params.height = DensityUtil.dip2px(App.getInstance(), 80 * currentHeight);
        // First-row views are pinned to the container's top, later rows to the bottom of the
        // anchor view.
        if (isFirstRow) {
            params.topToTop = pavilionParentId;
        } else {
            params.topToBottom = anchorId;
        }

        if (isStart) {
            params.leftToLeft = pavilionParentId;
        } else {
            // Views get id position + 1, so position is the id of the item just before this one
            // and the view sits to its right.
            params.leftToRight = (position);
        }

        params.matchConstraintPercentWidth = width / 6.f;
        mView.setLayoutParams(params);
        // Adding one keeps the first id off 0, which ConstraintLayout reads as the parent.
        mView.setId(position + 1);
        mView.setTag(bean.getId());
        return mView;
    }

    @Override
    public void onPavilionMapResponse(ArrayList<PavilionBean> items) {
        // A non-empty list shows the section and rebuilds the map; null or empty hides it.
        if (items != null && items.size() > 0) {
            if (mRootPavilionContainer != null) {
                mRootPavilionContainer.setVisibility(View.VISIBLE);
            }
            LogUtils.d("dev onPavilionMapResponse size " + items.size());
            buildPavilionView(mLayoutPavilionContainer, items);

        } else {
            if (mRootPavilionContainer != null) {
                mRootPavilionContainer.setVisibility(View.GONE);
            }
        }

    }

    @Override
    public void onPavilionMapResponseFailed(String message) {
        // The failure message is shown as a toast and the section is hidden.
        showToast(message);
        if (mRootPavilionContainer != null) {
            mRootPavilionContainer.setVisibility(View.GONE);
        }

    }

    private boolean verifyLanguage() {
        // Returns true and shows a toast when the language stored at login differs from the
        // current one.
        int loginLanguage = SharePreferHelper.getUserLoginLangugae();
        int currentLanguage = LanguageUtils.getCurrentLanguage(getActivity());
        if (loginLanguage != currentLanguage) {
            showToast(getString(R.string.toast_setting_language_dont_match));
            return true;
        }
        return false;
    }

    /**
     * Tap timing state for the debug switch on the exhibition title.
     */
    long mLastTime;
    int mCount;

    @OnClick({R.id.tv_exhibition_name, R.id.iv_exhibition_name})
    public void onToolbarTitleClick(View view) {
        long curTime = System.currentTimeMillis();
        // The time is set only on a tap that starts a sequence, so nine more taps must all fall
        // within 1500 ms of that first one; e.g. ten taps 100 ms apart reach the count on the
        // tenth.
        if (curTime - mLastTime < 1500) {
            // 连续点击
            LogUtils.d("dev onToolbarTitleClick mCount: " + mCount);
            mCount++;
            if (mCount >= 9) {
                mLastTime = 0;
                mCount = 0;

                // Enables debug and toggles the environment when debug reports on, then resets the
                // counter.
                ClickUtil.enableDebug();
                if (ClickUtil.isDebug()) {
                    App.getInstance().toggleEnvironment();
                }

                LogUtils.d("dev isDebug: " + ClickUtil.isDebug());

            }
        } else {
            // 非连续点击
            mLastTime = curTime;
            mCount = 0;
        }
    }

    @OnClick(R.id.live_btn)
    public void onViewClicked() {
        // Opens the live room for the id from the last successful live-state response.
        ConfigHolder.openLiveRoom(mContext, mLiveId, true);
    }

    @OnClick(R.id.iv_ads)
    public void onClickAds(View view) {
        if (mAdsFunc != null) {
            // Does nothing until updateAds has set a target.
            AppRouter.open(mContext, mAdsFunc);
        }
    }

    @Override
    public void getHomeLiveStateSuccess(HomeLiveStateResponse bean) {
        mLiveState = bean.getLiveState();
        mLiveId = bean.getLiveId();
        if (mLiveButton != null) {
            // State 0 hides the button; any other state shows it with the background for that
            // state.
            if (mLiveState == 0) {
                mLiveButton.setVisibility(View.GONE);
            } else {
                mLiveButton.setVisibility(View.VISIBLE);
                mLiveButton.resetBackground(mLiveState);
            }
        }
    }
    @Override
    public void getHomeLiveStateFailed(String message) {
        // On failure the message is shown and the button hidden.
        showToast(message);
        if (mLiveButton == null) {
            return;
        }
        mLiveButton.setVisibility(View.GONE);
    }
}
