/*
 * Shows one invitation notice loaded by id, lets the user accept or decline it while it is
 * pending, and opens a customer-service chat. onCreate binds views and reads the extras, and only
 * if an id is present does it set up the toolbar and ask the presenter to load the notice. The
 * presenter answers through the NoticeView callbacks. showNoticeDetail fills the time, the content
 * and the status area. After a successful accept or decline, onHandleSuccess reloads the notice so
 * the status area is redrawn from the new state. businessId and customerService come from the
 * loaded notice and are read later by the click handlers.
 */
package com.brivomex.imaster.exhibit.message.notification.view.activity;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.DrawableRes;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.BindString;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.brivomex.fashionshow.publicexhibitor.fabric.R;
import com.brivomex.imaster.baselib.utils.ClickUtil;
import com.brivomex.imaster.baselib.utils.NetworkUtils;
import com.brivomex.imaster.exhibit.base.EFBaseActivity;
import com.brivomex.imaster.exhibit.common.callback.ConversationHost;
import com.brivomex.imaster.exhibit.common.launcher.ConversationLauncher;
import com.brivomex.imaster.exhibit.data.EFDBHelper;
import com.brivomex.imaster.exhibit.data.LocalHelper;
import com.brivomex.imaster.exhibit.model.response.CustomerServiceResponse;
import com.brivomex.imaster.exhibit.model.response.NoticeDetailResponse;
import com.brivomex.imaster.exhibit.module.notice.NoticePresenter;
import com.brivomex.imaster.exhibit.module.notice.NoticeView;
import com.brivomex.imaster.exhibit.module.notice.impl.NoticePresenterImpl;
import com.brivomex.imaster.exhibit.splash.view.SplashActivity;
import com.brivomex.imaster.exhibit.utils.CameraUtils;
import com.brivomex.imaster.exhibit.utils.DateFormatUtil;
import com.brivomex.imaster.exhibit.utils.broadcast.AppBroadcastHelper;
import com.brivomex.imaster.exhibit.widget.dialog.EFConfirmDialog;
import com.brivomex.imaster.moblib.ChatManager;
import com.brivomex.imaster.moblib.ui.ChatActivity;
import com.zhy.autolayout.AutoFrameLayout;

import java.util.Date;

public class NotifyInviteDetailActivity extends EFBaseActivity implements ConversationHost, NoticeView {

    @BindView(R.id.message_tv_notify_detail_content)
    TextView mTextContent;
    @BindView(R.id.message_tv_notify_detail_time)
    TextView mTextTime;
    @BindView(R.id.fl_notice_invite_status)
    AutoFrameLayout mFrameStatus;

    @BindString(R.string.notify_detail_title)
    String mTitleName;
    @BindString(R.string.notify_todo_detail_had_confirmed)
    String mStrConfirmed;
    @BindString(R.string.notify_todo_detail_had_declined)
    String mStrDeclined;
    @BindString(R.string.dialog_loding)
    String mStrLoading;
    @BindString(com.lzy.imagepicker.R.string.base_handle_success)
    String mTipHandleSuccess;

    /**
     * Set from the loaded notice only when its type is INVITE, and null until then; the accept
     * handler returns early while it is empty.
     */
    private String businessId = null;
    Unbinder unbinder;
    private String notifyId;
    /**
     * Defaults to true when the extra is absent, and is cleared after the first detail display so
     * the list-update broadcast goes out at most once per activity instance.
     */
    private boolean unread;
    private NoticePresenter presenter;
    private TextView confirmText;
    TextView agreeButton;

    /**
     * Contact taken from the most recent loaded notice; while it is null, onViewClicked falls back
     * to the locally stored customer-service data.
     */
    private CustomerServiceResponse customerService = null;

    /**
     * When this activity is the only one in its task, the splash screen is started first so that
     * closing it does not leave the app with no screen; finish runs in both cases.
     */
    private void exitPage() {
        if (isTaskRoot()) {
            startActivity(new Intent(this, SplashActivity.class));
        }
        this.finish();
    }

