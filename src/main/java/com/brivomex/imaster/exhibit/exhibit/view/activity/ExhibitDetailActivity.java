/*
 * Shows one product's detail page and the actions a visitor can take on it. onCreate binds the
 * views, reads the product id and origin tag from the intent, builds the share URL and asks
 * ExhibitDetailPresenter for the detail. The presenter answers through onProductDetailLoaded or
 * showLoadError. bindProductDetail then fills the title, tags, bottom-bar states, detail rows,
 * long images, the "may like" grid, the banner and the live entry. Collect requests for the main
 * product and for grid items both go through presenter.collect and return to onCollectResult,
 * which uses collectingPosition to decide which of the two to update.
 */
package com.brivomex.imaster.exhibit.exhibit.view.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.PointF;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.GridLayoutManager;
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

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.davemorrissey.labs.subscaleview.ImageSource;
import com.davemorrissey.labs.subscaleview.ImageViewState;
import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;
import com.brivomex.bannerlib.BannerDataFactory;
import com.brivomex.bannerlib.BannerInfo;
import com.brivomex.fashionshow.publicexhibitor.fabric.R;
import com.brivomex.imaster.baselib.toolbar.RightIconInfo;
import com.brivomex.imaster.baselib.utils.ClickUtil;
import com.brivomex.imaster.baselib.utils.LogUtils;
import com.brivomex.imaster.baselib.utils.ThemeUtils;
import com.brivomex.imaster.baselib.widget.SharePopWindow;
import com.brivomex.imaster.exhibit.base.App;
import com.brivomex.imaster.exhibit.base.EFBaseActivity;
import com.brivomex.imaster.exhibit.config.ConfigHolder;
import com.brivomex.imaster.exhibit.config.model.CollectEvent;
import com.brivomex.imaster.exhibit.data.API;
import com.brivomex.imaster.exhibit.data.UserHelper;
import com.brivomex.imaster.exhibit.detail.ExhibitDetailView;
import com.brivomex.imaster.exhibit.detail.presenter.ExhibitDetailPresenter;
import com.brivomex.imaster.exhibit.entity.InvitationIntentExtra;
import com.brivomex.imaster.exhibit.exhibitor.view.activity.ExhibitorDetailActivity;
import com.brivomex.imaster.exhibit.im.chat.ChatHelper;
import com.brivomex.imaster.exhibit.invite.view.InvitationEditActivity;
import com.brivomex.imaster.exhibit.kotlin.adapter.ExhibitDetailMayLikeAdapter;
import com.brivomex.imaster.exhibit.kotlin.employee.view.EmployeeListActivity;
import com.brivomex.imaster.exhibit.mine.managebusinesscircle.view.BusinessCircleActivity;
import com.brivomex.imaster.exhibit.model.response.ExhibitorDetailInfo;
import com.brivomex.imaster.exhibit.model.response.ProductDetailResponse;
import com.brivomex.imaster.exhibit.point.Statistics;
import com.brivomex.imaster.exhibit.point.StatisticsAction;
import com.brivomex.imaster.exhibit.utils.CameraUtils;
import com.brivomex.imaster.exhibit.utils.ClipboardUtils;
import com.brivomex.imaster.exhibit.utils.CollectionUtils;
import com.brivomex.imaster.exhibit.utils.PosterUploadUtils;
import com.brivomex.imaster.exhibit.utils.ScreenUtils;
import com.brivomex.imaster.exhibit.utils.StatusBarUtil;
import com.brivomex.imaster.exhibit.utils.broadcast.AppBroadcastHelper;
import com.brivomex.imaster.exhibit.utils.statistics.StatHelper;
import com.brivomex.imaster.exhibit.widget.ExhibitorDetailText;
import com.brivomex.imaster.exhibit.widget.banner.EFBanner;
import com.brivomex.imaster.moblib.util.DensityUtil;
import com.liu.languagelib.LanguageUtils;
import com.lzy.imagepicker.view.GridSpacingItemDecoration;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import org.greenrobot.eventbus.EventBus;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 展品展商页面
 */
public class ExhibitDetailActivity extends EFBaseActivity implements ExhibitDetailView {

    @BindView(R.id.exhibit_detail_root)
    AutoLinearLayout exhibitDetailRoot;
    @BindView(R.id.layout_root_view)
    AutoLinearLayout layoutRootView;
    @BindView(R.id.iv_share_img)
    ImageView mImgShare;
    /**
     * 展品标题（商品名和品牌）
     */
    @BindView(R.id.tv_exhibit_name)
    TextView mExhibitName;
    @BindView(R.id.tv_exhibit_brand)
    TextView mExhibitBrand;

    @BindView(R.id.tv_popularity_count)
    TextView mPopularityCount;
    @BindView(R.id.banner_exhibit_detail)
    EFBanner mExhibitBanner;
    @BindView(R.id.bottom_function_root_view)
    AutoLinearLayout mBottomFunctionRootView;

