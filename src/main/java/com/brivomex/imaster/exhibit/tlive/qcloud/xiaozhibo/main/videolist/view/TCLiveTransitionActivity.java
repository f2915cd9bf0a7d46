/*
 * Shows the detail screen for one live broadcast and routes the user onward from it. onCreate
 * reads the live id from the intent and asks the presenter for the detail. The presenter answers
 * through the view callbacks, which store the response in mLiveDetail and render it through
 * updateUI. While the broadcast is in state 1, an RxJava interval asks every 10 seconds whether it
 * can start. That answer either switches the page to its live look or fetches the detail again.
 * Taps mark the user as wanting to see the live, open the anchor's push screen or the audience
 * player, open exhibitor or product detail, or share.
 */
package com.brivomex.imaster.exhibit.tlive.qcloud.xiaozhibo.main.videolist.view;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.DrawableRequestBuilder;
import com.bumptech.glide.Glide;
import com.brivomex.fashionshow.publicexhibitor.fabric.R;
import com.brivomex.imaster.baselib.utils.ClickUtil;
import com.brivomex.imaster.baselib.widget.SharePopWindow;
import com.brivomex.imaster.exhibit.base.EFBaseActivity;
import com.brivomex.imaster.exhibit.config.ConfigHolder;
import com.brivomex.imaster.exhibit.config.model.MessageEvent;
import com.brivomex.imaster.exhibit.data.UserHelper;
import com.brivomex.imaster.exhibit.exhibit.view.activity.ExhibitDetailActivity;
import com.brivomex.imaster.exhibit.exhibitor.view.activity.ExhibitorDetailActivity;
import com.brivomex.imaster.exhibit.model.response.LiveDetailResponse;
import com.brivomex.imaster.exhibit.model.response.LiveProductListData;
import com.brivomex.imaster.exhibit.model.response.LiveWantSeeListData;
import com.brivomex.imaster.exhibit.prefs.PreferenceUtils;
import com.brivomex.imaster.exhibit.tlive.qcloud.xiaozhibo.anchor.TCCameraAnchorActivity;
import com.brivomex.imaster.exhibit.tlive.qcloud.xiaozhibo.audience.TCAudienceActivity;
import com.brivomex.imaster.exhibit.tlive.qcloud.xiaozhibo.common.widget.wanttosee.TCWSLayout;
import com.brivomex.imaster.exhibit.tlive.qcloud.xiaozhibo.login.TCUserMgr;
import com.brivomex.imaster.exhibit.tlive.qcloud.xiaozhibo.main.videolist.TCLiveTransitionContract;
import com.brivomex.imaster.exhibit.tlive.qcloud.xiaozhibo.main.videolist.adapter.LiveExhibitImageAdapter;
import com.brivomex.imaster.exhibit.tlive.qcloud.xiaozhibo.main.videolist.adapter.WantSeeUserAdapter;
import com.brivomex.imaster.exhibit.tlive.qcloud.xiaozhibo.main.videolist.presenter.TCLiveTransitionPresenter;
import com.brivomex.imaster.exhibit.tlive.qcloud.xiaozhibo.main.videolist.utils.TCLiveShareUtils;
import com.brivomex.imaster.exhibit.tlive.qcloud.xiaozhibo.main.videolist.widget.SpacesItemDecoration;
import com.brivomex.imaster.exhibit.utils.AppConfig;
import com.brivomex.imaster.exhibit.utils.CollectionUtils;
import com.brivomex.imaster.exhibit.utils.ClipboardUtils;
import com.brivomex.imaster.exhibit.utils.GlideCircleTransform;
import com.brivomex.imaster.exhibit.utils.PosterUploadUtils;
import com.brivomex.imaster.exhibit.widget.LinearLayoutManager;
import com.brivomex.imaster.exhibit.widget.LiveStateButton;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.AutoRelativeLayout;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * Most handlers read mLiveDetail, so they act on the last successful detail response and expect
 * one to have arrived.
 */
