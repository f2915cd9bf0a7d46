/*
 * Binds one live to a row: its cover, name, date and time, state text and want-see button. The
 * button's click goes to the item-child listener set by the list screen, which records the
 * want-see.
 */
package com.brivomex.imaster.exhibit.tlive.qcloud.xiaozhibo.main.videolist.adapter;

import android.widget.ImageView;

import com.brivomex.fashionshow.publicexhibitor.fabric.R;
import com.brivomex.imaster.exhibit.model.response.LiveDetailResponse;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

/**
 * A row of the live lists: cover, name, time, state; an announced live offers want-see.
 */
public class TCLiveListAdapter extends BaseQuickAdapter<LiveDetailResponse, BaseViewHolder> {

    public TCLiveListAdapter() {
        super(R.layout.item_tc_live);
    }

    @Override
    protected void convert(BaseViewHolder helper, LiveDetailResponse item) {
        // State codes: 1 announced, 2 running; any other value shows as ended.
        int state = item.getLiveState();
        helper.setText(R.id.tv_live_item_title, item.getLiveName())
                .setText(R.id.tv_live_item_time, item.getMonthDay() + " " + item.getDayTime())
                .setText(R.id.tv_live_item_state, mContext.getString(state == 1 ? R.string.live_unplay_ : state == 2 ? R.string.live_living_ : R.string.live_ended))
                .setText(R.id.tv_live_item_want, mContext.getString(item.getWantLive() == 1 ? R.string.live_wanted : R.string.live_want_see))
                .setGone(R.id.tv_live_item_want, state == 1)
                .addOnClickListener(R.id.tv_live_item_want);
        // Selected when wanted (1), so the button can style itself; it is reset on each bind
        // because rows are reused.
        helper.getView(R.id.tv_live_item_want).setSelected(item.getWantLive() == 1);
        Glide.with(mContext).load(item.getLiveImgUrl()).placeholder(com.lzy.imagepicker.R.drawable.none_data)
                .error(com.lzy.imagepicker.R.drawable.none_data).centerCrop().into((ImageView) helper.getView(R.id.iv_live_item_cover));
    }
}