    @BindView(R.id.tv_bottom_exhibitor_circle)
    TextView mTextCircle;
    @BindView(R.id.iv_exhibitor_item_circle)
    TextView mTextIconCircle;
    @BindView(R.id.tv_bottom_im)
    TextView mTextIM;
    @BindView(R.id.iv_exhibitor_item_im)
    TextView mTextIconIm;
    @BindView(R.id.iv_exhibitor_item_collection)
    TextView mTextIconCollection;
    @BindView(R.id.tv_bottom_collection)
    TextView mTextCollection;
    @BindView(R.id.tv_bottom_invite)
    TextView mTextInvite;
    @BindView(R.id.tag_root_view)
    AutoLinearLayout mTagRootView;
    @BindView(R.id.space_view_tag_root)
    View mTagSpaceView;
    @BindView(R.id.info_root_view)
    AutoLinearLayout mCanConfigRootView;
    @BindView(R.id.layout_long_image_root_view)
    AutoLinearLayout mLongImageRootView;
    /**
     * 猜你喜欢
     */
    @BindView(R.id.layout_may_like)
    AutoLinearLayout mMayLikeLayout;
    @BindView(R.id.exhibit_detail_like_recycler)
    RecyclerView mRecyclerView;
    @BindView(R.id.ll_exhibitor_item_circle)
    AutoLinearLayout llExhibitorItemCircle;
    @BindView(R.id.iv_back)
    ImageView ivBack;

    @BindView(R.id.ll_live)
    AutoLinearLayout mLiveRootView;

    /**
     * fromType always holds one of these two tags, and onCollectResult posts it in each
     * CollectEvent so listeners can tell a plain entry from one started with a FROM extra.
     */
    private static final String TYPE = "TYPE_PRODUCT";
    private static final String TYPE_FILTER = "TYPE_PRODUCT_FILTER";

    private Unbinder unbinder;

    private String productId;
    private ProductDetailResponse productDetail;
    /**
     * Built once in initWindowAndShare from productId and the UI language; both share menus hand
     * it to the clipboard or to the poster upload.
     */
    private String shareUrl;

    //展品的图标、简介和名称
    public String productIcon;
    /**
     * Together with productIcon, these are filled in onProductDetailLoaded and passed by both
     * share menus to PosterUploadUtils; before the detail arrives they are still null.
     */
    public String productIntro;
    public String productName;

    private ExhibitDetailPresenter presenter;
    /**
     * -1 means no grid collect is pending. Any other value is the adapter position whose collect
     * request is in flight, and onCollectResult uses it to decide whether a reply belongs to a
     * grid item or to the main product.
     */
    private int collectingPosition = -1;

    private ExhibitDetailMayLikeAdapter mayLikeAdapter;
    private List<ProductDetailResponse> mayLikeList = new ArrayList<>();

    private String fromType;

    @BindString(R.string.toast_collection_add_success)
    String mCollectionSuccess;
    @BindString(R.string.toast_collection_remove_success)
    String mRemoveSuccess;

    @BindString(R.string.dialog_tips_limit)
    String mLimitDialogTitle;
    @BindString(R.string.dialog_limit_see_exhibit_content)
    String mLimitDialogContent;
    @BindString(R.string.dialog_btncancel)
    String mLimitDialogCancel;
    @BindString(R.string.dialog_limit_see_exhibit_positive)
    String mLimitDialogConfirm;

    @BindString(R.string.work_invite_unable)
    String mInviteUnable;