public class TCLiveTransitionActivity extends EFBaseActivity implements TCLiveTransitionContract.TCLiveTransitionView {
    /**
     * Extra key read by obtainIntentData; callers put the live id as an int under it.
     */
    public static final String INTENT_PUT_LIVEID_DATA_KEY = "liveId";
    @BindView(R.id.iv_live_image)
    ImageView ivLiveImage;
    @BindView(R.id.iv_live_button)
    LiveStateButton ivLiveButton;
    @BindView(R.id.tv_sponsor_live_title)
    TextView mTitleView;
    @BindView(R.id.tv_live_start_date)
    TextView mStartDateView;
    @BindView(R.id.tv_live_start_time)
    TextView mStartTimeView;
    @BindView(R.id.iv_live_user_icon)
    ImageView mUserIconView;
    @BindView(R.id.tv_live_user_name)
    TextView mUserNameView;
    @BindView(R.id.tchl_heart_layout)
    TCWSLayout mTCHeartLayout;
    @BindView(R.id.tv_live_want_count)
    TextView mWantCountView;
    @BindView(R.id.ll_live_want)
    AutoLinearLayout mWantLayout;
    @BindView(R.id.rv_live_want_see_user_list)
    RecyclerView mWantSeeUserListRecyclerView;
    @BindView(R.id.tv_live_want_count_image)
    TextView mWantCountImageView;
    @BindView(R.id.tv_live_user_rank)
    TextView mUserRankView;
    @BindView(R.id.tv_live_introduction)
    TextView mIntroductionView;
    @BindView(R.id.recycler_live_exhibit_image)
    RecyclerView mExhibitImageRecyclerView;
    @BindView(R.id.layout_enter_live_root)
    AutoRelativeLayout mEnterLiveRootView;
    @BindView(R.id.live_exhibitor_name)
    TextView mLiveExhibitorName;

    @BindView(R.id.rl_live_exhibitor_info)
    AutoRelativeLayout mExhibitorInfoLayout;

    @BindView(R.id.rl_tclive_video_layout)
    AutoLinearLayout rl_live_video_layout;

