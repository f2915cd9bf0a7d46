/*
 * Screen for redeeming a card code. On confirm, the typed code, stripped of spaces, is sent with
 * the logged-in user's mobile to the AddCardPresenter. onCreate binds the views, creates the
 * presenter and reads the mobile before any click can reach the handler. The presenter answers
 * through onAddSuccess or onAddFailure. Success broadcasts a voucher-list update and closes the
 * screen; failure shows a message and keeps the screen open.
 */
package com.brivomex.imaster.exhibit.mine.voucher.view.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindString;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.brivomex.fashionshow.publicexhibitor.fabric.R;
import com.brivomex.imaster.baselib.utils.ThemeUtils;
import com.brivomex.imaster.exhibit.base.App;
import com.brivomex.imaster.exhibit.base.EFBaseActivity;
import com.brivomex.imaster.exhibit.data.UserHelper;
import com.brivomex.imaster.exhibit.presenter.voucher.AddCardPresenter;
import com.brivomex.imaster.exhibit.presenter.voucher.AddCardView;
import com.brivomex.imaster.exhibit.presenter.voucher.impl.AddCardPresenterImpl;
import com.brivomex.imaster.exhibit.utils.broadcast.AppBroadcastHelper;
import com.brivomex.imaster.moblib.util.DensityUtil;

public class AddCardTicketActivity extends EFBaseActivity implements AddCardView {

    @BindView(R.id.confirm)
    Button confirm;

    @BindView(R.id.card_ticket)
    EditText cardTicket;

    @BindString(R.string.add_card_ticket)
    String addcardticket;
    @BindString(R.string.exchange_code)
    String exchangecode;
    @BindString(R.string.exhibit_edit_submit_success)
    String mAddSuccessText;
    @BindString(R.string.dialog_loding)
    String mLoadingText;

    private AddCardPresenter presenter;

    /**
     * Read from the user info at creation; if it is empty, it is read again on the next confirm.
     */
    private String mobile;

    @OnClick({R.id.confirm})
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.confirm:
                String inputCode = getInputCode();
                if (TextUtils.isEmpty(inputCode)) {
                    showToast(exchangecode);
                } else {
                    // With no mobile yet, the tap only reads it again and sends nothing, so the
                    // user must tap confirm again to submit.
                    if (TextUtils.isEmpty(mobile)) {
                        loadMobile();
                        return;
                    }
                    // Both presenter callbacks close this dialog, so each addCard call must end in
                    // one of them.
                    startProgressDialog(mLoadingText);
                    presenter.addCard(mobile, inputCode);
                }
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_card_ticket);
        ButterKnife.bind(this);
        initPresenter();
        loadMobile();
        initView();
    }

    @Override
    public void onAddSuccess() {
        stopProgressDialog();
        showToast(mAddSuccessText);
        // Broadcasts the voucher-list update action so any receiver for it can reload the list
        // before this screen finishes.
        AppBroadcastHelper.getInstance().sendBroadcast(this, "com.voucher.list.update");
        finish();
    }

    @Override
    public void onAddFailure(String failure) {
        stopProgressDialog();
        // Falls back to a fixed message when the presenter passes an empty or null reason.
        showToast(TextUtils.isEmpty(failure) ? "添加失败请重试" : failure);
    }


    private String getInputCode() {
        // Example: " AB 12 " becomes "AB12". trim drops outer whitespace, and replace removes
        // inner space characters only, not tabs.
        return cardTicket.getText().toString().trim().replace(" ", "");
    }

    private void loadMobile() {
        // getUserInfo() must not return null here. The mobile itself may be null or empty, which
        // the confirm handler checks.
        mobile = UserHelper.getInstance().getUserInfo().getMobile();
    }


    private void initPresenter() {
        presenter = new AddCardPresenterImpl(this);
    }

    private void initView() {
        // The toolbar's back icon closes the screen without sending anything.
        initToolbar(com.hyphenate.easeui.R.drawable.back, addcardticket, true).setNavigationOnClickListener(v -> finish());
        confirm.setBackground(ThemeUtils.getThemeRoundDrawable(App.getContext(), DensityUtil.dip2px(App.getContext(), 5f)));
    }
}
