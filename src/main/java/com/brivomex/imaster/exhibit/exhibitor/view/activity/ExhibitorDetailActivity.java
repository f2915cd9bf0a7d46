/*
 * Loads one exhibitor's detail for the "exhibitor_id" extra and fills the header, picture strip,
 * two tab pages and bottom bar from the response. onCreate builds both page layouts and a pager
 * over them before load() runs. load() then shows loading, followed by an empty view, a retryable
 * error view or the bound data. The exhibitor field stays null until the first successful load,
 * and every click handler returns early while it is null.
 */
package com.brivomex.imaster.exhibit.exhibitor.view.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.PagerAdapter;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.brivomex.fashionshow.publicexhibitor.fabric.R;
import com.brivomex.imaster.baselib.utils.ThemeUtils;
import com.brivomex.imaster.exhibit.base.EFBaseActivity;
import com.brivomex.imaster.exhibit.config.ConfigHolder;
import com.brivomex.imaster.exhibit.data.UserHelper;
import com.brivomex.imaster.exhibit.data.callback.EFDataCallback;
import com.brivomex.imaster.exhibit.entity.InvitationIntentExtra;
import com.brivomex.imaster.exhibit.exhibit.view.activity.ExhibitDetailActivity;
import com.brivomex.imaster.exhibit.invite.view.InvitationEditActivity;
import com.brivomex.imaster.exhibit.kotlin.employee.view.EmployeeListActivity;
import com.brivomex.imaster.exhibit.main.widget.NoScrollFixViewPager;
import com.brivomex.imaster.exhibit.mine.managebusinesscircle.view.BusinessCircleActivity;
import com.brivomex.imaster.exhibit.model.request.ActorDetailRequest;
import com.brivomex.imaster.exhibit.model.request.BaseNewRequest;
import com.brivomex.imaster.exhibit.model.request.ChangeCollectionRequest;
import com.brivomex.imaster.exhibit.model.response.ExhibitorDetailInfo;
import com.brivomex.imaster.exhibit.model.response.ExhibitorDetailResponse;
import com.brivomex.imaster.exhibit.model.response.ProductDetailResponse;
import com.brivomex.imaster.exhibit.utils.CameraUtils;
import com.brivomex.imaster.exhibit.utils.CollectionUtils;
import com.brivomex.imaster.exhibit.utils.statistics.StatHelper;
import com.brivomex.imaster.exhibit.widget.ExhibitorDetailText;
import com.brivomex.imaster.exhibit.widget.StateScrollView;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zhy.autolayout.AutoLinearLayout;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * An exhibitor's detail: logo, VIP mark, name, booth, hall, pictures, the basic-info and exhibits
 * tabs, popularity, and the bottom bar (collect, IM, invite, exhibitor circle) and live.
 */
public class ExhibitorDetailActivity extends EFBaseActivity {
    ImageView ivExhibitorLogo;
    ImageView ivExhibitorVipLogo;
    TextView tvExhibitorName;
    TextView tvExhibitorBth;
    TextView mExhibitionHall;
    RecyclerView mRecyclerView;
    TextView mTextIM;
    TextView mTextIconIm;
    TextView mTextInvite;
    AutoLinearLayout exhibitorDetailRoot;
    TextView mTextExhibitorCircle;
    TextView mTextIconCircle;
    TextView mCollectionButton;
    TextView mTextIconCollection;
    AutoLinearLayout mLayoutExhibitor;
    TextView mPopularityCount;
    RadioButton mBasicInfoButton;
    RadioButton mExhibitButton;
    RadioGroup mButtonRoot;
    NoScrollFixViewPager mViewPager;
    AutoLinearLayout mLiveRootView;
    View mLineLeft;
    View mLineRight;
    LinearLayout mLlLine;
    StateScrollView mScrollView;
    int bottomLineColor;
    int mButtonNormalColor;
    String mInviteUnable;
    String mCollectionSuccess;
    String mRemoveSuccess;
    String mStrLabelBoothNum;
    String mTitleName;
    String mTitleBasicInfo;
    String mTitleLabel;
    String mTitleProduct;
    String mExhibitionHallText;
    String mHintMob;
    String mNoData;

