/*
 * Ties NotifyInviteDetailActivity's fields to the views and string resources of a given view tree,
 * and wires the customer-service tap to onViewClicked; unbind undoes the view part. Every view
 * lookup is required and fails when the id is absent, so the layout must be set before
 * construction.
 */
package com.brivomex.imaster.exhibit.message.notification.view.activity;

import android.content.Context;
import android.content.res.Resources;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brivomex.fashionshow.publicexhibitor.fabric.R;
import com.zhy.autolayout.AutoFrameLayout;

public class NotifyInviteDetailActivity_ViewBinding implements Unbinder {
  private NotifyInviteDetailActivity target;

  /**
   * Kept so that unbind can detach the click listener.
   */
  private View callServiceView;

  @UiThread
  public NotifyInviteDetailActivity_ViewBinding(final NotifyInviteDetailActivity target, View source) {
    this.target = target;

    View view;
    target.mTextContent = Utils.findRequiredViewAsType(source, R.id.message_tv_notify_detail_content, "field 'mTextContent'", TextView.class);
    target.mTextTime = Utils.findRequiredViewAsType(source, R.id.message_tv_notify_detail_time, "field 'mTextTime'", TextView.class);
    target.mFrameStatus = Utils.findRequiredViewAsType(source, R.id.fl_notice_invite_status, "field 'mFrameStatus'", AutoFrameLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_call_customer_service, "method 'onViewClicked'");
    callServiceView = view;
    // The debouncing listener drops rapid repeat taps before onViewClicked runs, and onViewClicked
    // also does its own fast-click check.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    Context context = source.getContext();
    Resources res = context.getResources();
    // Strings are read once from the view's resources, and unbind leaves them in place.
    target.mStrConfirmed = res.getString(R.string.notify_todo_detail_had_confirmed);
    target.mStrDeclined = res.getString(R.string.notify_todo_detail_had_declined);
    target.mStrLoading = res.getString(R.string.dialog_loding);
    target.mTitleName = res.getString(R.string.notify_detail_title);
    target.mTipHandleSuccess = res.getString(com.lzy.imagepicker.R.string.base_handle_success);
  }

  @Override
  @CallSuper
  public void unbind() {
    NotifyInviteDetailActivity target = this.target;
    // Clearing target first makes a second unbind fail fast instead of nulling fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTextContent = null;
    target.mTextTime = null;
    target.mFrameStatus = null;

    callServiceView.setOnClickListener(null);
    callServiceView = null;
  }
}
