/*
 * Shows the user's own page: a header with name, company, post, avatar, user type and three
 * counts, a four-column grid of configured functions, and rows that open screens, a web page, a
 * chat, an email app or the dialer. onCreateView binds the views, creates the presenter, reads the
 * visitor flag and fills the function grid. onActivityCreated then starts the presenter's data
 * load, registers a receiver for user-info update broadcasts and creates the page statistics
 * helper that the pause, resume and hidden callbacks use. Each resume, and each time the page is
 * shown again, refresh asks the presenter to reload user info. The presenter answers through
 * onShowUserInfo and getMineCountSuccess, which fill the header. The isAudience flag decides which
 * screen several rows open and whether the business-circle row shows.
 */
package com.brivomex.imaster.exhibit.mine.mine.view;

import android.Manifest;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindString;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.bumptech.glide.DrawableTypeRequest;
import com.bumptech.glide.Glide;
import com.brivomex.fashionshow.publicexhibitor.fabric.R;
import com.brivomex.imaster.baselib.utils.ClickUtil;
import com.brivomex.imaster.baselib.utils.JsonUtils;
import com.brivomex.imaster.baselib.utils.LogUtils;
import com.brivomex.imaster.baselib.utils.PermissionHelper;
import com.brivomex.imaster.baselib.utils.ThemeUtils;
import com.brivomex.imaster.baselib.utils.UrlUtils;
import com.brivomex.imaster.exhibit.account.view.activity.UserInfoActivity;
import com.brivomex.imaster.exhibit.account.view.activity.VisitorInfoActivity;
import com.brivomex.imaster.exhibit.config.ConfigHolder;
import com.brivomex.imaster.exhibit.base.App;
import com.brivomex.imaster.exhibit.base.EFBaseFragment;
import com.brivomex.imaster.exhibit.common.EFWebViewActivity;
import com.brivomex.imaster.exhibit.common.callback.ConversationHost;
import com.brivomex.imaster.exhibit.common.launcher.ConversationLauncher;
import com.brivomex.imaster.exhibit.config.model.MineFunctionModel;
import com.brivomex.imaster.exhibit.data.API;
import com.brivomex.imaster.exhibit.data.EFDBHelper;
import com.brivomex.imaster.exhibit.data.LocalHelper;
import com.brivomex.imaster.exhibit.data.UserHelper;
import com.brivomex.imaster.exhibit.data.UserOptHelper;
import com.brivomex.imaster.exhibit.entity.UserInfoNew;
import com.brivomex.imaster.exhibit.main.view.MainActivity;
import com.brivomex.imaster.exhibit.meeting.view.MeetingMineActivity;
import com.brivomex.imaster.exhibit.message.exhibitors.view.activity.ExhibitorsActivity;
import com.brivomex.imaster.exhibit.mine.VIP.view.MyVipInfoActivity;
import com.brivomex.imaster.exhibit.mine.VIP.view.PackageListVIPActivity;
import com.brivomex.imaster.exhibit.mine.buyviponline.view.OrderVipListActivity;
import com.brivomex.imaster.exhibit.mine.collection.view.CollectionAudienceActivity;
import com.brivomex.imaster.exhibit.mine.collection.view.CollectionExhibitorActivity;
import com.brivomex.imaster.exhibit.mine.company.activity.CompanyManagementActivity;
import com.brivomex.imaster.exhibit.mine.footprint.activity.FootPrintActivity;
import com.brivomex.imaster.exhibit.mine.friend.activity.FriendActivity;
import com.brivomex.imaster.exhibit.mine.mine.adapter.MineFuncAdapter;
import com.brivomex.imaster.exhibit.mine.setting.setting.SettingActivity;
import com.brivomex.imaster.exhibit.model.response.CustomerServiceResponse;
import com.brivomex.imaster.exhibit.model.response.MineCountResponse;
import com.brivomex.imaster.exhibit.mvp.mine.MinePresenter;
import com.brivomex.imaster.exhibit.mvp.mine.MineView;
import com.brivomex.imaster.exhibit.mvp.mine.impl.MinePresenterImpl;
import com.brivomex.imaster.exhibit.phone.TranslucentActivity;
import com.brivomex.imaster.exhibit.scan.view.ScanActivity;
import com.brivomex.imaster.exhibit.utils.AppRouter;
import com.brivomex.imaster.exhibit.utils.CameraUtils;
import com.brivomex.imaster.exhibit.utils.GlideCircleTransform;
import com.brivomex.imaster.exhibit.utils.LanguageChecker;
import com.brivomex.imaster.exhibit.utils.StatusBarUtil;
import com.brivomex.imaster.exhibit.utils.VisitorGuard;
import com.brivomex.imaster.exhibit.utils.broadcast.AppBroadcastHelper;
import com.brivomex.imaster.exhibit.utils.statistics.StatHelper;
import com.brivomex.imaster.exhibit.widget.dialog.EFTipsDialog;
import com.brivomex.imaster.moblib.ChatManager;
import com.brivomex.imaster.moblib.util.DensityUtil;
import com.brivomex.imaster.moblib.ui.ChatActivity;
import com.liu.languagelib.LanguageUtils;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.AutoRelativeLayout;