    /**
     * Needs notifyId already read by obtainIntent, and creates the presenter here, so every later
     * presenter call depends on this method having run. Without a connection the load is skipped
     * and a retry view is shown instead.
     */
    private void initPage() {
        initToolbar(com.hyphenate.easeui.R.drawable.back, "", true).setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                exitPage();
            }
        });
        initSubTitleName(mTitleName);

        presenter = new NoticePresenterImpl(this);
        if (NetworkUtils.isConnected(this)) {
            showLoadingView();
            presenter.loadNotice(notifyId);
        } else {
            showNetError();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The hardware back key goes through exitPage like the toolbar arrow does; returning true
        // stops the default finish.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            exitPage();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    private void showNetError() {
        // Connectivity is checked again on each retry tap; if the device is still offline, only a
        // toast is shown and the retry view stays.
        showNetErrorView(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NetworkUtils.isConnected(NotifyInviteDetailActivity.this)) {
                    showLoadingView();
                    presenter.loadNotice(notifyId);
                } else {
                    showToast(getResources().getString(R.string.toast_nouse));
                }
            }
        });
    }

    /**
     * Clears the status frame before inflating the two-button layout, so repeated loads do not
     * stack layouts. Declining sends verifyInvite(businessId, false) at once, with no confirmation
     * and no empty-id check. Accepting needs a non-empty businessId and a confirm dialog that
     * repeats the notice text, and then sends true. Both results come back through onHandleFailed
     * or onHandleSuccess, which close the progress dialog.
     */
    private void showInviteActions() {
        mFrameStatus.removeAllViews();
        View view = LayoutInflater.from(this).inflate(R.layout.view_notice_detail_status_two, null);
        mFrameStatus.addView(view);

        agreeButton = view.findViewById(R.id.tv_notice_detail_agree);
        TextView refuseButton = view.findViewById(R.id.tv_notice_detail_refuse);
        refuseButton.setOnClickListener(v -> {
            startProgressDialog(mStrLoading);
            presenter.verifyInvite(businessId, false);
        });

        agreeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //确认参会，状态为 true
                if (TextUtils.isEmpty(businessId)) {
                    return;
                }
                final EFConfirmDialog dialog = new EFConfirmDialog(NotifyInviteDetailActivity.this);
                dialog.setTitle(getResources().getString(R.string.notify_dialog_invite_title));
                dialog.setContent(mTextContent.getText().toString());
                dialog.show();
                dialog.setConfirmListener(new EFConfirmDialog.OnDialogClickListener() {
                    @Override
                    public void onItemClick(View v) {
                        // The confirm dialog is closed before the progress dialog opens and the
                        // request is sent, so the two dialogs never show at once.
                        dialog.dimiss();
                        startProgressDialog(mStrLoading);
                        presenter.verifyInvite(businessId, true);
                    }
                });
            }
        });
    }

    private void obtainIntent() {
        // finish does not stop onCreate from continuing, which is why onCreate checks notifyId
        // again before it calls initPage.
        unread = getIntent().getBooleanExtra("isUnRead", true);
        notifyId = getIntent().getStringExtra("id");
        if (notifyId == null) {
            exitPage();
        }
    }

    /**
     * The extra keys "id" and "isUnRead" must match the ones obtainIntent reads.
     */
    public static void start(Context context, String id, boolean unread) {
        Intent intent = new Intent(context, NotifyInviteDetailActivity.class);
        intent.putExtra("id", id);
        intent.putExtra("isUnRead", unread);
        context.startActivity(intent);
    }

    @Override
    public void showNoticeDetail(NoticeDetailResponse detailResponse) {
        // The empty or loading view is hidden even for a null response, which then returns and
        // leaves every field and view as it was.
        hiddenEmptyView();
        if (detailResponse == null) {
            return;
        }
        long tempTime;
        String dataTime = detailResponse.getCreateTime();

        customerService = detailResponse.getEasemob();

        // createTime is parsed as epoch milliseconds held in a string; an empty or non-numeric
        // value such as "abc" falls back to the current time, so a time is always shown.
        if (TextUtils.isEmpty(dataTime)) {
            tempTime = new Date().getTime();
        } else {
            try {
                tempTime = Long.valueOf(dataTime);
            } catch (NumberFormatException exception) {
                tempTime = new Date().getTime();
            }
        }

        mTextTime.setText(DateFormatUtil.format(tempTime, "yyyy.MM.dd HH:mm"));

        mTextContent.setText(detailResponse.getContent());

        //邀请详情 根据verifyState不同（PENDING状态或者APPROVE或DISAPPROVE展示不同的）
        if (!TextUtils.isEmpty(detailResponse.getNoticeType())) {
            if (detailResponse.getNoticeType().equals("INVITE")) {
                String state = detailResponse.getVerifyState();
                businessId = detailResponse.getBusinessId();
                if (!TextUtils.isEmpty(state)) {
                    if (TextUtils.equals(state, "PENDING")) {
                        showInviteActions();
                    } else if (TextUtils.equals(state, "APPROVE")) {
                        showStatusView(R.drawable.fq_yqr_icon, mStrConfirmed);
                    } else if (TextUtils.equals(state, "DISAPPROVE")) {
                        showStatusView(R.drawable.fq_bjj_icon, mStrDeclined);
                    }
                }
            }
        }

        // Two update actions are sent so that screens listening for them can refresh now that this
        // notice has been displayed.
        if (unread) {
            unread = false;
            AppBroadcastHelper.getInstance().sendUpdateBroadcast(this,
                    "com.message.list.update", "com.notify.list.update");
        }
    }

    /**
     * 联系客服
     */
    @OnClick(R.id.tv_call_customer_service)
    public void onViewClicked() {
        // The contact is chosen in this order: customerService from the notice, then the locally
        // stored data, then ConversationLauncher when neither is available or the account is
        // empty. Otherwise the conversation is saved, the account is subscribed and the chat
        // opens. Any exception is caught and printed, so a failure here does not crash the screen.
        if (ClickUtil.isFastClick()) {       // 连续点击视为无效操作
            return;
        }
        if (CameraUtils.isLimited(this)) {
            return;
        }
        try {
            String easemobAccount;
            String name;
            String headPortrait;

            if (customerService != null) {
                easemobAccount = customerService.getEasemobAccount();
                name = customerService.getName();
                headPortrait = customerService.getHeadPortrait();
            } else {
                CustomerServiceResponse customerData = LocalHelper.getCustomerServiceData();   // 本地存储的客服信息
                if (customerData == null) {
                    (new ConversationLauncher(this)).launch();
                    return;
                } else {
                    easemobAccount = customerData.getEasemobAccount();
                    name = customerData.getName();
                    headPortrait = customerData.getHeadPortrait();
                }
            }

            if (TextUtils.isEmpty(easemobAccount)) {                     // 无环信号
                (new ConversationLauncher(this)).launch();
                return;
            }
            // 与客服开始聊天
            EFDBHelper.updateOrInsertIMConversation(headPortrait, name, easemobAccount);         // 推入DB
            // Only the subscription uses the lower-cased account; the database row and
            // ChatActivity receive it as given.
            ChatManager.getInstance().subscribe(new String[]{easemobAccount.toLowerCase()});     // 订阅该环信号的消息
            ChatActivity.start(this, easemobAccount, name);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_notify_invite_detail);
        // Binding has to come before obtainIntent and initPage, because initPage reads mTitleName
        // and the views that the later callbacks fill.
        unbinder = ButterKnife.bind(this);
        obtainIntent();
        if (notifyId != null) initPage();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Runs once per instance; a second unbind on the same binding throws.
        unbinder.unbind();
    }

    @Override
    public void onLoadNoticeFailed(String msg) {
        // The message is ignored, and the retry view reloads the same notifyId.
        showNetError();
    }

    @Override
    public void onHandleFailed(String erroMsg) {
        stopProgressDialog();
        showToast(erroMsg);
    }

    @Override
    public void onHandleSuccess() {
        stopProgressDialog();
        showToast(mTipHandleSuccess);
        // Reloads the notice so showNoticeDetail redraws the status from the server; no loading
        // view is shown for this reload.
        presenter.loadNotice(notifyId);
    }

    /**
     * 展示处理状态
     *
     * @param status
     */
    private void showStatusView(@DrawableRes int icon, String status) {
        // An icon of 0 means text only. setBounds is needed because setCompoundDrawables draws
        // with the bounds as given, and without them the icon has zero size.
        mFrameStatus.removeAllViews();
        View view = LayoutInflater.from(this).inflate(R.layout.view_notice_detail_status_one, null);
        mFrameStatus.addView(view);
        confirmText = view.findViewById(R.id.message_tv_notify_detail_confirm);
        confirmText.setText(status);

        if (icon != 0) {
            Resources resources = getResources();
            Drawable leftDrawable = resources.getDrawable(icon);
            leftDrawable.setBounds(0, 0, leftDrawable.getIntrinsicWidth(), leftDrawable.getIntrinsicHeight());
            //进行赋值
            confirmText.setCompoundDrawables(leftDrawable, null, null, null);
        }
    }


    @Override
    public void onCallCenterAccountFailed(String message) {
        showToast(message);
    }

    @Override
    public void onCallCenterAccountLoadSuccess(CustomerServiceResponse account) {

        // A null account is ignored silently, with no toast.
        if (account == null)
            return;

        startChat(account.getEasemobAccount(), account.getName(), account.getHeadPortrait());

    }

    /**
     * Same steps as the tail of onViewClicked. In this code it is reached only from
     * onCallCenterAccountLoadSuccess, and a null account string would throw at toLowerCase.
     */
    private void startChat(String easemobAccount, String name, String headPortrait) {
        EFDBHelper.updateOrInsertIMConversation(headPortrait, name, easemobAccount);
        ChatManager.getInstance().subscribe(new String[]{easemobAccount.toLowerCase()});
        ChatActivity.start(this, easemobAccount, name);
    }
}