    private Unbinder unbinder;
    private String exhibitorId;
    private ExhibitorDetailResponse exhibitor;
    /**
     * Two page layouts built once and reused across loads: index 0 holds the basic info and
     * labels, index 1 the exhibits list.
     */
    private final LinearLayout[] pages = new LinearLayout[2];

    /**
     * Call this to open the screen; the id travels under "exhibitor_id", which onCreate reads
     * back.
     */
    public static void start(Context context, String exhibitorId) {
        context.startActivity(new Intent(context, ExhibitorDetailActivity.class).putExtra("exhibitor_id", exhibitorId));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_exhibitor_detail);
        unbinder = ButterKnife.bind(this);
        exhibitorId = getIntent().getStringExtra("exhibitor_id");
        initToolbar(R.drawable.back, mTitleName, true);
        StatHelper.trackExhibitorDetailEnter(this);
        // The exhibitor block starts hidden; nothing in this class makes it visible again.
        mLayoutExhibitor.setVisibility(View.GONE);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        mBasicInfoButton.setText(mTitleBasicInfo);
        mExhibitButton.setText(mTitleProduct);
        // The pages must exist before the adapter is set, because instantiateItem hands out these
        // same objects rather than creating views.
        for (int i = 0; i < pages.length; i++) {
            pages[i] = new LinearLayout(this);
            pages[i].setOrientation(LinearLayout.VERTICAL);
        }
        mViewPager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return pages.length;
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                // The pager receives the prebuilt page itself. It can be re-added later only
                // because destroyItem removed it from the container first.
                container.addView(pages[position]);
                return pages[position];
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }
        });
        // Any checked id other than the basic-info button maps to tab 1, the exhibits page.
        mButtonRoot.setOnCheckedChangeListener((group, checkedId) -> selectTab(checkedId == R.id.rb_exhibitor_detail_basic_info ? 0 : 1));
        // Checking the basic-info button fires the listener above, so the first selectTab(0) call
        // and its colours come from this line.
        mButtonRoot.check(R.id.rb_exhibitor_detail_basic_info);
        load();
    }

    /**
     * Paints the chosen tab's underline and text in the theme colour and resets the other tab to
     * its normal colours, after moving the pager.
     */
    private void selectTab(int index) {
        mViewPager.setCurrentItem(index);
        int theme = ThemeUtils.getThemeColor();
        mLineLeft.setBackgroundColor(index == 0 ? theme : bottomLineColor);
        mLineRight.setBackgroundColor(index == 1 ? theme : bottomLineColor);
        mBasicInfoButton.setTextColor(index == 0 ? theme : mButtonNormalColor);
        mExhibitButton.setTextColor(index == 1 ? theme : mButtonNormalColor);
    }

    private void load() {
        showLoadingView();
        new BaseNewRequest<>(new ActorDetailRequest(exhibitorId)).post(new EFDataCallback<ExhibitorDetailResponse>(ExhibitorDetailResponse.class) {
            @Override
            public void onDataSuccess(ExhibitorDetailResponse data) {
                // A successful call with no body shows the empty view, and exhibitor keeps
                // whatever value it had.
                if (data == null) {
                    showNoneDataView();
                    return;
                }
                hiddenEmptyView();
                exhibitor = data;
                bindExhibitor();
            }

            @Override
            public void onDevFailed(String message) {
                // A developer-side failure is treated the same as a network failure, so both show
                // the error view.
                onFailed(message);
            }

            @Override
            public void onFailed(String msg) {
                // The error view's retry action calls load() again, which shows the loading view
                // once more.
                showNetErrorView(msg, v -> load());
            }
        });
    }

    /**
     * Runs only after exhibitor has been set from a non-null response. It redraws every view, so a
     * second load replaces the earlier content.
     */
    private void bindExhibitor() {
        Glide.with(this).load(exhibitor.getAtrLogo()).into(ivExhibitorLogo);
        ivExhibitorVipLogo.setVisibility(exhibitor.isVip() ? View.VISIBLE : View.GONE);
        tvExhibitorName.setText(exhibitor.getExhibitorName());
        tvExhibitorBth.setText(mStrLabelBoothNum + exhibitor.getBoothNumber());
        mExhibitionHall.setText(mExhibitionHallText + exhibitor.getHall());
        mPopularityCount.setText(String.valueOf(exhibitor.getPageView()));
        // Each picture row's item view is itself the ImageView, hence the cast on itemView.
        mRecyclerView.setAdapter(new BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_exhibitor_picture, exhibitor.getProductIcon()) {
            @Override
            protected void convert(BaseViewHolder helper, String item) {
                Glide.with(mContext).load(item).centerCrop().into((ImageView) helper.itemView);
            }
        });
        showCollected();
        int invalid = ContextCompat.getColor(this, R.color.colorInvaild);
        // An exhibitor already invited gets the invalid-colour background; otherwise the button
        // takes the theme background.
        mTextInvite.setBackground(exhibitor.isInvite() ? ThemeUtils.getColorBackground(this, invalid) : ThemeUtils.getThemeBackground(this));
        int text = ContextCompat.getColor(this, R.color.color_home_tool_bar_text);
        int icon = ContextCompat.getColor(this, R.color.color0F1826);
        // When IM or the exhibitor circle is disabled, its label and icon are both painted in the
        // invalid colour; the click handlers check the same flags.
        mTextIM.setTextColor(exhibitor.disableIm() ? invalid : text);
        mTextIconIm.setTextColor(exhibitor.disableIm() ? invalid : icon);
        mTextExhibitorCircle.setTextColor(exhibitor.disableCircleGroup() ? invalid : text);
        mTextIconCircle.setTextColor(exhibitor.disableCircleGroup() ? invalid : icon);
        mLiveRootView.setVisibility(exhibitor.getLiveState() ? View.VISIBLE : View.GONE);

        // Clearing each page before adding rows keeps a reload from stacking a second copy of the
        // content.
        pages[0].removeAllViews();
        if (!CollectionUtils.isEmpty(exhibitor.getDetails())) {
            for (ExhibitorDetailInfo info : exhibitor.getDetails()) {
                ExhibitorDetailText detailText = new ExhibitorDetailText(this);
                detailText.setExhibitorData(info, this);
                pages[0].addView(detailText);
            }
        }
        if (!CollectionUtils.isEmpty(exhibitor.getAllLables())) {
            // All labels go into a single row, e.g. a title "Labels" with ["A", "B"] gives
            // "Labels: A, B".
            pages[0].addView(row(mTitleLabel + ": " + TextUtils.join(", ", exhibitor.getAllLables())));
        }
        pages[1].removeAllViews();
        if (CollectionUtils.isEmpty(exhibitor.getProductList())) {
            // With no products, the exhibits page shows one row with the no-data text instead of
            // an empty page.
            pages[1].addView(row(mNoData));
        } else {
            for (ProductDetailResponse product : exhibitor.getProductList()) {
                TextView row = row(product.getProductName());
                // Opens the product detail with both this exhibitor's id and the product's id.
                row.setOnClickListener(v -> ExhibitDetailActivity.start(this, exhibitorId, product.getId()));
                pages[1].addView(row);
            }
        }
    }

    private TextView row(String text) {
        TextView row = new TextView(this);
        // Padding is 12 dp turned into pixels and truncated: a density of 1.5 gives 18 px, and 2.0
        // gives 24 px.
        int padding = (int) (12 * getResources().getDisplayMetrics().density);
        row.setPadding(padding, padding, padding, padding);
        row.setText(text);
        return row;
    }

    /**
     * Reads the collected flag from exhibitor, so onCollection sets that flag before calling this
     * method.
     */
    private void showCollected() {
        mTextIconCollection.setText(exhibitor.isCollected() ? R.string.icon_mine_collection : R.string.icon_mine_collection_normal);
        mTextIconCollection.setTextColor(exhibitor.isCollected() ? ThemeUtils.getThemeColor() : ContextCompat.getColor(this, R.color.color0F1826));
    }

    /**
     * Guards run in order: no data yet does nothing, a missing exhibitor id shows a toast, and a
     * limited account or an exhibitor already invited does nothing.
     */
    void onInvite(View view) {
        if (exhibitor == null) {
            return;
        }
        if (TextUtils.isEmpty(exhibitorId)) {
            showToast(mInviteUnable);
            return;
        }
        if (CameraUtils.isLimited(this) || exhibitor.isInvite()) {
            return;
        }
        // Only the id and name are passed to the invite editor; the three trailing strings stay
        // empty.
        InvitationEditActivity.start(this, new InvitationIntentExtra(exhibitorId, exhibitor.getExhibitorName(), "", "", ""));
    }

    void onViewClicked() {
        if (exhibitor != null && !TextUtils.isEmpty(exhibitor.getLiveId())) {
            // Integer.parseInt needs liveId to be a decimal integer string, and any other
            // non-empty value throws NumberFormatException.
            ConfigHolder.openLiveRoom(this, Integer.parseInt(exhibitor.getLiveId()), false);
        }
    }

    void onCollection(View view) {
        if (exhibitor == null) {
            return;
        }
        // The target state is fixed before the request is sent. The local flag changes only on
        // success, so a failed request leaves the icon as it was.
        final boolean collect = !exhibitor.isCollected();
        new BaseNewRequest<>(new ChangeCollectionRequest(exhibitor.getCollectionId(), exhibitorId, "exhibitor", collect)).post(new EFDataCallback<Object>(Object.class) {
            @Override
            public void onDataSuccess(Object data) {
                exhibitor.setCollected(collect);
                showCollected();
                showToast(collect ? mCollectionSuccess : mRemoveSuccess);
            }

            @Override
            public void onDevFailed(String message) {
                showToast(message);
            }

            @Override
            public void onFailed(String msg) {
                showToast(msg);
            }
        });
    }

    void onIM(View view) {
        if (exhibitor == null) {
            return;
        }
        // A disabled IM shows a hint instead of opening the chat staff list; a limited account
        // gets nothing at all.
        if (exhibitor.disableIm()) {
            showToast(mHintMob);
            return;
        }
        if (!CameraUtils.isLimited(this)) {
            // Opens the staff list for this exhibitor with its logo, passing an empty string as
            // the last argument.
            EmployeeListActivity.Companion.start(this, exhibitorId, exhibitor.getAtrLogo(), "");
        }
    }

    void onExhibitorCircle(View view) {
        // Unlike IM, a disabled circle group gives no toast; the tap is simply ignored.
        if (exhibitor == null || exhibitor.disableCircleGroup() || CameraUtils.isLimited(this)) {
            return;
        }
        Intent intent = new Intent(this, BusinessCircleActivity.class);
        // The "exhibitorId" extra carries the current exhibition id from UserHelper, while this
        // exhibitor's own id goes under "actorId".
        intent.putExtra("exhibitorId", UserHelper.getInstance().getExhibitionId());
        intent.putExtra("actorId", exhibitorId);
        intent.putExtra("page_tag", "detail");
        startActivity(intent);
    }

    @Override
    protected void onDestroy() {
        // Releases the view bindings before the base class runs its own teardown.
        unbinder.unbind();
        super.onDestroy();
    }
}
