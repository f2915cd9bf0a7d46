/*
 * Binds CardListData items into transfer-record rows through BaseQuickAdapter's convert callback.
 * Each row shows the formatted share date, the tag, the name, the unusable label and a count. It
 * then picks one of three backgrounds and accent colours from the item type. The label is read
 * from resources once in the constructor and reused for every row.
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

public class TransferRecordAdapter extends BaseQuickAdapter<CardListData, BaseViewHolder> {

    public TransferRecordAdapter() {
        // Every row inflates item_transfer_record_layout, and convert fills its views by id.
        super(R.layout.item_transfer_record_layout);

        UserHelper.getInstance().isAudience();
        BaseApp.getAppContext().getResources().getString(R.string.immediate_use);
        BaseApp.getAppContext().getResources().getString(R.string.expired);
        BaseApp.getAppContext().getResources().getString(R.string.been_used);
        BaseApp.getAppContext().getResources().getString(R.string.to_be_used);
        BaseApp.getAppContext().getResources().getString(R.string.given_to);
        BaseApp.getAppContext().getResources().getString(R.string.to_receive);
        BaseApp.getAppContext().getResources().getString(R.string.Have_to_receive);
        BaseApp.getAppContext().getResources().getString(R.string.sponsor_present);
        // Read once here, so each bind reuses the same localized text instead of looking it up per
        // row.
        unusableText = BaseApp.getAppContext().getResources().getString(R.string.unusable);
        BaseApp.getAppContext().getResources().getColor(R.color.color_27dace);
        BaseApp.getAppContext().getResources().getColor(R.color.colorc7c7c7);
    }

    @Override
    protected void convert(BaseViewHolder helper, CardListData item) {
        // The count view always shows this value, so every record row displays 0. An empty share
        // date shows as blank text; otherwise it must be a numeric timestamp string, because
        // Long.parseLong throws on anything else.
        int itemNumber = 0;
        // 客商共用View
        helper.setText(R.id.tv_immediate_use_date, !TextUtils.isEmpty(item.getShareDate()) ? DateFormatUtil.formatDate(Long.parseLong(item.getShareDate())) : "")
                .setText(R.id.tv_transfer_account, item.getTag())
                .setText(R.id.tv_transfer_name, item.getName())
                .setText(R.id.tv_immediate_use, unusableText)
                .setText(R.id.tv_count, String.valueOf(itemNumber));
        // Item types 0, 1 and 2 each pick a card background and one colour for the title, count
        // and date. Any other type sets none of these, so a recycled row keeps whatever background
        // and colours it last had.
        if (item.getItemtype() == 0) {
            helper.setBackgroundRes(R.id.im_card_write, R.drawable.icon_card_write_xone)
                    .setTextColor(R.id.tv_en_card_write_title, Color.parseColor("#00133A"))
                    .setTextColor(R.id.tv_count, Color.parseColor("#00133A"))
                    .setTextColor(R.id.tv_immediate_use_date, Color.parseColor("#00133A"));
        } else if (item.getItemtype() == 1) {
            helper.setBackgroundRes(R.id.im_card_write, R.drawable.icon_card_write_xtwo)
                    .setTextColor(R.id.tv_en_card_write_title, Color.parseColor("#2C893A"))
                    .setTextColor(R.id.tv_count, Color.parseColor("#2C893A"))
                    .setTextColor(R.id.tv_immediate_use_date, Color.parseColor("#2C893A"));
        } else if (item.getItemtype() == 2) {
            helper.setBackgroundRes(R.id.im_card_write, R.drawable.icon_card_write_xthree)
                    .setTextColor(R.id.tv_en_card_write_title, Color.parseColor("#E72410"))
                    .setTextColor(R.id.tv_count, Color.parseColor("#E72410"))
                    .setTextColor(R.id.tv_immediate_use_date, Color.parseColor("#E72410"));
        }

    }

    /**
     * Set once in the constructor and read by every convert call.
     */
    private String unusableText;
}