    private WantSeeUserAdapter mWantSeeUserAdapter;
    private LiveExhibitImageAdapter mImageAdapter;
    /**
     * These two lists are handed to the adapters at creation, before any data has arrived; later
     * data replaces them through setNewData.
     */
    private List<LiveWantSeeListData> mWantSeeListData = new ArrayList<>();
    private List<LiveProductListData> mExhibitImageList = new ArrayList<>();
    /**
     * Set from the response in updateUI and raised by one locally when a want-see request
     * succeeds, so the shown count moves without waiting for a refetch.
     */
    private int mWantSeeCount;
    private LiveDetailResponse mLiveDetail;
    private TCLiveTransitionPresenter mPresenter;
    /**
     * Defaults to 0 when the intent carries no id; every presenter request and the want-see event
     * use it.
     */
    private int mLiveId;
    private boolean mWantLive;
    /**
     * Starts at -1 so the first updateUI call renders unless the reported state is -1; after that
     * it blocks re-rendering until the state changes.
     */
    private int mCurrentLiveState = -1;
    /**
     * Holds the polling subscription; initTiming creates it only while it is null, and onDestroy
     * and the state callbacks dispose it.
     */
    private Disposable mDisposable;
    /**
     * Kept from the last rendered response so the exhibitor buttons can open its detail page.
     */
    private String liveSponsorId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tclive_transition);
        // Binding must come before the init methods, since they configure the bound views.
        ButterKnife.bind(this);
        initToolbar();
        initPresenter();
        // The id must be read before the first detail request below, or that request would go out
        // with 0.
        obtainIntentData();
        initWantSeeView();
        initProductImageView();
        // The loading view stays until getLiveDetailSuccess or getLiveDetailFailed replaces it.
        showLoadingView();
        mPresenter.getLiveDetail(mLiveId);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the polling so the interval does not keep calling the presenter after the screen
        // is gone.
        if (null != mDisposable && !mDisposable.isDisposed()) {
            mDisposable.dispose();
        }
    }


    private void initPresenter() {
        this.mPresenter = new TCLiveTransitionPresenter(this);
    }

    private void initToolbar() {
        // The navigation icon closes the screen the same way the back key does.
        initToolbar(com.hyphenate.easeui.R.drawable.back,getString(R.string.Live_Information), true).setNavigationOnClickListener(v -> finish());
    }

    /**
     * 初始化想看用户列表
     */
    private void initWantSeeView() {
        mWantSeeUserAdapter = new WantSeeUserAdapter(mWantSeeListData);
        // The want-see row uses horizontal orientation with scrolling disabled, so users only
        // see the capped avatar list laid out above.
        LinearLayoutManager manager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false) {
            @Override
            public boolean canScrollHorizontally() {
                return false;
            }
        };
        this.mWantSeeUserListRecyclerView.setLayoutManager(manager);
        // Both lists share SpacesItemDecoration for the gaps between items.
        this.mWantSeeUserListRecyclerView.addItemDecoration(new SpacesItemDecoration());
        this.mWantSeeUserListRecyclerView.setAdapter(mWantSeeUserAdapter);
    }

    /**
     * 初始化产品图列表
     */
    private void initProductImageView() {
        mImageAdapter = new LiveExhibitImageAdapter(mExhibitImageList);
        LinearLayoutManager manager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        this.mExhibitImageRecyclerView.setLayoutManager(manager);
        this.mExhibitImageRecyclerView.addItemDecoration(new SpacesItemDecoration());
        this.mExhibitImageRecyclerView.setAdapter(mImageAdapter);
        // The click position indexes mLiveDetail's product list, which is the list passed to
        // setNewData in updateUI.
        mImageAdapter.setOnClickListener((view, position) -> {
            // Fast repeated taps are dropped, so a double tap opens one detail page.
            if (ClickUtil.isFastClick())
                return;
            if (mLiveDetail == null)
                return;
            List<LiveProductListData> productList = mLiveDetail.getProductList();
            if (CollectionUtils.isEmpty(productList))
                return;
            // Both id arguments of ExhibitDetailActivity.start receive the product's id.
            LiveProductListData data = productList.get(position);
            if (data != null) {
                ExhibitDetailActivity.start(TCLiveTransitionActivity.this, data.getId(), data.getId());
            }
        });
    }

    /**
     * Asks whether the live can start. This is used by the polling timer.
     */
    private void netWorkingObtainData() {
        // The result arrives in getCanLiveStateSuccess or getCanLiveStateFailed.
        mPresenter.getCanLiveState(mLiveId);
    }

    // 每 10 秒轮询一次是否可以开播
    private void initTiming() {
        // Once a subscription exists, a later state-1 response does not create a second one. This
        // also holds after it has been disposed, since the field is never set back to null.
        if (null != mDisposable)
            return;
        // The first tick is emitted at once, then one every 10 seconds. RxJava's interval emits on
        // its computation scheduler by default, so each request starts off the main thread.
        mDisposable = Observable.interval(0L, 10L, TimeUnit.SECONDS)
                .doOnNext(tick -> {
                    netWorkingObtainData();
                })
                .subscribe();
    }

    private void obtainIntentData() {
        Intent intent = getIntent();
        mLiveId = intent.getIntExtra(INTENT_PUT_LIVEID_DATA_KEY, 0);
    }

    @Override
    public void getLiveDetailSuccess(LiveDetailResponse response) {
        // A null response shows the empty view and leaves mLiveDetail and the page as they were.
        if (response == null) {
            showNoneDataView();
            return;
        }
        hiddenEmptyView();
        mLiveDetail = response;
        updateUI(mLiveDetail);
        // Only the announced state, 1, needs polling for a start. Any other state stops a running
        // poll.
        if (mLiveDetail.getLiveState() == 1) {
            initTiming();
        } else {
            if (null != mDisposable && !mDisposable.isDisposed()) {
                mDisposable.dispose();
            }
        }
    }

    @Override
    public void getLiveDetailFailed(String message) {
        showToast(message);
        // The retry action repeats the same detail request for the same mLiveId.
        showNetErrorView(message, view -> {
            mPresenter.getLiveDetail(mLiveId);
        });
    }

    @Override
    public void getCanLiveStateSuccess(Boolean canLive) {
        // A false answer does nothing, and the poll keeps asking.
        if (canLive) {
            // 判断是否为自销人还是用户
            if (UserHelper.getInstance().getUserInfo().getUserAccountId().equals(mLiveDetail.getAnchorId())) {
                // The anchor account in audience mode is left on the announced look, and polling
                // continues.
                if (UserHelper.getInstance().isAudience()) {
                    return;
                }
                // The button and entry row are switched here directly rather than through
                // updateUI, whose state check would skip a refresh when the stored detail still
                // reports state 1.
                ivLiveButton.setContent(getString(R.string.live_living_));
                //开播状态下查看详情，显示进入直播
                mEnterLiveRootView.setVisibility(View.VISIBLE);
                if (null != mDisposable && !mDisposable.isDisposed()) {
                    mDisposable.dispose();
                }
            } else {
                // Viewers other than the anchor refetch the detail. updateUI redraws the page only
                // if the server now reports a different state, and a state other than 1 then stops
                // the poll in getLiveDetailSuccess.
                mPresenter.getLiveDetail(mLiveId);
            }
        }
    }

    @Override
    public void getCanLiveStateFailed(String message) {

    }

    /**
     * 更新用户 wantSee 状态
     */
    @Override
    public void updateUserWantSeeSuccess(Boolean wanted) {
        if (wanted) {
            // Two preference keys are stored: one is "live" followed by the live id, the other is
            // the activity id as text. The failure callback removes exactly these two keys.
            PreferenceUtils.addKey(TCLiveTransitionActivity.this, "live" + mLiveDetail.getId());
            PreferenceUtils.addKey(TCLiveTransitionActivity.this, mLiveDetail.getActivityId() + "");
            // For example a shown count of 5 becomes 6 at once. The refetch below may leave it
            // that way, because updateUI returns early while the state is unchanged.
            mWantSeeCount++;
            mWantCountImageView.setText(String.valueOf(mWantSeeCount));
            mWantCountView.setText(String.valueOf(mWantSeeCount));
            // 设置不能点击
            mWantLayout.setClickable(false);
            // The want layout stays unclickable until a false answer or a failure makes it
            // clickable again.
            mPresenter.getLiveDetail(mLiveId);
        } else {
            mWantLayout.setClickable(true);
            // Clearing the flag that the tap handler set early lets the user tap want-see again.
            mLiveDetail.setWantLive(0);
        }
    }

    /**
     * 更新用户 wantSee 状态失败
     */
    @Override
    public void updateUserWantSeeFailed(String message) {
        // Undoes both the early flag set by the tap handler and the two preference keys, so a
        // later tap can retry.
        showToast(message);
        mWantLayout.setClickable(true);
        mLiveDetail.setWantLive(0);
        PreferenceUtils.removeKey(TCLiveTransitionActivity.this, "live" + mLiveDetail.getId());
        PreferenceUtils.removeKey(TCLiveTransitionActivity.this, mLiveDetail.getActivityId() + "");
    }

    /**
     * 刷新ui
     *
     * @param response data
     */
    private void updateUI(LiveDetailResponse response) {
        //共通页面
        if (mCurrentLiveState == response.getLiveState()) {
            // Nothing is redrawn while the state matches the last rendered one, including the
            // want-see count, list and product images.
            return;
        }
        liveSponsorId = response.getLiveSponsorId();
        mWantLive = response.getWantLive() == 1;
        // Exhibitor information is shown only when the live party is 2; other values hide it.
        if (response.getLiveParty() == 2) {
            mExhibitorInfoLayout.setVisibility(View.VISIBLE);
        } else {
            mExhibitorInfoLayout.setVisibility(View.GONE);
        }
        mIntroductionView.setText(response.getLiveDesc());
        List<LiveWantSeeListData> wantSeeList = response.getWantSeeList();
        // Below 20 the row holds exactly the reported count of entries. With count 3 and 5 users
        // the first 3 stay; with count 6 and 2 users, 4 blank entries are added.
        mWantSeeCount = response.getLiveWantCount();
        // The want-see avatar row is capped by the reported count. At 20 or more wanted, a list of
        // 20 or more keeps its first 19 entries, while a shorter list is padded with blank entries
        // up to 20, for example count 25 with 12 users gives 8 blanks.
        if (mWantSeeCount >= 20) {
            if (wantSeeList.size() >= 20) {
                wantSeeList = wantSeeList.subList(0, 19);
            } else {
                int num = 20 - wantSeeList.size();
                for (int i = 0; i < num; i++) {
                    wantSeeList.add(new LiveWantSeeListData("", ""));
                }
            }
        } else {
            if (wantSeeList.size() >= mWantSeeCount) {
                wantSeeList = wantSeeList.subList(0, mWantSeeCount);
            } else {
                int num = mWantSeeCount - wantSeeList.size();
                for (int i = 0; i < num; i++) {
                    wantSeeList.add(new LiveWantSeeListData("", ""));
                }
            }
        }
        // Both count views show the same number, the reported want count.
        mWantCountImageView.setText(String.valueOf(mWantSeeCount));
        mWantCountView.setText(String.valueOf(mWantSeeCount));
        // Blank entries are built with two empty strings and are displayed like any other entry of
        // the list.
        mWantSeeUserAdapter.setNewData(wantSeeList);
        mUserNameView.setText(response.getAnchorName());
        mUserRankView.setText(response.getAnchorPost());
        // The anchor avatar is center-cropped, then made round by GlideCircleTransform. The same
        // placeholder shows while loading and on error.
        DrawableRequestBuilder<String> userIconRequest = Glide.with(this).load(response.getAnchorImgUrl());
        userIconRequest.placeholder(R.drawable.icon_user_circle_placeholder);
        userIconRequest.error(R.drawable.icon_user_circle_placeholder);
        userIconRequest.centerCrop();
        userIconRequest.bitmapTransform(new GlideCircleTransform(this));
        userIconRequest.into(mUserIconView);
        mTitleView.setText(response.getLiveName());
        mStartDateView.setText(response.getMonthDay());
        mStartTimeView.setText(response.getDayTime());
        mLiveExhibitorName.setText(response.getLiveSponsorName());
        // The cover image uses one drawable for both the placeholder and the error case.
        DrawableRequestBuilder<String> liveImageRequest = Glide.with(this).load(response.getLiveImgUrl());
        liveImageRequest.placeholder(com.lzy.imagepicker.R.drawable.none_data);
        liveImageRequest.error(com.lzy.imagepicker.R.drawable.none_data);
        liveImageRequest.centerCrop();
        liveImageRequest.into(ivLiveImage);
        //已预告状态
        mCurrentLiveState = response.getLiveState();
        // States 1, 2 and 3 set the look; any other value leaves the button and the entry row as
        // they were.
        if (response.getLiveState() == 1) {
            ivLiveButton.setContent(getString(R.string.live_unplay_));
            mEnterLiveRootView.setVisibility(View.GONE);
        }
        // 直播状态
        else if (response.getLiveState() == 2) {
            ivLiveButton.setContent(getString(R.string.live_living_));
            mEnterLiveRootView.setVisibility(View.VISIBLE);
        }
        // 已结束状态
        else if (response.getLiveState() == 3) {
            // The ended state only hides the entry row; the button text keeps whatever it showed
            // before.
            mEnterLiveRootView.setVisibility(View.GONE);
        }
        // The product list given here is the one the image click listener indexes through
        // mLiveDetail.
        mImageAdapter.setNewData(response.getProductList());
    }

    /**
     * One handler serves all five views; the two exhibitor detail ids share a branch.
     */
    @OnClick({R.id.rl_to_go_live_layout, R.id.ll_live_want, R.id.tv_live_exhibitor_detail,R.id.tv_live_exhibitor_detail_b,R.id.tl_live_share_bg})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            //要跳转直播
            case R.id.rl_to_go_live_layout:
                //是否是开播状态
                if (mEnterLiveRootView.getVisibility() != View.VISIBLE) return;
                // The entry row is visible only in the live state, so taps in other states are
                // ignored. ConfigHolder.shouldBlockLive can also stop the entry by returning true.
                if (ConfigHolder.shouldBlockLive(this, mLiveDetail)) return;
                // 判断是否为自销人还是用户
                if (UserHelper.getInstance().getUserInfo().getUserAccountId().equals(mLiveDetail.getAnchorId())) {
                    // The anchor account opens the push screen unless it is in audience mode,
                    // where the tap does nothing. Every other account opens the player.
                    if (UserHelper.getInstance().isAudience()) {
                        return;
                    }
                    startPublish();
                } else {
                    toSeeLive();
                }
                break;
            //点想看
            case R.id.ll_live_want:
                if (ClickUtil.isFastClick()) return;
                // The flag is set before the request is sent, so a second tap during the request
                // gets the already-clicked toast instead of sending another request.
                if (mLiveDetail.getWantLive() == 1) {
                    showToast(getString(R.string.item_live_Already_Clicked));
                    return;
                }
                mLiveDetail.setWantLive(1);

                // The event is posted as soon as the user taps, before the server answers, and
                // carries the live id as a string.
                EventBus.getDefault().post(new MessageEvent(14, 0, mLiveId + ""));
                //调用点赞函数
                for (int i = 0; i < 7; i++) {
                    mTCHeartLayout.addFavor();
                }
                // The loop and this call add eight favor animations to the heart layout in total.
                mTCHeartLayout.addFavor();
                // The answer arrives in updateUserWantSeeSuccess or updateUserWantSeeFailed, which
                // keep or undo the early flag.
                mPresenter.updateUserWantSee(mLiveId);
                break;
            //跳转展商
            case R.id.tv_live_exhibitor_detail:
            case R.id.tv_live_exhibitor_detail_b:
                if (ClickUtil.isFastClick())
                    return;
                // No exhibitor page opens until a rendered response has supplied a non-empty
                // sponsor id.
                if (TextUtils.isEmpty(liveSponsorId))
                    return;
                ExhibitorDetailActivity.start(this, liveSponsorId);
                break;
            case R.id.tl_live_share_bg:
                if (ClickUtil.isFastClick())
                    return;
                // The share URL is built once per tap and used by whichever popup item is chosen.
                String url = TCLiveShareUtils.createShareUrl(TCLiveTransitionActivity.this, String.valueOf(mLiveDetail.getId()));
                SharePopWindow popWindow = new SharePopWindow(this, 1);
                popWindow.show(rl_live_video_layout);
                popWindow.setOnItemClickListener((itemView, position) -> {
                    // Positions 0 and 1 build a poster from the share image, name and description
                    // and pass the position along. Position 3 copies the URL. Any other position
                    // does nothing.
                    switch (position) {
                        case 0:
                        case 1:
                            PosterUploadUtils.uploadPosterFromUrl(this, mLiveDetail.getShareImgUrl(),position,mLiveDetail.getLiveName(),mLiveDetail.getLiveDesc(),url);
                            break;
                        case 3:
                            ClipboardUtils.copyToClipboard(TCLiveTransitionActivity.this, url);
                            break;
                    }
                });
                break;
        }
    }

    /**
     * 跳转观看
     */
    private void toSeeLive() {
        // The pull URL and anchor id are also stored in AppConfig's static strings alongside the
        // intent extras.
        AppConfig.ConfigStrings.pullUrl = mLiveDetail.getPullUrl();
        AppConfig.ConfigStrings.anchorId = mLiveDetail.getAnchorId();
        // The audience screen receives the live's counts and ids as strings. The play type and
        // timestamp are the fixed text "null", and the file id is empty.
        Intent intent = new Intent(TCLiveTransitionActivity.this, TCAudienceActivity.class);
        intent.putExtra("LIVE_ID", mLiveDetail.getId() + "");
        intent.putExtra("play_url", mLiveDetail.getPullUrl());
        intent.putExtra("pusher_id", mLiveDetail.getAnchorId());
        intent.putExtra("pusher_name", mLiveDetail.getAnchorName());
        intent.putExtra("pusher_avatar", mLiveDetail.getAnchorImgUrl());
        intent.putExtra("heart_count", mLiveDetail.getLiveLikeCount() + "");
        intent.putExtra("member_count", mLiveDetail.getLiveWatchCount() + "");
        intent.putExtra("group_id", mLiveDetail.getStreamName() + "");
        intent.putExtra("play_type", "null");
        intent.putExtra("file_id", "");
        intent.putExtra("cover_pic", mLiveDetail.getLiveImgUrl());
        intent.putExtra("timestamp", "null");
        intent.putExtra("room_title", mLiveDetail.getLiveName());
        Bundle bundle = intent.getExtras();
        // This screen stays on the back stack, so leaving the player returns here.
        startActivity(intent);
    }

    /**
     * 跳转直播推流页面
     */
    private void startPublish() {
        Intent intent = new Intent(TCLiveTransitionActivity.this, TCCameraAnchorActivity.class);
        // The push URL is passed through AppConfig.ConfigStrings.pushUrl rather than as an intent
        // extra.
        AppConfig.ConfigStrings.pushUrl = mLiveDetail.getPushUrl();
        // The signed-in user's id comes from TCUserMgr, while the nickname and avatar come from
        // the live detail.
        intent.putExtra("room_title", mLiveDetail.getLiveName());
        intent.putExtra("user_id", TCUserMgr.getInstance().getUserId());
        intent.putExtra("user_nick", mLiveDetail.getAnchorName());
        intent.putExtra("user_headpic", mLiveDetail.getAnchorImgUrl());
        intent.putExtra("cover_pic", mLiveDetail.getLiveImgUrl());
        intent.putExtra("user_group_id", mLiveDetail.getStreamName());
        intent.putExtra("user_location", "");
        intent.putExtra("ShareImgUrl", mLiveDetail.getShareImgUrl());
        intent.putExtra("LiveDesc", mLiveDetail.getLiveDesc());
        intent.putExtra("LIVE_ID", mLiveDetail.getId() + "");
        startActivity(intent);
        // This screen is closed once the push screen starts, so going back from it does not return
        // here.
        finish();
    }
}
