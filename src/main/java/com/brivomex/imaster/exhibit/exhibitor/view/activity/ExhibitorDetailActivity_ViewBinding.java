/*
 * Connects an ExhibitorDetailActivity to its inflated layout by storing each required view in the
 * activity's fields, attaching click handlers to five views, and copying colors and strings out of
 * resources. The constructor must run on the UI thread after the layout exists, and a missing or
 * wrongly typed view makes a lookup throw before any later field is set. The clickable views are
 * kept in this object so unbind can remove their listeners. unbind then clears the activity's view
 * fields and may run only once, while the color and string fields stay populated.
 */
package com.brivomex.imaster.exhibit.exhibitor.view.activity;

import android.content.Context;
import android.content.res.Resources;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brivomex.fashionshow.publicexhibitor.fabric.R;
import com.brivomex.imaster.exhibit.main.widget.NoScrollFixViewPager;
import com.brivomex.imaster.exhibit.widget.StateScrollView;
import com.zhy.autolayout.AutoLinearLayout;

/**
 * Holds the activity until unbind, and a null target marks the bindings as cleared.
 */
public class ExhibitorDetailActivity_ViewBinding implements Unbinder {
  private ExhibitorDetailActivity target;

  /**
   * These five fields keep the views that got click listeners, the only state unbind needs beyond
   * target, because three of them have no matching field on the activity to find them again.
   */
  private View inviteView;

  private View liveView;

  private View collectionView;

  private View imView;

  private View circleView;

