/*
 * Connects DemandPublishActivity to its inflated layout. The constructor finds eleven required
 * views and writes them into the activity's fields, wires one click handler, and copies fourteen
 * strings from resources into activity fields. unbind reverses only the view side: it nulls the
 * view fields and detaches the click listener, while the string fields stay set. The constructor
 * must run before the activity reads any bound field, and unbind may run only once.
 */
package com.brivomex.imaster.exhibit.demand.view;

import android.content.Context;
import android.content.res.Resources;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.androidkun.xtablayout.XTabLayout;
import com.brivomex.fashionshow.publicexhibitor.fabric.R;
import com.brivomex.imaster.exhibit.widget.AutoHeightViewPager;
import com.brivomex.imaster.exhibit.widget.MultiLineRadioGroup;
import com.zhy.autolayout.AutoLinearLayout;

public class DemandPublishActivity_ViewBinding implements Unbinder {
  private DemandPublishActivity target;

  /**
   * Kept only so unbind can remove the click listener installed below; this view is never stored
   * on the activity itself.
   */
  private View editReceiverView;

  @UiThread
  public DemandPublishActivity_ViewBinding(final DemandPublishActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws, naming the field, if the id is absent from source or the view is not of
    // the requested class, so a layout change shows up here rather than as a later null.
    target.rgMsgtype = Utils.findRequiredViewAsType(source, R.id.rg_msgtype, "field 'rgMsgtype'", MultiLineRadioGroup.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.xtab_content, "field 'tabLayout'", XTabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.vp_content, "field 'viewPager'", AutoHeightViewPager.class);
    target.ll_Fragment = Utils.findRequiredViewAsType(source, R.id.ll_Fragment, "field 'll_Fragment'", AutoLinearLayout.class);
    target.mEditContent = Utils.findRequiredViewAsType(source, R.id.et_message_content, "field 'mEditContent'", EditText.class);
    target.et_selected_object = Utils.findRequiredViewAsType(source, R.id.et_selected_object, "field 'et_selected_object'", EditText.class);
    target.tvSelectCount = Utils.findRequiredViewAsType(source, R.id.tv_select_count, "field 'tvSelectCount'", TextView.class);
    target.mGridPics = Utils.findRequiredViewAsType(source, R.id.gridview, "field 'mGridPics'", RecyclerView.class);
    target.mRootView = Utils.findRequiredViewAsType(source, R.id.ll_root_view, "field 'mRootView'", AutoLinearLayout.class);
    target.mLinearMessageTypeRoot = Utils.findRequiredViewAsType(source, R.id.ll_publish_message_type_root, "field 'mLinearMessageTypeRoot'", AutoLinearLayout.class);
    target.tv_show_tips = Utils.findRequiredViewAsType(source, R.id.tv_show_tips, "field 'tv_show_tips'", TextView.class);
    // The description names the handler method, so a missing icon is reported against
    // onEditReceivers rather than a field.
    view = Utils.findRequiredView(source, R.id.iv_demand_edit_receiver, "method 'onEditReceivers'");
    editReceiverView = view;
    // The debouncing listener drops further clicks until it re-enables itself, so a fast double
    // tap calls onEditReceivers once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onEditReceivers(clickedView);
      }
    });
    // Strings are resolved once, through the root view's context, so they reflect the
    // configuration at bind time; three come from the image picker library's resources rather than
    // the app's R.
    Context context = source.getContext();
    Resources res = context.getResources();
    target.mDialogPicture = res.getString(com.lzy.imagepicker.R.string.base_dialog_picture);
    target.mDialogVideo = res.getString(com.lzy.imagepicker.R.string.base_dialog_video);
    target.mExhibitorSelectLabel = res.getString(R.string.publish_demand_exhibitor_select_label);
    target.mPublishSuccessByAuto = res.getString(R.string.publish_demand_success_verify_auto);
    target.mPublishSuccessByManual = res.getString(R.string.publish_demand_success_verify_manual);
    target.mStrVisitorLabel = res.getString(R.string.publish_demand_visitor_num_label);
    target.mStrTipChooseTargetReceiver = res.getString(R.string.publish_demand_tip_exhibitor_empty);
    target.mStrTipContentIncludePhoneNumber = res.getString(R.string.publish_demand_tip_content_include_phone_number);
    target.mStrTipImgUploadFailed = res.getString(R.string.toast_upload_fail);
    target.mTipCompressing = res.getString(com.lzy.imagepicker.R.string.base_dialog_compressing);
    target.mTipUploadFail = res.getString(R.string.toast_upload_failed);
    target.mLabelReceiver = res.getString(R.string.publish_demand_label_receiver_num);
    target.mDemandTitle = res.getString(R.string.publish_demand_title);
    target.mConfirm = res.getString(R.string.publish_demand_confirm);
  }

  @Override
  @CallSuper
  public void unbind() {
    DemandPublishActivity target = this.target;
    // Guards against a repeat call: target is cleared next, so a second unbind throws instead of
    // touching the activity again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rgMsgtype = null;
    target.tabLayout = null;
    target.viewPager = null;
    target.ll_Fragment = null;
    target.mEditContent = null;
    target.et_selected_object = null;
    target.tvSelectCount = null;
    target.mGridPics = null;
    target.mRootView = null;
    target.mLinearMessageTypeRoot = null;
    target.tv_show_tips = null;

    // Clearing the listener drops the anonymous class's reference to the activity, which the view
    // would otherwise keep holding.
    editReceiverView.setOnClickListener(null);
    editReceiverView = null;
  }
}
