/*
 * Builds a viewer's screen for one live from the launching intent's extras, then hands the like,
 * card and watch-log actions to a TCPlayOrAnchorPresenter, which answers through the
 * TCAudienceView callbacks below. The like count lives only in this activity: it starts from the
 * heart_count extra, and only a like success raises it and redraws the info line. An enter log
 * goes out as the last step of onCreate and a leave log on back press, each sent for the signed-in
 * account.
 */
package com.brivomex.imaster.exhibit.tlive.qcloud.xiaozhibo.audience;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import com.brivomex.fashionshow.publicexhibitor.fabric.R;
import com.brivomex.imaster.exhibit.base.EFBaseActivity;
import com.brivomex.imaster.exhibit.data.UserHelper;
import com.brivomex.imaster.exhibit.tlive.qcloud.xiaozhibo.main.videolist.TCPlayOrAnchorContract;
import com.brivomex.imaster.exhibit.tlive.qcloud.xiaozhibo.main.videolist.presenter.TCPlayOrAnchorPresenter;
import com.bumptech.glide.Glide;

/**
 * Stand-in for the streaming SDK's player screen: it shows the live's cover, play address, likes
 * and watchers; the viewer likes the live, adds the anchor's card, and the entry and exit are
 * logged (watch type 2, state 1 enter, 2 leave).
 */
public class TCAudienceActivity extends EFBaseActivity implements TCPlayOrAnchorContract.TCAudienceView {
    private TCPlayOrAnchorPresenter mPresenter;
    private TextView mInfoView;
    private String mLiveId;
    /**
     * Local like count shown in the info line; it starts from the intent extra and never re-reads
     * the server's value.
     */
    private int mHeartCount;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tc_live_room);
        initToolbar(com.hyphenate.easeui.R.drawable.back, getIntent().getStringExtra("room_title"), true);
        mLiveId = getIntent().getStringExtra("LIVE_ID");
        // The extra must be present and numeric, or Integer.parseInt throws and the screen fails
        // to open.
        mHeartCount = Integer.parseInt(getIntent().getStringExtra("heart_count"));
        Glide.with(this).load(getIntent().getStringExtra("cover_pic")).error(com.lzy.imagepicker.R.drawable.none_data)
                .centerCrop().into((ImageView) findViewById(R.id.iv_live_room_cover));
        ((TextView) findViewById(R.id.tv_live_room_stream)).setText(getString(R.string.live_playing, getIntent().getStringExtra("play_url")));
        mInfoView = findViewById(R.id.tv_live_room_info);
        showInfo();
        // Created after the views are bound, because its callbacks redraw mInfoView.
        mPresenter = new TCPlayOrAnchorPresenter(this);
        findViewById(R.id.btn_live_like).setOnClickListener(v -> mPresenter.thumbUp(mLiveId, userAccountId()));
        findViewById(R.id.btn_live_card).setOnClickListener(v ->
                mPresenter.addVisitingCard(getIntent().getStringExtra("pusher_id"), UserHelper.getInstance().getExhibitionId()));
        // Sent only after setup, so the enter log fires once per created screen.
        mPresenter.watchLog(mLiveId, userAccountId(), "1", "2");
    }

    /**
     * Reads the account from the shared user store each time, so it follows whoever is signed in
     * when the call runs.
     */
    private static String userAccountId() {
        return UserHelper.getInstance().getUserInfo().getUserAccountId();
    }

    /**
     * Rebuilds the whole info line: the name and watcher count come from the intent each time, and
     * only the heart count changes.
     */
    private void showInfo() {
        mInfoView.setText(getString(R.string.live_room_info, getIntent().getStringExtra("pusher_name"), mHeartCount,
                getIntent().getStringExtra("member_count")));
    }

    @Override
    public void onBackPressed() {
        // Logged before the super call, while the activity and its presenter are still live.
        mPresenter.watchLog(mLiveId, userAccountId(), "2", "2");
        super.onBackPressed();
    }

    @Override
    public void thumbUpSuccess(Boolean result) {
        // Raised on every success, whatever the Boolean says; two quick likes that both succeed
        // add two.
        mHeartCount++;
        showInfo();
    }

    @Override
    public void thumbUpError(String message) {
        showToast(message);
    }

    @Override
    public void addVisitingCardSuccess(Boolean result) {
        // True means the card was added now; false means the server already had it.
        showToast(getString(result ? R.string.live_card_added : R.string.live_card_exists));
    }

    @Override
    public void addVisitingCardError(String message) {
        showToast(message);
    }

    @Override
    public void watchLogSuccess(Boolean result) {
    }

    @Override
    public void watchLogError(String message) {
        showToast(message);
    }
}
