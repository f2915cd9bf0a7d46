/*
 * Binds NotifyPageActivity's container FrameLayout from a view tree and clears it on unbind. The
 * lookup is required, so the layout must contain fl_notify_content.
 */
package com.brivomex.imaster.exhibit.message.notification.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brivomex.fashionshow.publicexhibitor.fabric.R;

public class NotifyPageActivity_ViewBinding implements Unbinder {
  private NotifyPageActivity target;

  @UiThread
  public NotifyPageActivity_ViewBinding(NotifyPageActivity target, View source) {
    this.target = target;

    target.mFrameLayout = Utils.findRequiredViewAsType(source, R.id.fl_notify_content, "field 'mFrameLayout'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NotifyPageActivity target = this.target;
    // A second unbind throws, because target is cleared on the first call before the field is
    // released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mFrameLayout = null;
  }
}
