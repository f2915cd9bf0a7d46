/*
 * Fills NotifyListActivity's title string from resources. No views are bound, so unbind has
 * nothing to release, and the View-taking constructor just forwards that view's context.
 */
package com.brivomex.imaster.exhibit.message.notification.view.activity;

import android.content.Context;
import android.content.res.Resources;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;

import com.brivomex.fashionshow.publicexhibitor.fabric.R;

public class NotifyListActivity_ViewBinding implements Unbinder {
  @Deprecated
  @UiThread
  public NotifyListActivity_ViewBinding(NotifyListActivity target, View source) {
    this(target, source.getContext());
  }

  @UiThread
  public NotifyListActivity_ViewBinding(NotifyListActivity target, Context context) {
    Resources res = context.getResources();
    target.mTitleName = res.getString(R.string.notify_detail_list_title);
  }

  @Override
  @CallSuper
  public void unbind() {
  }
}
