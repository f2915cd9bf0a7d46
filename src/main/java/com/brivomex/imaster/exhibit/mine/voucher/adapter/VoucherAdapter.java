/*
 * Binds voucher cards (CardListData) into card_write_adapter rows for BaseQuickAdapter. The
 * constructor reads the user's role and the localized labels and colours once. convert then fills
 * each row in steps: the effective date, then a giver line chosen by role and give source. Next
 * come the status label, the count and the button visibility, chosen by card state. Last come a
 * background and accent colour chosen by item type. Taps on the transfer, use and usage-record
 * views are registered as child clicks for the hosting screen to handle.
 */
package com.brivomex.imaster.exhibit.mine.voucher.adapter;

import android.graphics.Color;
import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brivomex.fashionshow.publicexhibitor.fabric.R;
import com.brivomex.imaster.baselib.BaseApp;
import com.brivomex.imaster.exhibit.data.UserHelper;
import com.brivomex.imaster.exhibit.model.response.CardListData;
import com.brivomex.imaster.exhibit.utils.DateFormatUtil;

public class VoucherAdapter extends BaseQuickAdapter<CardListData, BaseViewHolder> {

    /**
     * Read once at construction, so rows bound later do not see a role change until the adapter is
     * recreated.
     */
    private boolean audience = false;
    private String immediateUseText;
    private String expiredText;
    private String beenUsedText;
    private String toBeUsedText;
    private String sponsorPresentText; // 主办方赠送
    private String presentText; // 赠送
    /**
     * greenColor marks a usable card; grayColor marks used, expired and not-yet-usable cards.
     */
    private int greenColor;
    private int grayColor;

    public VoucherAdapter() {
        super(R.layout.card_write_adapter);

        audience = UserHelper.getInstance().isAudience();
        immediateUseText = BaseApp.getAppContext().getResources().getString(R.string.immediate_use);
        expiredText = BaseApp.getAppContext().getResources().getString(R.string.expired);
        beenUsedText = BaseApp.getAppContext().getResources().getString(R.string.been_used);
        toBeUsedText = BaseApp.getAppContext().getResources().getString(R.string.to_be_used);
        BaseApp.getAppContext().getResources().getString(R.string.given_to);
        BaseApp.getAppContext().getResources().getString(R.string.to_receive);
        BaseApp.getAppContext().getResources().getString(R.string.Have_to_receive);
        sponsorPresentText = BaseApp.getAppContext().getResources().getString(R.string.sponsor_present);
        BaseApp.getAppContext().getResources().getString(R.string.unusable);
        presentText = BaseApp.getAppContext().getResources().getString(R.string.present);
        greenColor = BaseApp.getAppContext().getResources().getColor(R.color.color_27dace);
        grayColor = BaseApp.getAppContext().getResources().getColor(R.color.colorc7c7c7);
    }