    @BindString(R.string.text_no)
    String mNo;
    @BindString(R.string.text_yes)
    String mYes;
    @BindString(R.string.exhibit_detail_stock_has)
    String mStockHas;
    @BindString(R.string.exhibit_detail_stock_none)
    String mStockNone;
    /**
     * Stays -1 unless the loaded detail carries a non-empty live id; the ll_live click passes it
     * straight to ConfigHolder.openLiveRoom.
     */
    private int liveId = -1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_exhibit_detail);
        // Binding must run first because the toolbar setup, the share button and the recycler
        // setup all touch bound views.
        unbinder = ButterKnife.bind(this);
        initPresenter();
        initToolbarAndShare();
        // obtainIntent must run before initWindowAndShare because buildShareUrl reads productId.
        // The adapter is created before the load so bindProductDetail has one to hand data to.
        obtainIntent();
        initWindowAndShare();
        initRecyclerView();
        loadProductDetail();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unbinder.unbind();
        // The presenter is detached only if one was created; views are unbound first.
        if (presenter != null) {
            presenter.detach();
        }
    }

    @OnClick({R.id.ll_exhibitor_item_user, R.id.ll_exhibitor_item_collection, R.id.iv_share_img, R.id.iv_back, R.id.ll_live})
    public void onViewClicked(View view) {
        // ClickUtil decides what counts as a repeated tap, and when it reports one, the whole
        // click is ignored before any branch runs.
        if (ClickUtil.isFastClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.iv_back:
                StatHelper.trackProductBackClick(this, StatHelper.currentUserAccountId());
                finish();
                break;
            //分享点击
            case R.id.iv_share_img:
                StatHelper.trackExhibitsShareClick(this);
                final SharePopWindow popWindow = new SharePopWindow(this, 1);
                popWindow.show(exhibitDetailRoot);
                popWindow.setOnItemClickListener((shareView, position) -> {
                    // Position 3 copies the link, as in the toolbar's share menu; the others share a poster.
                    if (position == 3) {
                        ClipboardUtils.copyToClipboard(ExhibitDetailActivity.this, shareUrl);
                    } else {
                        PosterUploadUtils.uploadPosterFromUrl(ExhibitDetailActivity.this, productIcon, position, productName, productIntro, shareUrl);
                    }
                });
                break;
            //点击展商进入展商详情
            case R.id.ll_exhibitor_item_user:
                // These actions need the loaded detail, so taps that come before
                // onProductDetailLoaded has stored it do nothing.
                if (productDetail == null) {
                    return;
                }
                ExhibitorDetailActivity.start(this, this.getActorInfo("actor_id"));
                break;
            //收藏点击事件
            case R.id.ll_exhibitor_item_collection:
                if (productDetail == null) {
                    return;
                }
                StatHelper.statisticsCollect(productDetail.getExhibitorId());
                // collectingPosition stays -1 on this path, which is how onCollectResult
                // recognises a reply for the main product rather than a grid item.
                presenter.collect(productDetail.getCollectionId(), productDetail.getId(), productDetail.getIsCollect());
                break;
            case R.id.ll_live:
                // liveId is still -1 when the detail had no live id. This entry is shown only when
                // getLiveState is true.
                ConfigHolder.openLiveRoom(ExhibitDetailActivity.this, liveId, false);

                break;
        }
    }

    /**
     * Maps a fixed key to one field of productDetail and returns null for any other key.
     * productDetail is dereferenced without a check, so every caller tests it for null first.
     */
    public String getActorInfo(String key) {
        switch (key) {
            case "actor_name":
                return productDetail.getExhibitorName();
            case "im_user_name":
                return productDetail.getImUserName();
            case "actor_id":
                return productDetail.getExhibitorId();
            case "actor_logo":
                return productDetail.getIconUrl();
            default:
                return null;
        }
    }

    @Statistics(function = StatisticsAction.STATISTIC_DETAIL_EXHIBIT)
    public static void start(@NonNull Context context, @NonNull String exhibitorId, @NonNull String productId) {
        // Only the product id is put into the intent. With no FROM extra, obtainIntent later picks
        // TYPE.
        Intent intent = new Intent(context, ExhibitDetailActivity.class);
        intent.putExtra("product_id", productId);
        context.startActivity(intent);
    }

    private void initRecyclerView() {
        mayLikeAdapter = new ExhibitDetailMayLikeAdapter(mayLikeList);
        // The spacing is set for two columns to match the layout manager below, and the 6dp gap is
        // converted to pixels first.
        GridSpacingItemDecoration decoration = new GridSpacingItemDecoration(2, DensityUtil.dip2px(this, 6.0F), false);
        // 禁止列表自身滚动
        GridLayoutManager layoutManager = new GridLayoutManager(this, 2) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.addItemDecoration(decoration);
        mRecyclerView.setAdapter(mayLikeAdapter);
        //猜你喜欢列表产品点击事件
        mayLikeAdapter.setOnItemClickListener((adapter, view, position) -> {
            // Taps are ignored while ClickUtil reports no network.
            if (!ClickUtil.isNetworkAvailable(ExhibitDetailActivity.this)) {
                return;
            }
            ProductDetailResponse response = mayLikeAdapter.getData().get(position);
            if (response == null) {
                return;
            }
            // A scope 1 product outside the user's pool is not opened; the user is offered an
            // invitation instead. Example: scope 1 with inPool false shows the dialog, while scope
            // 1 with inPool true opens a new detail page on top of this one.
            if (response.getScope() == 1 && !response.getInPool()) {
                showInviteDialog(response);
            } else {
                start(ExhibitDetailActivity.this, response.getExhibitorId(), response.getId());
            }
        });
        //猜你喜欢列表子view点击事件
        mayLikeAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            final List<ProductDetailResponse> data = mayLikeAdapter.getData();
            switch (view.getId()) {
                case R.id.ll_collection:
                    collectItem(position);
                    break;
                case R.id.ll_live:
                    String liveId = mayLikeAdapter.getData().get(position).getLiveId();
                    // The live id is parsed into a room number only when it is non-empty;
                    // otherwise the tap does nothing.
                    if (!TextUtils.isEmpty(liveId)) {
                        ConfigHolder.openLiveRoom(ExhibitDetailActivity.this, Integer.parseInt(liveId), false);

                    }
                    break;
                case R.id.tv_item_im:
                    if (ClickUtil.isFastClick()) {
                        return;
                    }
                    // When CameraUtils.isLimited returns true, the tap ends here without opening a
                    // chat.
                    if (CameraUtils.isLimited(this)) {
                        return;
                    }
                    ProductDetailResponse detailResponse = data.get(position);
                    StatHelper.trackGuessConsultingClick(this);
                    ChatHelper.Companion.startChat(this, detailResponse.getExhibitorId(), detailResponse.getAtrLogo());
                    break;
                case R.id.iv_item_invite:
                    if (ClickUtil.isFastClick()) {
                        return;
                    }
                    if (CameraUtils.isLimited(this)) {
                        return;
                    }
                    String exhibitorName = data.get(position).getExhibitorName();
                    // The exhibitor id is turned into text for InvitationIntentExtra, and the
                    // remaining three fields are passed empty.
                    String exhibitorId = String.valueOf(data.get(position).getExhibitorId());
                    StatHelper.trackGuessInviteClick(this);
                    InvitationEditActivity.start(this, new InvitationIntentExtra(exhibitorId, exhibitorName, "", "", ""));
                    break;
            }
        });
    }

    private void collectItem(int position) {
        // Statistics are recorded before the checks, so offline or blocked taps are still counted.
        // Only one grid collect runs at a time: tapping item 2 sets collectingPosition to 2, a tap
        // on item 4 before the reply only logs the wait message, and onCollectResult resets the
        // position to -1.
        StatHelper.statisticsCollect(mayLikeAdapter.getData().get(position).getExhibitorId());
        if (com.shuyu.gsyvideoplayer.utils.NetworkUtils.isAvailable(App.getInstance().getApplicationContext())) {
            if (collectingPosition == -1) {
                ProductDetailResponse simpleProductInfo = mayLikeAdapter.getData().get(position);
                // A null entry leaves collectingPosition at -1, so no reply is expected for it.
                if (simpleProductInfo != null) {
                    presenter.collect(simpleProductInfo.getCollectionId(), simpleProductInfo.getId(), simpleProductInfo.isCollected());
                    collectingPosition = position;
                }
            } else {
                LogUtils.d(getString(R.string.toast_collect_wait));
            }
        } else {
            showToast(getString(R.string.toast_nouse));
        }
    }

    @OnClick(R.id.ll_exhibitor_item_im)
    public void onIM(View view) {
        if (ClickUtil.isFastClick()) {
            return;
        }
        if (productDetail == null) {
            return;
        }
        // disableIm matches the grey IM colors painted in bindProductDetail; the button still
        // receives taps, and they end here.
        if (productDetail.disableIm()) {
            return;
        }
        if (productDetail == null) {
            return;
        }
        if (CameraUtils.isLimited(this)) {
            return;
        }
        // Chat starts from the exhibitor's employee list, which gets the exhibitor id and logo;
        // the last argument is empty.
        EmployeeListActivity.Companion.start(this, getActorInfo("actor_id"), getActorInfo("actor_logo"), "");
    }

    @OnClick(R.id.tv_bottom_invite)
    public void onInvite(View view) {
        if (ClickUtil.isFastClick()) {
            return;
        }
        if (productDetail == null) {
            return;
        }
        // Without an exhibitor id the invitation has no target, so the user sees the "invite
        // unable" toast instead.
        if (TextUtils.isEmpty(this.getActorInfo("actor_id"))) {
            showToast(mInviteUnable);
            return;
        }
        if (CameraUtils.isLimited(this)) {
            return;
        }
        // An exhibitor who is already invited gets no second invitation; bindProductDetail paints
        // this button in the invalid color in that case.
        if (productDetail.isInvite()) {
            return;
        }
        InvitationEditActivity.start(this, new InvitationIntentExtra(this.getActorInfo("actor_id"), this.getActorInfo("actor_name"), "", "", ""));
    }

    @OnClick({R.id.ll_exhibitor_item_circle})
    public void onMovement(View view) {
        // The tap is tracked before the guards, so aborted taps are counted too.
        StatHelper.trackExhibitsTradeCycleClick(this);
        if (productDetail == null) {
            return;
        }
        if (TextUtils.isEmpty(this.getActorInfo("actor_id"))) {
            return;
        }
        if (productDetail.disableCircleGroup()) {
            return;
        }
        if (CameraUtils.isLimited(this)) {
            return;
        }
        Intent intent = new Intent(this, BusinessCircleActivity.class);
        // The user's exhibition id goes under the exhibitorId key and the exhibitor's id under
        // actorId; page_tag marks this page as the origin.
        intent.putExtra("exhibitorId", UserHelper.getInstance().getExhibitionId());
        intent.putExtra("actorId", this.getActorInfo("actor_id"));
        intent.putExtra("page_tag", "detail");
        startActivity(intent);
    }

    private void obtainIntent() {
        productId = getIntent().getStringExtra("product_id");
        fromType = getIntent().getStringExtra("FROM");
        // Any non-empty FROM value, whatever its text, selects TYPE_FILTER, and a missing or empty
        // one selects TYPE. Example: start(ctx, id, pid, "search") leads to TYPE_FILTER.
        if (TextUtils.isEmpty(fromType)) {
            fromType = TYPE;
        } else {
            fromType = TYPE_FILTER;
        }
    }

    private void initPresenter() {
        presenter = new ExhibitDetailPresenter(this);
    }


    /**
     * 请求展品展商详情
     */
    private void loadProductDetail() {
        // The loading view stays up until the presenter answers through onProductDetailLoaded or
        // showLoadError.
        showLoadingView();
        presenter.getProductDetail(productId);
    }


    private void initWindowAndShare() {
        int screenWidth = getWindowManager().getDefaultDisplay().getWidth();
        StatusBarUtil.setColor(this, Color.TRANSPARENT);

        StatHelper.trackExhibitsDetailEnter(this);
        shareUrl = buildShareUrl(API.HTML_SHARE_URL);
        LogUtils.d("展品详情分享Url------------" + shareUrl);
        // Outside Chinese locales only this share image is hidden; the toolbar share icon is still
        // added.
        if (!LanguageUtils.isChinese(this)) {
            mImgShare.setVisibility(View.GONE);
        }
    }

    @Override
    public void showMessage(String message) {
        showToast(message);
    }

    @Override
    public void showLoadError(String message) {
        // Retry reruns loadProductDetail, which shows the loading view again and sends a new
        // request. The content root is hidden meanwhile, and the null check covers a call after
        // ButterKnife has cleared the views.
        showNetErrorView(message, v -> loadProductDetail());
        if (layoutRootView != null) {
            layoutRootView.setVisibility(View.GONE);
        }
        showToast(message);
    }

    @Override
    public void onProductDetailLoaded(ProductDetailResponse productDetailBean) {
        LogUtils.d("dev productDetailBean " + productDetailBean);
        if (productDetailBean != null) {
            hiddenEmptyView();
            productDetail = productDetailBean;
            productName = productDetail.getProductName();
            productIntro = productDetail.getPdtIntro();
            // The first product image becomes the poster image for sharing, or an empty string
            // when the list is empty.
            productIcon = CollectionUtils.isEmpty(productDetail.getProductIcon()) ? "" :
                    productDetailBean.getProductIcon().get(0);
            bindProductDetail(productDetailBean);
        } else {
            // A null response is treated as "no data" rather than as a load error.
            showNoneDataView();
        }

    }

    @Override
    public void onCollectResult() {
        // The broadcast goes out for both kinds of reply, before the branch below.
        AppBroadcastHelper.getInstance().sendBroadcast(this, "com.collection.exhibit.success");
        if (collectingPosition != -1) {
            try {
                ProductDetailResponse response = mayLikeAdapter.getData().get(collectingPosition);
                if (response != null) {
                    // The grid item's flag is flipped from its current value and only that row is
                    // redrawn. Any exception is printed, and the pending position is still cleared
                    // afterwards.
                    if (response.getIsCollect()) {
                        response.setCollected(false);
                    } else {
                        response.setCollected(true);
                    }
                }
                mayLikeAdapter.notifyItemChanged(collectingPosition);
            } catch (Exception e) {
                e.printStackTrace();
            }
            collectingPosition = -1;
        } else {
            // For the main product, the icon text and color are toggled to the new state,
            // mirroring the first painting in bindProductDetail. Each branch posts a CollectEvent
            // tagged with whichever type obtainIntent chose and carrying the new collected flag.
            if (productDetail.getIsCollect()) {
                productDetail.setCollected(false);
                mTextIconCollection.setText(getString(R.string.icon_mine_collection_normal));
                mTextIconCollection.setTextColor(ContextCompat.getColor(App.getInstance(), R.color.color0F1826));
                if (fromType.equals(TYPE)) {
                    EventBus.getDefault().post(new CollectEvent(TYPE, false, ""));
                } else {
                    EventBus.getDefault().post(new CollectEvent(TYPE_FILTER, false, ""));
                }
            } else {
                productDetail.setCollected(true);
                mTextIconCollection.setTextColor(ThemeUtils.getThemeColor());
                mTextIconCollection.setText(getString(R.string.icon_mine_collection));

                if (fromType.equals(TYPE)) {
                    EventBus.getDefault().post(new CollectEvent(TYPE, true, ""));
                } else {
                    EventBus.getDefault().post(new CollectEvent(TYPE_FILTER, true, ""));
                }
            }
        }
    }

    @Statistics(function = StatisticsAction.STATISTIC_DETAIL_EXHIBIT)
    public static void start(@NonNull Context context, String exhibitorId, @NonNull String productId, String from) {
        // Same as the other overload but also passes from as the FROM extra, so a non-empty value
        // makes collect events carry TYPE_FILTER.
        Intent intent = new Intent(context, ExhibitDetailActivity.class);
        intent.putExtra("product_id", productId);
        intent.putExtra("FROM", from);
        context.startActivity(intent);
    }

    private void bindProductDetail(ProductDetailResponse productDetail) {

        // The root is made visible again because showLoadError hides it.
        layoutRootView.setVisibility(View.VISIBLE);
        //设置大标题
        mExhibitName.setText(productDetail.getProductName());
        mExhibitBrand.setText(productDetail.getPdtBrand());
        mPopularityCount.setText(String.valueOf(productDetail.getPageView()));
        List<String> lables = productDetail.getAllLables();
        // With no tags, the tag row and its spacer are both hidden so no empty gap remains.
        if (CollectionUtils.isEmpty(lables)) {
            mTagSpaceView.setVisibility(View.GONE);
            mTagRootView.setVisibility(View.GONE);
        } else {
            mTagSpaceView.setVisibility(View.VISIBLE);
            mTagRootView.setVisibility(View.VISIBLE);
            addLabels(mTagRootView, lables);
        }
        // The collected state picks a filled icon in the theme color or an outline icon in the
        // plain text color; onCollectResult switches between the same two looks.
        if (productDetail.isCollected()) {
            mTextIconCollection.setTextColor(ThemeUtils.getThemeColor());

            mTextIconCollection.setText(getString(R.string.icon_mine_collection));
        } else {
            mTextIconCollection.setText(getString(R.string.icon_mine_collection_normal));
            mTextIconCollection.setTextColor(ContextCompat.getColor(App.getInstance(), R.color.color0F1826));
        }
        if (productDetail.isInvite()) {
            // An already sent invitation greys the invite button; otherwise it takes the theme
            // background.
            mTextInvite.setBackground(ThemeUtils.getColorBackground(App.getInstance(),
                    ContextCompat.getColor(App.getInstance(), R.color.colorInvaild)));
        } else {
            mTextInvite.setBackground(ThemeUtils.getThemeBackground(App.getInstance()));
        }
        if (productDetail.disableIm()) {
            mTextIM.setTextColor(ContextCompat.getColor(App.getInstance(), R.color.colorInvaild));
            mTextIconIm.setTextColor(ContextCompat.getColor(App.getInstance(), R.color.colorInvaild));
        } else {
            mTextIM.setTextColor(ContextCompat.getColor(App.getInstance(), R.color.color_home_tool_bar_text));
            mTextIconIm.setTextColor(ContextCompat.getColor(App.getInstance(), R.color.color0F1826));
        }

        if (productDetail.disableCircleGroup()) {
            mTextCircle.setTextColor(ContextCompat.getColor(App.getInstance(), R.color.colorInvaild));
            mTextIconCircle.setTextColor(ContextCompat.getColor(App.getInstance(), R.color.colorInvaild));
        } else {
            mTextCircle.setTextColor(ContextCompat.getColor(App.getInstance(), R.color.color_home_tool_bar_text));
            mTextIconCircle.setTextColor(ContextCompat.getColor(App.getInstance(), R.color.color0F1826));
        }

        //设置商品信息（动态数据）
        showExhibitorDetails(productDetail.getDetails());

        //设置产品长图
        final List<String> longImages = productDetail.getProductLongImage();
        // Long images are shown only when the list is non-empty; with a null or empty list this
        // section's visibility is left as it is.
        if (!CollectionUtils.isEmpty(longImages)) {
            if (longImages.size() > 0) {
                mLongImageRootView.setVisibility(View.VISIBLE);
                for (int i = 0; i < longImages.size(); i++) {
                    // Each view is made non-interactive and uses the custom minimum scale so the
                    // scale passed with its state decides the size.
                    final SubsamplingScaleImageView imageView = new SubsamplingScaleImageView(this);
                    imageView.setMinimumScaleType(SubsamplingScaleImageView.SCALE_TYPE_CUSTOM);
                    imageView.setKeepScreenOn(false);
                    imageView.setZoomEnabled(false);
                    imageView.setFocusable(false);
                    imageView.setClickable(false);
                    imageView.setEnabled(false);
                    final int position = i;
                    // Each image is loaded twice: the bitmap gives its width for the scale, and
                    // the downloaded file feeds SubsamplingScaleImageView through a file URI.
                    // Example: a 1080 px screen and a 720 px wide image give a scale of 1.5, so
                    // the image fills the width starting from the top-left corner.
                    Glide.with(this).load(longImages.get(i)).asBitmap().into(new SimpleTarget<Bitmap>() {
                        @Override
                        public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> transition) {
                            if (resource != null) {
                                int width = resource.getWidth();
                                final float scale = (float) ScreenUtils.getScreenWidth(ExhibitDetailActivity.this) / width;

                                Glide.with(ExhibitDetailActivity.this).load(longImages.get(position)).downloadOnly(new SimpleTarget<File>() {
                                    @Override
                                    public void onResourceReady(File resource, GlideAnimation<? super File> transition) {
                                        imageView.setImage(ImageSource.uri(Uri.fromFile(resource)), new ImageViewState(scale, new PointF(0, 0), 0));
                                    }
                                });
                            }
                        }
                    });


                    // Views are added at once in list order, so the images keep their order even
                    // when downloads finish in another order.
                    mLongImageRootView.addView(imageView);
                }
            } else {
                mLongImageRootView.setVisibility(View.GONE);
            }
        }

        // The "may like" grid is offered to audience users only. For them, setNewData runs whether
        // or not the list is empty, replacing the earlier grid data.
        if (UserHelper.getInstance().isAudience()) {
            final List<ProductDetailResponse> productList = productDetail.getProductList();
            if (CollectionUtils.isEmpty(productList)) {
                mMayLikeLayout.setVisibility(View.GONE);
                mRecyclerView.setVisibility(View.GONE);
            } else {
                mMayLikeLayout.setVisibility(View.VISIBLE);
                mRecyclerView.setVisibility(View.VISIBLE);
            }

            mayLikeAdapter.setNewData(productList);
        } else {
            mMayLikeLayout.setVisibility(View.GONE);
            mRecyclerView.setVisibility(View.GONE);
        }


        // With no product icon list the method stops here, so the banner, the live entry and
        // liveId are all left untouched.
        if (productDetail.getProductIcon() == null) {
            return;
        }
        //构建轮播数据（图片、预览图、视频）
        List<BannerInfo> lists = BannerDataFactory.getInstance().createBannerList(productDetail.getProductIcon(), productDetail.getPreviewImageUrl(), productDetail.getVideoUrl());
        mExhibitBanner.setDataList(lists);
        mExhibitBanner.setImgDelyed(3000);
        //开始轮播
        mExhibitBanner.startPlay();


        // The live entry's visibility follows the live state alone; liveId is parsed separately
        // below.
        if (productDetail.getLiveState()) {
            mLiveRootView.setVisibility(View.VISIBLE);
        } else {
            mLiveRootView.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(productDetail.getLiveId())) {
            liveId = Integer.parseInt(productDetail.getLiveId());
        }
    }


    /**
     * 展商详情布局动态生成
     */
    private void showExhibitorDetails(List<ExhibitorDetailInfo> details) {
        // Each detail becomes one ExhibitorDetailText appended to mCanConfigRootView, after any
        // children already there.
        if (!CollectionUtils.isEmpty(details)) {
            for (ExhibitorDetailInfo info : details) {
                final ExhibitorDetailText detailText = new ExhibitorDetailText(this);
                detailText.setExhibitorData(info, this);
                mCanConfigRootView.addView(detailText);
            }
        }
    }


    /**
     * 标签视图添加
     */

    private void addLabels(ViewGroup labelContainer, List<String> allLables) {
        if (CollectionUtils.isEmpty(allLables)) {
            return;
        }
        // The row is inflated without a parent and added to the container below; its name text is
        // hidden so only the tag flow shows.
        final View labelView = LayoutInflater.from(this).inflate(R.layout.item_exhibitor_detail_label_h, null);
        final TextView labelName = (TextView) labelView.findViewById(R.id.tv_item_label_name);
        final TagFlowLayout labelFlow = (TagFlowLayout) labelView.findViewById(R.id.tag_item_label_tag);
        labelName.setVisibility(View.GONE);
        bindLabelFlow(allLables, labelFlow);
        labelContainer.addView(labelView);
    }

    /**
     * @param allLabels      标签列表
     * @param labelFlowLyout 标签的视图容器
     */

    private void bindLabelFlow(final List<String> allLabels, TagFlowLayout labelFlowLyout) {
        final LayoutInflater inflater = LayoutInflater.from(this);
        labelFlowLyout.setAdapter(new TagAdapter<String>(allLabels) {
            @Override
            public View getView(FlowLayout parent, int position, String s) {
                // Inflated with attach set to false because the view is returned to the adapter
                // and placed by the flow layout.
                final View labelView = inflater.inflate(R.layout.item_follow_label_new, labelFlowLyout, false);
                final TextView followName = (TextView) labelView.findViewById(R.id.tv_gzname);
                // Each tag gets a theme label background built from two dp values converted to
                // pixels.
                followName.setBackground(ThemeUtils.getLabelBackground(DensityUtil.dip2px(App.getInstance(), 90.0F), DensityUtil.dip2px(App.getInstance(), 0.6F)));
                followName.setText(s);
                return labelView;
            }
        });
        // The whole tag flow is set non-clickable, so tags are for display only.
        labelFlowLyout.setClickable(false);
    }

    private void showInviteDialog(final ProductDetailResponse response) {
        // Cancel just closes the dialog. Confirm is checked against CameraUtils.isLimited before
        // any invitation screen opens.
        AlertDialog dialog = new AlertDialog.Builder(this).setTitle(mLimitDialogTitle).setMessage(mLimitDialogContent).setNegativeButton(mLimitDialogCancel, (dialogInterface, which) -> {
            dialogInterface.dismiss();
        }).setPositiveButton(mLimitDialogConfirm, (dialogInterface, which) -> {
            if (CameraUtils.isLimited(ExhibitDetailActivity.this)) {
                return;
            }
            // An exhibitor who is already invited gets no new invitation screen.
            if (!response.isInvite()) {
                String name = response.getExhibitorName();
                String userId = String.valueOf(response.getExhibitorId());
                InvitationEditActivity.start(ExhibitDetailActivity.this, new InvitationIntentExtra(userId, name, "", "", ""));
            }
            dialogInterface.dismiss();
        }).create();
        // Touches outside the dialog do not close it, so the user must pick one of the two
        // buttons.
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }

    /**
     * 初始化分享和工具栏
     */
    private void initToolbarAndShare() {
        initToolbar(com.hyphenate.easeui.R.drawable.back, getString(R.string.title_exhibit_detail)
                , true).setNavigationOnClickListener(v -> finish());
        RightIconInfo rightIcon = new RightIconInfo();
        rightIcon.setIconRes(R.drawable.icon_share);


        rightIcon.setOnClickListener(view -> {

            StatHelper.trackExhibitsShareClick(ExhibitDetailActivity.this);
            final SharePopWindow popWindow = new SharePopWindow(ExhibitDetailActivity.this, 1);
            popWindow.show(exhibitDetailRoot);
            popWindow.setOnItemClickListener((shareView, position) -> {
                // 0、1：生成海报分享；3：复制链接
                switch (position) {
                    case 0:
                    case 1:
                        PosterUploadUtils.uploadPosterFromUrl(ExhibitDetailActivity.this, productIcon, position, productName, productIntro, shareUrl);
                        break;
                    case 3:
                        ClipboardUtils.copyToClipboard(ExhibitDetailActivity.this, shareUrl);
                        break;

                    default:
                        break;
                }
            });
        });
        // Unlike the iv_share_img menu, this one acts only on positions 0, 1 and 3, and ignores
        // any other position.
        addRightIcon(rightIcon);

        // The bottom action bar is shown to audience users only, matching the audience check for
        // the "may like" grid.
        if (UserHelper.getInstance().isAudience()) {
            mBottomFunctionRootView.setVisibility(View.VISIBLE);
        } else {
            mBottomFunctionRootView.setVisibility(View.GONE);
        }

    }

    /**
     * 构建展品分享的url
     */
    private String buildShareUrl(@NonNull String uri) {
        Map<String, Object> paramsMap = new HashMap<>();
        // The language parameter follows the same Chinese-locale check that hides the share image.
        if (LanguageUtils.isChinese(this)) {
            paramsMap.put("languageType", "cn"); // 中文
        } else {
            paramsMap.put("languageType", "en"); // 英文
        }
        paramsMap.put("type", "exhibit");
        paramsMap.put("exhibitionId", UserHelper.getInstance().getExhibitionId());
        paramsMap.put("id", productId);
        paramsMap.put("showType", "PRODUCT_DETAILS");
        paramsMap.put("theme", "mianliao");
        // The background color is the current theme color in hex form, so the shared page follows
        // the app theme.
        paramsMap.put("bgcolor", ThemeUtils.getThemeColorHex());

        StringBuilder builder = new StringBuilder();
        builder.append(uri);
        builder.append("?");
        // HashMap keeps no set order, so the parameter order in the URL can vary between runs.
        // Example output: base?languageType=cn&type=exhibit&id=…&bgcolor=…, with each pair
        // followed by '&'.
        for (Map.Entry<String, Object> entry : paramsMap.entrySet()) {
            builder.append(entry.getKey()).append('=').append(entry.getValue()).append('&');
        }
        // Seven entries are always added, so the last character is always a trailing '&', and it
        // is cut off here.
        return builder.substring(0, builder.length() - 1);
    }
}
