/*
 * Shows a live room screen for the anchor, filled from the intent's room title, cover picture and
 * LIVE_ID. Through TCPlayOrAnchorPresenter it logs the live's start when created and its end on a
 * back press. Each successful log sets the info text and sends an app broadcast, and each error
 * from the presenter is shown as a toast.
 */
package com.brivomex.imaster.exhibit.tlive.qcloud.xiaozhibo.anchor;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.brivomex.fashionshow.publicexhibitor.fabric.R;
import com.brivomex.imaster.exhibit.base.EFBaseActivity;
import com.brivomex.imaster.exhibit.data.UserHelper;
import com.brivomex.imaster.exhibit.tlive.qcloud.xiaozhibo.main.videolist.TCPlayOrAnchorContract;
import com.brivomex.imaster.exhibit.tlive.qcloud.xiaozhibo.main.videolist.presenter.TCPlayOrAnchorPresenter;
import com.brivomex.imaster.exhibit.utils.AppConfig;
import com.brivomex.imaster.exhibit.utils.broadcast.AppBroadcastHelper;
import com.bumptech.glide.Glide;

/**
 * Stand-in for the streaming SDK's pusher screen: it shows the live's cover and push address and
 * logs the anchor's start and end of the live (watch type 1, state 1 start, 2 end); once logged, the home
 * tab's live button reloads.
 */
public class TCCameraAnchorActivity extends EFBaseActivity implements TCPlayOrAnchorContract.TCAnchorView {
    private TCPlayOrAnchorPresenter mPresenter;
    private TextView mInfoView;
    private String mLiveId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tc_live_room);
        initToolbar(com.hyphenate.easeui.R.drawable.back, getIntent().getStringExtra("room_title"), true);
        mLiveId = getIntent().getStringExtra("LIVE_ID");
        // A missing or failing cover URL falls back to the picker library's none_data image; the
        // picture is center-cropped into the cover view.
        Glide.with(this).load(getIntent().getStringExtra("cover_pic")).error(com.lzy.imagepicker.R.drawable.none_data)
                .centerCrop().into((ImageView) findViewById(R.id.iv_live_room_cover));
        ((TextView) findViewById(R.id.tv_live_room_stream)).setText(getString(R.string.live_pushing, AppConfig.ConfigStrings.pushUrl));
        mInfoView = findViewById(R.id.tv_live_room_info);
        // The like and card buttons are hidden, so the thumb-up and card callbacks below have
        // nothing to update.
        findViewById(R.id.btn_live_like).setVisibility(View.GONE);
        findViewById(R.id.btn_live_card).setVisibility(View.GONE);
        mPresenter = new TCPlayOrAnchorPresenter(this);
        mPresenter.watchLog(mLiveId, userAccountId(), "1", "1");
    }

    private static String userAccountId() {
        // getUserInfo must not be null here, or this throws a NullPointerException in onCreate or
        // onBackPressed.
        return UserHelper.getInstance().getUserInfo().getUserAccountId();
    }

    @Override
    public void onBackPressed() {
        // Only a back press logs the end. The call comes before super, which finishes the screen.
        mPresenter.watchLog(mLiveId, userAccountId(), "2", "1");
        super.onBackPressed();
    }

    @Override
    public void watchLogSuccess(Boolean result) {
        // Runs for the end log as well as the start, so a successful end log also sends the
        // broadcast.
        mInfoView.setText(R.string.live_living_);
        AppBroadcastHelper.getInstance().send(this, "com.liveicon.visibility.update");
    }

    @Override
    public void watchLogError(String message) {
        showToast(message);
    }

    @Override
    public void addVisitingCardSuccess(Boolean result) {
    }

    @Override
    public void addVisitingCardError(String message) {
        showToast(message);
    }

    @Override
    public void thumbUpSuccess(Boolean result) {
    }

    @Override
    public void thumbUpError(String message) {
        showToast(message);
    }
}