import analytics.page.stat.helper.PageStatHelper;

import java.util.HashMap;
import java.util.Map;

public class MineFragment extends EFBaseFragment implements MineView {
    @BindView(R.id.ll_mine_root) AutoLinearLayout llMineRoot;
    @BindView(R.id.arll_mine_card_content) AutoLinearLayout arll_mine_card_content;
    @BindView(R.id.mine_business_content) TextView mBusinessTitle;
    @BindString(R.string.mine_item_collection) String mLabelFavorite;
    @BindString(R.string.mine_item_friend) String mLabelFriend;
    @BindString(R.string.mint_item_foot) String mLabelFootPrint;
    @BindString(R.string.mine_item_info_complete) String mInfoComplete;
    @BindString(R.string.mine_item_info_complete_end) String mInfoCompleteEnd;
    @BindString(R.string.card_management) String mCardManagementTitle;
    @BindView(R.id.iv_mine_avatar) ImageView ivMineAvatar;
    @BindView(R.id.tv_mine_name) TextView tvMineName;
    @BindView(R.id.ll_name_post) AutoLinearLayout ll_name_post;
    @BindView(R.id.tv_mine_grade) TextView tvMineGrade;
    @BindView(R.id.tv_mine_company) TextView tvMineCompany;
    @BindView(R.id.arll_mine_card) AutoRelativeLayout arll_mine_card;
    @BindView(R.id.mine_business_circle) AutoRelativeLayout rl_mine_business_circle;
    @BindView(R.id.mine_my_vip_item) AutoLinearLayout rl_mine_my_vip_item;
    @BindView(R.id.mine_my_vip_order) AutoRelativeLayout arll_mine_my_vip_order;
    @BindView(R.id.tv_mine_perfect) TextView tvMinePerfect;
    @BindView(R.id.tv_mine_user_type) TextView tvMineUserType;
    @BindView(R.id.mine_voucher) AutoRelativeLayout mine_voucher;
    @BindView(R.id.rv_mine_manage) RecyclerView mRecyclerFunc;
    @BindString(R.string.mine_user_type_visitor) String userTypeVisitor;
    @BindString(R.string.mine_user_type_exhibitor) String userTypeExhibitor;
    @BindView(R.id.tv_mine_collection) TextView tvMineCollection;
    @BindView(R.id.tv_mine_friends) TextView tvMineFriends;
    @BindView(R.id.tv_mine_footprint) TextView tvMineFootprint;
    /**
     * Set in initView, which runs before any click can arrive, and read again from UserHelper each
     * time user info is shown.
     */
    public Boolean isAudience;
    @BindView(R.id.layout_manager) AutoLinearLayout layoutManager;
    /**
     * Hold the views of the row most recently built by addFuncView; each call overwrites them.
     */
    private ImageView iv_sub_manager;
    private TextView tv_name_sub_manager;
    private Unbinder mUnbinder;
    private String mServiceName;
    private String mServiceMobile;
    private MinePresenter mPresenter;
    private PageStatHelper mStatHelper;
    /**
     * Created in initConfig; the grid's item click reads entries back from it by position.
     */
    private MineFuncAdapter mManagedapter;
    @BindView(R.id.mine_my_vip_item_line) View v_mine_my_vip_item_line;
    @BindView(R.id.mine_business_circle_line) View tv_mine_business_circle_line;
    /**
     * The last values received in getMineCountSuccess.
     */
    private int collectionCount;
    private int friendCount;
    private int footprintCount;

