/*
 * Connects a TCLiveTransitionActivity to the views in its layout, and sends taps on five of those
 * views to the activity's onViewClicked method. The constructor finds each view by id under a
 * source view, checks that it has the expected type, and stores it in a field of the activity. For
 * the clickable views it also keeps the view in a private field, so that unbind can later detach
 * the listener. Call unbind at most once after construction: it sets target to null, so a second
 * call throws IllegalStateException.
 */
package com.brivomex.imaster.exhibit.tlive.qcloud.xiaozhibo.main.videolist.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brivomex.fashionshow.publicexhibitor.fabric.R;
import com.brivomex.imaster.exhibit.tlive.qcloud.xiaozhibo.common.widget.wanttosee.TCWSLayout;
import com.brivomex.imaster.exhibit.widget.LiveStateButton;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.AutoRelativeLayout;

public class TCLiveTransitionActivity_ViewBinding implements Unbinder {
  private TCLiveTransitionActivity target;

  /**
   * These five fields hold the clickable views only so that unbind can remove their click
   * listeners; the activity itself stores none of them except the want layout.
   */
  private View viewLiveWant;

  private View viewLiveShareBg;

  private View viewLiveExhibitorDetail;

  private View viewLive;

  private View viewToGoLiveLayout;

  @UiThread
  public TCLiveTransitionActivity_ViewBinding(TCLiveTransitionActivity target) {
    // Uses the window's decor view as the root, so the lookups search the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TCLiveTransitionActivity_ViewBinding(final TCLiveTransitionActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails with an exception if the id is missing or the view has a
    // different type; the quoted text names the field in that error.
    target.rl_live_video_layout = Utils.findRequiredViewAsType(source, R.id.rl_tclive_video_layout, "field 'rl_live_video_layout'", AutoLinearLayout.class);
    target.mTitleView = Utils.findRequiredViewAsType(source, R.id.tv_sponsor_live_title, "field 'mTitleView'", TextView.class);
    target.ivLiveImage = Utils.findRequiredViewAsType(source, R.id.iv_live_image, "field 'ivLiveImage'", ImageView.class);
    target.mUserIconView = Utils.findRequiredViewAsType(source, R.id.iv_live_user_icon, "field 'mUserIconView'", ImageView.class);
    target.ivLiveButton = Utils.findRequiredViewAsType(source, R.id.iv_live_button, "field 'ivLiveButton'", LiveStateButton.class);
    target.mUserRankView = Utils.findRequiredViewAsType(source, R.id.tv_live_user_rank, "field 'mUserRankView'", TextView.class);
    target.mUserNameView = Utils.findRequiredViewAsType(source, R.id.tv_live_user_name, "field 'mUserNameView'", TextView.class);
    target.mStartDateView = Utils.findRequiredViewAsType(source, R.id.tv_live_start_date, "field 'mStartDateView'", TextView.class);
    target.mStartTimeView = Utils.findRequiredViewAsType(source, R.id.tv_live_start_time, "field 'mStartTimeView'", TextView.class);
    target.mTCHeartLayout = Utils.findRequiredViewAsType(source, R.id.tchl_heart_layout, "field 'mTCHeartLayout'", TCWSLayout.class);
    target.mWantCountView = Utils.findRequiredViewAsType(source, R.id.tv_live_want_count, "field 'mWantCountView'", TextView.class);
    // The want layout is both a stored field and a click target, so it is found once and then
    // cast; the description names both uses in case the lookup fails.
    view = Utils.findRequiredView(source, R.id.ll_live_want, "field 'mWantLayout' and method 'onViewClicked'");
    target.mWantLayout = Utils.castView(view, R.id.ll_live_want, "field 'mWantLayout'", AutoLinearLayout.class);
    viewLiveWant = view;
    // The debouncing listener ignores further clicks that arrive before the main thread has
    // handled the first one, so a quick double tap reaches onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All five listeners call the same onViewClicked method with the tapped view, so the
        // activity must tell the taps apart by the view's id.
        target.onViewClicked(v);
      }
    });
    target.mWantCountImageView = Utils.findRequiredViewAsType(source, R.id.tv_live_want_count_image, "field 'mWantCountImageView'", TextView.class);
    target.mWantSeeUserListRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_live_want_see_user_list, "field 'mWantSeeUserListRecyclerView'", RecyclerView.class);
    target.mExhibitorInfoLayout = Utils.findRequiredViewAsType(source, R.id.rl_live_exhibitor_info, "field 'mExhibitorInfoLayout'", AutoRelativeLayout.class);
    target.mIntroductionView = Utils.findRequiredViewAsType(source, R.id.tv_live_introduction, "field 'mIntroductionView'", TextView.class);
    target.mExhibitImageRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_live_exhibit_image, "field 'mExhibitImageRecyclerView'", RecyclerView.class);
    target.mEnterLiveRootView = Utils.findRequiredViewAsType(source, R.id.layout_enter_live_root, "field 'mEnterLiveRootView'", AutoRelativeLayout.class);
    target.mLiveExhibitorName = Utils.findRequiredViewAsType(source, R.id.live_exhibitor_name, "field 'mLiveExhibitorName'", TextView.class);
    // The share background, exhibitor detail, live and go-live views have no field in the
    // activity; they are looked up only as click targets and tracked in this binding.
    view = Utils.findRequiredView(source, R.id.tl_live_share_bg, "method 'onViewClicked'");
    viewLiveShareBg = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_live_exhibitor_detail, "method 'onViewClicked'");
    viewLiveExhibitorDetail = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_live, "method 'onViewClicked'");
    viewLive = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_to_go_live_layout, "method 'onViewClicked'");
    viewToGoLiveLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // The current target is copied to a local variable and the field is nulled before any
    // clearing, so a repeated call fails at the null check instead of clearing twice.
    TCLiveTransitionActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's view fields stops it from holding views after unbind; any later use
    // of these fields will see null.
    target.rl_live_video_layout = null;
    target.mTitleView = null;
    target.ivLiveImage = null;
    target.mUserIconView = null;
    target.ivLiveButton = null;
    target.mUserRankView = null;
    target.mUserNameView = null;
    target.mStartDateView = null;
    target.mStartTimeView = null;
    target.mTCHeartLayout = null;
    target.mWantCountView = null;
    target.mWantLayout = null;
    target.mWantCountImageView = null;
    target.mWantSeeUserListRecyclerView = null;
    target.mExhibitorInfoLayout = null;
    target.mIntroductionView = null;
    target.mExhibitImageRecyclerView = null;
    target.mEnterLiveRootView = null;
    target.mLiveExhibitorName = null;

    // Each anonymous listener holds target, so removing the listeners stops these views from
    // keeping the activity reachable; the views are then released from this binding as well.
    viewLiveWant.setOnClickListener(null);
    viewLiveWant = null;
    viewLiveShareBg.setOnClickListener(null);
    viewLiveShareBg = null;
    viewLiveExhibitorDetail.setOnClickListener(null);
    viewLiveExhibitorDetail = null;
    viewLive.setOnClickListener(null);
    viewLive = null;
    viewToGoLiveLayout.setOnClickListener(null);
    viewToGoLiveLayout = null;
  }
}
