/*
 * Screen for giving a voucher card to another account. It reads the card and exhibitor ids from
 * the launching intent and the current user's name. It checks that the typed account is a mobile
 * number or an email, then passes all four values to GivenTransferPresenter. In Chinese language
 * mode, a toolbar address-book action opens ContactActivity, and the number picked there fills the
 * account field through onActivityResult. Success broadcasts a voucher-list update and closes the
 * screen; failure shows the presenter's message and stays open.
 */
package com.brivomex.imaster.exhibit.mine.voucher.view.activity;

import android.content.Intent;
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
import com.brivomex.imaster.baselib.toolbar.RightIconInfo;
import com.brivomex.imaster.baselib.utils.AccountValidator;
import com.brivomex.imaster.baselib.utils.ClickUtil;
import com.brivomex.imaster.baselib.utils.ThemeUtils;
import com.brivomex.imaster.exhibit.base.App;
import com.brivomex.imaster.exhibit.base.EFBaseActivity;
import com.brivomex.imaster.exhibit.data.UserHelper;
import com.brivomex.imaster.exhibit.presenter.voucher.GivenTransferPresenter;
import com.brivomex.imaster.exhibit.presenter.voucher.GivenTransferView;
import com.brivomex.imaster.exhibit.presenter.voucher.impl.GivenTransferPresenterImpl;
import com.brivomex.imaster.exhibit.utils.broadcast.AppBroadcastHelper;
import com.brivomex.imaster.moblib.util.DensityUtil;
import com.liu.languagelib.LanguageUtils;

public class GivenTransferActivity extends EFBaseActivity implements GivenTransferView, View.OnClickListener {

    /**
     * Filled from the launching intent's "cardId" and "exhibitorId" extras in initView; null if
     * the caller left them out.
     */
    private String cardId;
    private String exhibitorId;
    /**
     * The logged-in user's name, sent with each transfer request.
     */
    private String userName;

    @BindView(R.id.confirm)
    Button confirm;

    @BindView(R.id.phone_number)
    EditText phoneNumber;

    @BindString(R.string.toast_given_card_account_input)
    String mHintInputAccountText;
    @BindString(R.string.toast_given_card_account_error)
    String mTipAccountFormatError;
    @BindString(R.string.dialog_loding)
    String mLoading;


    @BindString(R.string.address_book_addition)
    String addressbook;

    @BindString(R.string.given_transfer)
    String giventransfer;
    @BindString(R.string.examples_of_successful)
    String examplesofsuccessful;
    @BindString(R.string.examples_of_failure)
    String examplesoffailure;

    private GivenTransferPresenter presenter;

    /**
     * Serves both as the View.OnClickListener method and as the click binding for the confirm
     * button; it handles confirm only.
     */
    @Override
    @OnClick({R.id.confirm})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.confirm:
                // Ignores the tap when ClickUtil.isFastClick() is true, so a rapid repeat does not
                // submit a second request.
                if (ClickUtil.isFastClick()) {
                    return;
                }
                String inputAccount = getInputAccount();
                // Accepts input that AccountValidator finds to be either a valid mobile or a valid
                // email; otherwise the field is cleared so the user types it again.
                if (!AccountValidator.getInstance().isMobile(inputAccount) && !AccountValidator.getInstance().isEmail(inputAccount)) {
                    showLongToast(mTipAccountFormatError);
                    phoneNumber.setText("");
                } else {
                    // Both presenter callbacks close this dialog.
                    startProgressDialog(mLoading);
                    presenter.transferCard(cardId, exhibitorId, userName, inputAccount);
                }
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_given_transfer);
        ButterKnife.bind(this);
        // setupViews must come after ButterKnife.bind because it styles the bound confirm button;
        // initView then fills the ids before any confirm tap.
        setupViews();
        initPresenter();
        initView();
    }

    @Override
    public void onTransferSuccess() {
        stopProgressDialog();
        showToast(examplesofsuccessful);
        // Sends the same update action as after adding a card, so voucher lists reload after a
        // transfer too.
        AppBroadcastHelper.getInstance().sendBroadcast(this, "com.voucher.list.update");
        finish();
    }

    @Override
    public void onTransferFailure(String failure) {
        stopProgressDialog();
        // The presenter's message is shown as it is, with no fallback text.
        showToast(failure);
    }

    private String getInputAccount() {
        // Example: " 138 0000 " becomes "1380000"; only space characters are removed.
        return phoneNumber.getText().toString().trim().replace(" ", "");
    }

    private void setupViews() {
        initToolbar(com.hyphenate.easeui.R.drawable.back, giventransfer, true).setNavigationOnClickListener(v -> finish());
        // The address-book action is added only in Chinese language mode; in other languages the
        // number must be typed.
        if (isLanguageChinese()) {
            RightIconInfo rightIconInfo = new RightIconInfo();
            rightIconInfo.setText(addressbook);
            rightIconInfo.setOnClickListener(v -> {
                Intent intent = new Intent(this, ContactActivity.class);
                // Request code 1 is matched in onActivityResult.
                startActivityForResult(intent, 1);
            });
            addRightIcon(rightIconInfo);
        }
        confirm.setBackground(ThemeUtils.getThemeRoundDrawable(App.getContext(), DensityUtil.dip2px(App.getContext(), 5f)));
    }

    private void initPresenter() {
        presenter = new GivenTransferPresenterImpl(this);
    }

    private void initView() {
        cardId = getIntent().getStringExtra("cardId");
        exhibitorId = getIntent().getStringExtra("exhibitorId");
        userName = UserHelper.getInstance().getUserInfo().getName();
    }

    public boolean isLanguageChinese() {
        // Compares the app's language type from LanguageUtils with its CHINESE constant.
        int currentLanguage = LanguageUtils.getLanguageType(this);
        return currentLanguage == LanguageUtils.CHINESE;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Accepts only request 1 with ContactActivity's result code 2. Leaving that screen with
        // back sets no result data, and an empty number leaves the field unchanged.
        if (requestCode == 1 && resultCode == 2 && data != null) {
            String phone = data.getStringExtra("result");
            if (!TextUtils.isEmpty(phone)) {
                phoneNumber.setText(phone);
            }
        }
    }
}