    /**
     * One handler serves every bound row. A case either acts on its own and then breaks or
     * returns, or it sets intent, which is started once after the switch. An early return, such as
     * on a fast click, no network or no login, skips that start.
     */
    @OnClick({R.id.mine_qr_code, R.id.arll_mine_card, R.id.iv_mine_updatainfo, R.id.mine_business_circle, R.id.mine_voucher,
            R.id.mine_custmerServiceHotline, R.id.mine_customerServiceOnline, R.id.mine_collection, R.id.mine_scan,
            R.id.mine_meeting, R.id.tv_mine_footprint, R.id.tv_mine_friends, R.id.mine_setting, R.id.mine_commercialManage,
            R.id.mine_my_vip_order, R.id.rl_main_vip_info, R.id.rl_main_vip_buy})
    public void onViewClicked(View view) {
        // Stays null for cases that start their own screen, so only cases that set it reach the
        // startActivity call after the switch.
        Intent intent = null;
        switch (view.getId()) {
            case R.id.mine_voucher://折扣券
                if (ClickUtil.isFastClick()) return;
                StatHelper.trackMyCouponsClick(mContext);
                Map<String, String> params = new HashMap<>();
                String url;
                // Both branches send the same theme and bgcolor; only languageType and the base
                // page differ. For example, Chinese gives languageType=cn on API.CARD_CN_H5.
                if (LanguageUtils.isChinese(App.getInstance())){
                    params.put("languageType", "cn");
                    params.put("theme", "mianliao");
                    params.put("bgcolor", ThemeUtils.getBgColor());
                    url = UrlUtils.buildUrl(API.CARD_CN_H5, params);
                } else {
                    params.put("languageType", "en");
                    params.put("theme", "mianliao");
                    params.put("bgcolor", ThemeUtils.getBgColor());
                    url = UrlUtils.buildUrl(API.CARD_EN_H5, params);
                }
                // Opens the built URL in the in-app web view, titled with the card-management
                // string.
                EFWebViewActivity.start(getActivity(), url, mCardManagementTitle);
                break;
            case R.id.mine_my_vip_order:
                intent = new Intent(mContext, OrderVipListActivity.class);
                break;
            case R.id.mine_qr_code:
                if (ClickUtil.isFastClick()) return;
                StatHelper.trackEvent(mContext, "myQrCode_click");
                // Network is checked before login, so with no network the login check never runs.
                if (CameraUtils.checkNoNetwork(mContext)) return;
                if (CameraUtils.checkNotLogin(mContext)) return;
                TranslucentActivity.helper.show(getActivity(), 7, "");
                break;
            case R.id.mine_scan:// 客户名片
                if (ClickUtil.isFastClick()) return;
                // isAudience comes from the stored user until the server's user info has loaded.
                if (isAudience) { // 游客权限
                    if (CameraUtils.checkNoNetwork(mContext)) return;
// Visitors scan through MainActivity's showScan when the fragment is hosted there; under any other
// host the tap does nothing.
if (mContext instanceof MainActivity) {
                    ((MainActivity) mContext).showScan();
                }
                } else {
                    // Other users must be logged in and then go through the camera-permission flow
                    // in handleScan.
                    if (CameraUtils.checkNotLogin(mContext)) return;
                    handleScan();
                }
                break;
            case R.id.arll_mine_card:
            case R.id.iv_mine_updatainfo://我的-完善信息
                StatHelper.trackImproveInfoClick(mContext);
                if (isAudience) {
                    // A visitor is stopped only when VisitorGuard also reports a visitor and the
                    // language check reports a mismatch; any other user is stopped by the language
                    // check alone.
                    if (VisitorGuard.isVisitor() && LanguageChecker.checkLanguageMismatch(mContext))
                        return;
                    intent = new Intent(mContext, VisitorInfoActivity.class);
                    // Both info screens receive mineFragment as the pageId extra.
                    intent.putExtra("pageId", "mineFragment");
                } else {
                    if (LanguageChecker.checkLanguageMismatch(mContext)) return;
                    intent = new Intent(mContext, UserInfoActivity.class);
                    intent.putExtra("pageId", "mineFragment");
                }
                break;
            case R.id.mine_business_circle: // 业务圈
                if (CameraUtils.checkNotLogin(mContext)) return;
                intent = new Intent(mContext, CompanyManagementActivity.class);
                break;
            case R.id.mine_customerServiceOnline://在线客服
                if (ClickUtil.isFastClick()) return;
                StatHelper.trackMyOnlineService(mContext);
                if (CameraUtils.checkNoNetwork(mContext)) return;
                // Any exception while reading the stored service data or opening the chat is
                // printed, and the click ends there.
                try {
                    CustomerServiceResponse data = LocalHelper.getCustomerServiceData();
                    // With no stored service data, or with an empty account, the tap falls back to
                    // ConversationLauncher. This happens only if the host implements
                    // ConversationHost; otherwise nothing happens.
                    if (data == null) {
                        if (mContext instanceof ConversationHost) {
                            new ConversationLauncher((ConversationHost) mContext).launch();
                        }
                        break;
                    }
                    String accountIM = data.getEasemobAccount();
                    String customerIMName = data.getName();
                    String customerHeadImage = data.getHeadPortrait();
                    if (TextUtils.isEmpty(accountIM)) {
                        if (mContext instanceof ConversationHost) {
                            new ConversationLauncher((ConversationHost) mContext).launch();
                        }
                        break;
                    }
                    // The conversation is stored locally before the chat opens. The account is
                    // stored as given but subscribed in lowercase.
                    EFDBHelper.updateOrInsertIMConversation(customerHeadImage, customerIMName, accountIM);
                    ChatManager.getInstance().subscribe(new String[]{accountIM.toLowerCase()});
                    ChatActivity.start(mContext, accountIM, customerIMName);
                    break;
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case R.id.mine_meeting://我的-日程
                if (ClickUtil.isFastClick()) return;
                StatHelper.trackMyScheduleClick(mContext);
                MeetingMineActivity.start(mContext);
                break;
            case R.id.mine_setting://设置
                if (ClickUtil.isFastClick()) return;
                intent = new Intent(mContext, SettingActivity.class);
                break;
            case R.id.mine_custmerServiceHotline: // 客服热线
                if (ClickUtil.isFastClick()) return;
                if (!(mContext instanceof Activity)) return;
                StatHelper.trackMyPhoneServiceClick(mContext);
                // A one-element final array, so the permission callback below can read the value.
                final String[] telephone = {ConfigHolder.getConfig().getCustomServiceTelephone()};
                // A configured value that contains @ is treated as an email address. It opens a
                // mail app through a mailto URI instead of the dialer.
                if (!TextUtils.isEmpty(telephone[0]) && telephone[0].contains("@")) {
                    try {
                        Uri dataUrl = Uri.parse("mailto:" + telephone[0]);
                        startActivity(new Intent(Intent.ACTION_SENDTO, dataUrl));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    return;
                }
                // Asks for CALL_PHONE with request code 100. Both outcomes lead to the same dial
                // step, and an empty number does nothing.
                PermissionHelper.requestPermissions((Activity) mContext, 100, new String[]{Manifest.permission.CALL_PHONE}, new PermissionHelper.PermissionCallback() {
                    @Override
                    public void onPermissionGranted() {
                        if (TextUtils.isEmpty(telephone[0])) return;
                        Intent data = new Intent(Intent.ACTION_DIAL);
                        data.setData(Uri.parse("tel:" + telephone[0]));
                        try {
                            mContext.startActivity(data);
                        } catch (ActivityNotFoundException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onPermissionDenied() {
                        // Opening the dialer needs no permission.
                        onPermissionGranted();
                    }
                });
                break;
            // ================================含有子控件或子布局的点击事件 开始
            case R.id.tv_mine_footprint: //足迹
                StatHelper.trackMyHomeFooterClick(mContext);
                intent = new Intent(getActivity(), FootPrintActivity.class);
                break;
            case R.id.tv_mine_friends: //好友
                StatHelper.trackMyHomeFriendClick(mContext);
                intent = new Intent(getActivity(), FriendActivity.class);
                break;
            case R.id.mine_collection: //收藏
                StatHelper.trackMyChestClick(mContext);
                // Visitors get CollectionExhibitorActivity; other users get
                // CollectionAudienceActivity.
                intent = new Intent(getActivity(), isAudience ? CollectionExhibitorActivity.class : CollectionAudienceActivity.class);
                break;
            case R.id.mine_commercialManage://交易管理
                // Login is required only for non-visitors, but the network check applies to
                // everyone.
                if (!isAudience && CameraUtils.checkNotLogin(mContext)) return;
                if (CameraUtils.checkNoNetwork(mContext)) return;
                StatHelper.trackTradeManageClick(mContext);
                intent = new Intent(getActivity(), ExhibitorsActivity.class);
                break;
            case R.id.rl_main_vip_info: // VIP特权
                if (CameraUtils.checkNotLogin(mContext)) return;
                StatHelper.trackOpenVipPage(App.getInstance());
                intent = new Intent(mContext, MyVipInfoActivity.class);
                break;
            case R.id.rl_main_vip_buy: //  VIP购买套餐
                if (CameraUtils.checkNotLogin(mContext)) return;
                intent = new Intent(mContext, PackageListVIPActivity.class);
                break;
            // ================================含有子控件或子布局的点击事件 结束
        }
        if (intent != null) {
            startActivity(intent);
        }
    }

    /**
     * Tracks the scan click with the page label, then asks for camera permission with request code
     * 100. If granted, it opens ScanActivity with pageId 10; if denied, it sends the user to the
     * app's system settings page.
     */
    private void handleScan() {
        StatHelper.trackScanClick(mContext, "我的");
        PermissionHelper.requestPermissions(this, 100, new String[]{Manifest.permission.CAMERA}, new PermissionHelper.PermissionCallback() {
            @Override
            public void onPermissionGranted() {
                startActivity(new Intent(getContext(), ScanActivity.class).putExtra("pageId", 10));
            }

            @Override
            public void onPermissionDenied() {
                PermissionHelper.openAppSettings(getContext());
            }
        });
    }

    /**
     * Reloads user info through the presenter whenever the com.user.info.update action arrives.
     * Other actions are ignored, and the reload is skipped when no presenter is set.
     */
    private BroadcastReceiver mReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (TextUtils.equals(intent.getAction(), "com.user.info.update")) {
                if (mPresenter != null) {
                    mPresenter.refreshUserInfo();
                }
            }
        }
    };

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initNewData();

        // Moves the header content below the status bar by adding the bar's height to the existing
        // top padding; left, right and bottom padding become zero. For example, a 20px top padding
        // with a 60px bar gives 80px.
        arll_mine_card_content.setPadding(0, arll_mine_card_content.getPaddingTop() + StatusBarUtil.getStatusBarHeight(mContext), 0, 0);

        // Starts the first user-info load once the presenter, receiver and statistics helper are
        // in place.
        refresh();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_main_mine, container, false);
        // Binding must come first, because initView and initConfig write to the bound views.
        mUnbinder = ButterKnife.bind(this, view);
        // The presenter is created here, before onActivityCreated uses it in initNewData.
        initPresenter();
        initView();
        initConfig();
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the bindings and removes the receiver that initNewData registered.
        mUnbinder.unbind();
        AppBroadcastHelper.getInstance().unregister(mReceiver);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Tells the statistics helper whether the page is hidden. When the page becomes visible,
        // it also tracks the entry and reloads user info.
        mStatHelper.setHidden(hidden);
        if (!hidden) {
            LogUtils.log("我的 onHiddenChanged show");
            StatHelper.trackMyHomeEnter(mContext);
            refresh();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pauses the page timing kept by the statistics helper; onResume resumes it.
        mStatHelper.pause();
    }

    @Override
    public void onResume() {
        super.onResume();
        mStatHelper.resume();
        StatHelper.trackMyHomeEnter(mContext);

        // Reloads user info on every resume, so edits made on other screens show when the user
        // returns.
        refresh();
        LogUtils.log("我的 onResume");
    }

    /**
     * Asks the presenter to reload user info; does nothing before initPresenter has run.
     */
    public void refresh() {
        if (mPresenter != null)
            mPresenter.refreshUserInfo();
    }

    /**
     * The presenter passed here is not kept, because initPresenter creates the one this fragment
     * uses.
     */
    @Override
    public void setPresenter(MinePresenter presenter) {

    }

    /**
     * Stores the three counts and shows them in the header.
     */
    public void getMineCountSuccess(MineCountResponse response) {
        collectionCount = response.getCollection();
        friendCount = response.getFriend();
        // The footprint count comes from the response's trail field.
        footprintCount = response.getTrail();
        initCount(collectionCount, tvMineCollection, mLabelFavorite);
        initCount(friendCount, tvMineFriends, mLabelFriend);
        initCount(footprintCount, tvMineFootprint, mLabelFootPrint);
    }

    /**
     * On failure, the header keeps whatever counts it already shows.
     */
    public void getMineCountFailed() {

    }

    private void initView() {
        // Reads the visitor flag before any click can use it and picks the visitor or the regular
        // business-moments title.
        isAudience = UserHelper.getInstance().isAudience();
        if (isAudience) {
            mBusinessTitle.setText(App.getInstance().getResources().getString(R.string.mine_item_title_business_moments_visitor));
        } else {
            mBusinessTitle.setText(App.getInstance().getResources().getString(R.string.mine_item_title_business_moments));
        }
        hiddenToolBar();
    }

    /**
     * Builds the count followed by the label and colours only the digits with bg_tvColor. For
     * example, count 12 with a label gives a string whose first two characters are coloured. The
     * span length comes from the count's decimal string, so a negative count also colours its
     * minus sign.
     */
    private void initCount(int count, TextView textView, String label) {
        SpannableString ss = new SpannableString( count + label);
        ss.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.bg_tvColor)), 0,
                String.valueOf(count).length(),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        textView.setText(ss);
    }

    /**
     * Fills the header from the user that UserOptHelper holds, not from the argument, and logs
     * that user as JSON first.
     */
    @Override
    public void onShowUserInfo(UserInfoNew userInfoNew) {
        LogUtils.log("UserOptHelper : MineFrament" + " 数据库新查的用户信息: " + JsonUtils.toJson(UserOptHelper.getInstance().getUserInfo()));
        setCompletePercent(UserOptHelper.getInstance().getUserInfo());
    }

    private void setCompletePercent(UserInfoNew userInfo) {
        // Returns early with no user. It also returns when tvMineName is null, which is the state
        // after ButterKnife unbinds, so a callback that arrives after the view is destroyed
        // changes nothing.
        if (userInfo == null) return;
        //是否是游客身份
        isAudience = UserHelper.getInstance().isAudience();
        if (tvMineName == null) return;
        // Limits the name to half the measured width of the row it shares with the post. For
        // example, a 600px row limits it to 300px.
        tvMineName.setMaxWidth(ll_name_post.getMeasuredWidth() / 2);
        tvMineCompany.setText(userInfo.getCorporateName());
        tvMineName.setText(userInfo.getName());
        tvMineGrade.setText(userInfo.getPost());

        // The avatar is loaded, cropped to a circle, only when a head-image URL exists; otherwise
        // the view keeps its current image.
        if (!TextUtils.isEmpty(userInfo.getHeadImage())) {
            DrawableTypeRequest<String> request = Glide.with(getContext()).load(userInfo.getHeadImage());
            request.transform(new GlideCircleTransform(mContext));
            request.into(ivMineAvatar);
        }

        tvMineUserType.setText(isAudience ? userTypeVisitor : userTypeExhibitor);
        // The voucher row shows only when the user's language type is cn in any letter case, such
        // as CN or cn.
        mine_voucher.setVisibility(userInfo.getLanguageType().toUpperCase().equals("cn".toUpperCase()) ? View.VISIBLE : View.GONE);
        setItemVisibility();
    }

    private void initConfig() {
        // Empties the linear function container; the grid below shows the configured functions
        // instead.
        layoutManager.removeAllViews();
        // An anonymous subclass, because the adapter's constructor is protected.
        mManagedapter = new MineFuncAdapter() {
        };
        mRecyclerFunc.setLayoutManager(new GridLayoutManager(mContext, 4));
        mRecyclerFunc.setAdapter(mManagedapter);
        mManagedapter.setNewData(ConfigHolder.getConfig().getMineFunctions());
        // A tapped cell is routed by AppRouter using the entry at that position.
        mManagedapter.setOnItemClickListener((adapter, view, position) -> AppRouter.openFunction(mContext, mManagedapter.getItem(position)));
    }

    /**
     * Inflates one row for a function into layoutManager, with its title, its icon from a URL and
     * a click routed through AppRouter. A null model adds nothing.
     */
    private void addFuncView(int index, MineFunctionModel mineFunctionModel) {
        if (mineFunctionModel == null) return;
        // Inflated without a parent, so the layout params are set explicitly below.
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.view_mine_manager_sub, null);
        LinearLayout.LayoutParams layoutParams;
        iv_sub_manager = view.findViewById(R.id.iv_sub_manager);
        tv_name_sub_manager = view.findViewById(R.id.tv_name_sub_manager);
        tv_name_sub_manager.setText(mineFunctionModel.getTitle());

        DrawableTypeRequest<String> request = Glide.with(mContext).load(mineFunctionModel.getIconUrl());
        request.placeholder(R.drawable.icon_user_circle_placeholder);
        request.centerCrop();
        request.error(R.drawable.icon_user_circle_placeholder);
        request.into(iv_sub_manager);
        // Rows at index 3 and above get match-parent width with weight 1. Rows at index 0 to 2
        // keep their own width, with 32dp margins on both sides.
        if (index > 2) {
            layoutParams = new AutoLinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            layoutParams.weight = 1;
        } else {
            layoutParams = new AutoLinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            layoutParams.leftMargin = DensityUtil.dip2px(getActivity(), 32);
            layoutParams.rightMargin = DensityUtil.dip2px(getActivity(), 32);
        }
        view.setLayoutParams(layoutParams);
        layoutManager.addView(view);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppRouter.openFunction(mContext, mineFunctionModel);
            }
        });
    }

    private void setItemVisibility() {
        // Hides the business-circle row and its divider for visitors and shows them for everyone
        // else.
        int visible = isAudience ? View.GONE : View.VISIBLE;
        rl_mine_business_circle.setVisibility(visible);
        tv_mine_business_circle_line.setVisibility(visible);
    }

    @Override
    public void showGuideStatus(boolean show) {
    }

    private void showGuideHintView() {
        mPresenter.showGuideHint(mContext);
    }

    @Override
    public void initData() {

    }

    private void initPresenter() {
        mPresenter = new MinePresenterImpl(this);
    }

    /**
     * Must run after initPresenter. It starts the data load, listens for user-info updates until
     * onDestroyView, and creates the statistics helper for the page named me.
     */
    private void initNewData() {
        mPresenter.loadMineData();
        AppBroadcastHelper.getInstance().register(mContext, mReceiver, "com.user.info.update");
        mStatHelper = new PageStatHelper("me");
    }

    private void showNoDisplayQrDialog() {
        new EFTipsDialog().showTips(mContext, R.string.dialog_qr_no_display_content);
    }
}