    @Override
    protected void convert(BaseViewHolder helper, CardListData item) {
        // The effective date must be a numeric timestamp string; a null or non-numeric value makes
        // Long.parseLong throw and stops the bind.
        helper.setText(R.id.tv_immediate_use_date, DateFormatUtil.formatDate(Long.parseLong(item.getCardEffectiveDate())));

        int giveSource = item.getGiveSource();
        // Audience users see who gave the card: the organiser label when giveSource is 1,
        // otherwise the giver's name plus the present label, or blank when no giver name is set.
        // Other users always see the organiser label.
        if (audience) {
            String sourceUser = item.getSourceUser();
            if (giveSource == 1) {
                // 主办方赠送
                helper.setText(R.id.tv_company_card_write, sponsorPresentText);
            } else {
                // 客商赠送
                if (!TextUtils.isEmpty(sourceUser)) {
                    // Example: source user "ABC" shows as "ABC" followed directly by presentText,
                    // with no separator added.
                    helper.setText(R.id.tv_company_card_write, item.getSourceUser() + presentText);
                } else {
                    // Cleared on purpose, so a recycled row does not keep a previous card's giver
                    // text.
                    helper.setText(R.id.tv_company_card_write, "");
                }
            }
        } else {
            // 主办方赠送
            helper.setText(R.id.tv_company_card_write, sponsorPresentText);

        }

        // 判断卡状态
        /*2：已使用 3：已过期 4：未使用*/
        if (item.getCardState() == 1) {
            // 立即使用
            helper.setText(R.id.tv_immediate_use, immediateUseText)
                    .setTextColor(R.id.tv_immediate_use, greenColor)
                    .setTextColor(R.id.tv_immediate_use_date, greenColor)
                    .setTextColor(R.id.given_transfer, greenColor)
                    .setText(R.id.tv_count, "1")
                    .setGone(R.id.use_recorded, false);
            // Only exhibitors see the transfer button on a usable card (setGone's flag is the
            // visibility): they pass on the cards the organiser gave them.
            if (audience) {
                helper.setGone(R.id.given_transfer, false);
            } else {
                helper.setGone(R.id.given_transfer, true);
            }
            // Registers child clicks, so the adapter's item-child-click listener receives taps on
            // the transfer and use views. Only state 1 registers these two.
            helper.addOnClickListener(R.id.given_transfer)
                    .addOnClickListener(R.id.tv_immediate_use);

        } else if (item.getCardState() == 2) {
            // 已使用
            helper.setText(R.id.tv_immediate_use, beenUsedText)
                    .setTextColor(R.id.tv_immediate_use, grayColor)
                    .setTextColor(R.id.tv_immediate_use_date, grayColor)
                    .setText(R.id.tv_count, "0");
            // A used card hides the transfer button and shows the usage-record view, which is the
            // only view made clickable in this state.
            helper.setGone(R.id.given_transfer, false).setGone(R.id.use_recorded, true).addOnClickListener(R.id.use_recorded);
        } else if (item.getCardState() == 3) {
            // 已过期
            helper.setText(R.id.tv_immediate_use, expiredText)
                    .setTextColor(R.id.tv_immediate_use, grayColor)
                    .setTextColor(R.id.tv_immediate_use_date, grayColor)
                    .setText(R.id.tv_count, "0");
            // Expired cards hide both the transfer button and the usage-record view and register
            // no clicks.
            helper.setGone(R.id.given_transfer, false).setGone(R.id.use_recorded, false);
        } else if (item.getCardState() == 4) {
            // 未使用
            helper.setText(R.id.tv_immediate_use, toBeUsedText)
                    .setTextColor(R.id.tv_immediate_use, grayColor)
                    .setTextColor(R.id.tv_immediate_use_date, grayColor)
                    .setTextColor(R.id.given_transfer, grayColor)
                    .setText(R.id.tv_count, "1");
            // State 4 uses the same transfer-button rule as state 1 (shown for non-audience
            // users), but in gray, and registers no click on it.
            if (audience) {
                helper.setGone(R.id.given_transfer, false);
            } else {
                helper.setGone(R.id.given_transfer, true);
            }
            // Hidden here because a recycled row may come from a used card where it was shown. A
            // state outside 1 to 4 sets none of these views, leaving a recycled row's previous
            // label, count and visibility.
            helper.setGone(R.id.use_recorded, false);
        }


        // Runs after the state colours, so for item types 0 to 2 the date colour set by the card
        // state is overwritten by the type's accent. The state colour stays only for other types.
        if (item.getItemtype() == 0) {
            helper.setBackgroundRes(R.id.im_card_write, R.drawable.icon_card_write_xone)
                    .setTextColor(R.id.tv_en_card_write_title, Color.parseColor("#00133A"))
                    .setTextColor(R.id.tv_immediate_use_date, Color.parseColor("#00133A"));
        } else if (item.getItemtype() == 1) {
            helper.setBackgroundRes(R.id.im_card_write, R.drawable.icon_card_write_xtwo)
                    .setTextColor(R.id.tv_en_card_write_title, Color.parseColor("#2C893A"))
                    .setTextColor(R.id.tv_immediate_use_date, Color.parseColor("#2C893A"));
        } else if (item.getItemtype() == 2) {
            helper.setBackgroundRes(R.id.im_card_write, R.drawable.icon_card_write_xthree)
                    .setTextColor(R.id.tv_en_card_write_title, Color.parseColor("#E72410"))
                    .setTextColor(R.id.tv_immediate_use_date, Color.parseColor("#E72410"));
        }
    }
}