  @UiThread
  public ExhibitorDetailActivity_ViewBinding(final ExhibitorDetailActivity target, View source) {
    this.target = target;

    // Scratch variable reused for each view that needs both a lookup and a listener.
    View view;
    target.ivExhibitorLogo = Utils.findRequiredViewAsType(source, R.id.iv_exhibitor_logo, "field 'ivExhibitorLogo'", ImageView.class);
    target.ivExhibitorVipLogo = Utils.findRequiredViewAsType(source, R.id.iv_exhibitor_vip_logo, "field 'ivExhibitorVipLogo'", ImageView.class);
    target.tvExhibitorName = Utils.findRequiredViewAsType(source, R.id.tv_exhibitor_name, "field 'tvExhibitorName'", TextView.class);
    target.tvExhibitorBth = Utils.findRequiredViewAsType(source, R.id.tv_exhibitor_bth, "field 'tvExhibitorBth'", TextView.class);
    target.mExhibitionHall = Utils.findRequiredViewAsType(source, R.id.tv_exhibition_hall, "field 'mExhibitionHall'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.exhibitor_detail_picture_recycler, "field 'mRecyclerView'", RecyclerView.class);
    target.mTextIM = Utils.findRequiredViewAsType(source, R.id.tv_bottom_im, "field 'mTextIM'", TextView.class);
    target.mTextIconIm = Utils.findRequiredViewAsType(source, R.id.iv_exhibitor_item_im, "field 'mTextIconIm'", TextView.class);
    // The description names both the field and the handler so a failed lookup reports which
    // binding broke. findRequiredView followed by castView separates the lookup from the type
    // check, because the same untyped view is also stored and given a listener.
    view = Utils.findRequiredView(source, R.id.tv_bottom_invite, "field 'mTextInvite' and method 'onInvite'");
    target.mTextInvite = Utils.castView(view, R.id.tv_bottom_invite, "field 'mTextInvite'", TextView.class);
    inviteView = view;
    // DebouncingOnClickListener suppresses clicks that arrive before its queued reset runs on the
    // main thread, so a fast double tap reaches onInvite once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onInvite(v);
      }
    });
    target.exhibitorDetailRoot = Utils.findRequiredViewAsType(source, R.id.exhibitor_detail_root, "field 'exhibitorDetailRoot'", AutoLinearLayout.class);
    target.mTextExhibitorCircle = Utils.findRequiredViewAsType(source, R.id.tv_bottom_exhibitor_circle, "field 'mTextExhibitorCircle'", TextView.class);
    target.mTextIconCircle = Utils.findRequiredViewAsType(source, R.id.iv_exhibitor_item_circle, "field 'mTextIconCircle'", TextView.class);
    target.mCollectionButton = Utils.findRequiredViewAsType(source, R.id.tv_bottom_collection, "field 'mCollectionButton'", TextView.class);
    target.mTextIconCollection = Utils.findRequiredViewAsType(source, R.id.iv_exhibitor_item_collection, "field 'mTextIconCollection'", TextView.class);
    target.mLayoutExhibitor = Utils.findRequiredViewAsType(source, R.id.ll_exhibitor_item_user, "field 'mLayoutExhibitor'", AutoLinearLayout.class);
    target.mPopularityCount = Utils.findRequiredViewAsType(source, R.id.tv_popularity_count, "field 'mPopularityCount'", TextView.class);
    target.mBasicInfoButton = Utils.findRequiredViewAsType(source, R.id.rb_exhibitor_detail_basic_info, "field 'mBasicInfoButton'", RadioButton.class);
    target.mExhibitButton = Utils.findRequiredViewAsType(source, R.id.rb_exhibitor_detail_exhibit, "field 'mExhibitButton'", RadioButton.class);
    target.mButtonRoot = Utils.findRequiredViewAsType(source, R.id.rg_index_product_root, "field 'mButtonRoot'", RadioGroup.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.vp_exhibitor_detail, "field 'mViewPager'", NoScrollFixViewPager.class);
    // Unlike the other handlers, onViewClicked takes no argument, so the clicked view is not
    // passed on.
    view = Utils.findRequiredView(source, R.id.ll_live, "field 'mLiveRootView' and method 'onViewClicked'");
    target.mLiveRootView = Utils.castView(view, R.id.ll_live, "field 'mLiveRootView'", AutoLinearLayout.class);
    liveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
    // Both dividers are bound as plain View with no cast, so any widget type in the layout is
    // accepted.
    target.mLineLeft = Utils.findRequiredView(source, R.id.line_0, "field 'mLineLeft'");
    target.mLineRight = Utils.findRequiredView(source, R.id.line_1, "field 'mLineRight'");
    target.mLlLine = Utils.findRequiredViewAsType(source, R.id.ll_line, "field 'mLlLine'", LinearLayout.class);
    target.mScrollView = Utils.findRequiredViewAsType(source, R.id.exhibitor_detail_scroll, "field 'mScrollView'", StateScrollView.class);
    // These three containers are needed only for clicks. They are looked up without a cast and
    // kept solely in the listener-holding fields.
    view = Utils.findRequiredView(source, R.id.ll_exhibitor_item_collection, "method 'onCollection'");
    collectionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onCollection(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_exhibitor_item_im, "method 'onIM'");
    imView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onIM(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_exhibitor_item_circle, "method 'onExhibitorCircle'");
    circleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onExhibitorCircle(v);
      }
    });
    // Resources are read after all the view lookups, through the context of the root view passed
    // in.
    Context context = source.getContext();
    Resources res = context.getResources();
    // ContextCompat.getColor resolves the color on API levels before 23 as well as on later ones.
    target.bottomLineColor = ContextCompat.getColor(context, R.color.colorc7c7c7);
    target.mButtonNormalColor = ContextCompat.getColor(context, R.color.color424242);
    target.mInviteUnable = res.getString(R.string.work_invite_unable);
    target.mCollectionSuccess = res.getString(R.string.toast_collection_add_success);
    target.mRemoveSuccess = res.getString(R.string.toast_collection_remove_success);
    target.mStrLabelBoothNum = res.getString(R.string.exhibitor_item_position);
    target.mTitleName = res.getString(R.string.title_exhibitor_detail);
    target.mTitleBasicInfo = res.getString(R.string.exhibitor_detail_tab_title_basic_info);
    target.mTitleLabel = res.getString(R.string.exhibitor_detail_tab_title_label);
    target.mTitleProduct = res.getString(R.string.exhibitor_detail_tab_title_product);
    target.mExhibitionHallText = res.getString(R.string.exhibitor_detail_exhibition_hall);
    target.mHintMob = res.getString(R.string.exhibitor_consulting_unused);
    target.mNoData = res.getString(R.string.receptionist_no_data);
  }

  @Override
  @CallSuper
  public void unbind() {
    ExhibitorDetailActivity target = this.target;
    // A second unbind fails fast here instead of touching fields that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first means that even if this method fails further down, the binding stays
    // marked as cleared.
    this.target = null;

    // Only view fields are nulled, so the colors and strings assigned in the constructor keep
    // their values on the activity.
    target.ivExhibitorLogo = null;
    target.ivExhibitorVipLogo = null;
    target.tvExhibitorName = null;
    target.tvExhibitorBth = null;
    target.mExhibitionHall = null;
    target.mRecyclerView = null;
    target.mTextIM = null;
    target.mTextIconIm = null;
    target.mTextInvite = null;
    target.exhibitorDetailRoot = null;
    target.mTextExhibitorCircle = null;
    target.mTextIconCircle = null;
    target.mCollectionButton = null;
    target.mTextIconCollection = null;
    target.mLayoutExhibitor = null;
    target.mPopularityCount = null;
    target.mBasicInfoButton = null;
    target.mExhibitButton = null;
    target.mButtonRoot = null;
    target.mViewPager = null;
    target.mLiveRootView = null;
    target.mLineLeft = null;
    target.mLineRight = null;
    target.mLlLine = null;
    target.mScrollView = null;

    // Each listener is removed before its field is dropped, because the anonymous listener holds
    // target and the view would otherwise keep the activity reachable.
    inviteView.setOnClickListener(null);
    inviteView = null;
    liveView.setOnClickListener(null);
    liveView = null;
    collectionView.setOnClickListener(null);
    collectionView = null;
    imView.setOnClickListener(null);
    imView = null;
    circleView.setOnClickListener(null);
    circleView = null;
  }
}
