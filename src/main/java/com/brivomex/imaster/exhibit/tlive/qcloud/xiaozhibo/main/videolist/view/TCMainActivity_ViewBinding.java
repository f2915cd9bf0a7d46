/*
 * Fills TCMainActivity's container and tab fields from views under a source view, and its mTitle
 * field from string resources. unbind clears only the two view fields and may be called once; a
 * second call throws IllegalStateException.
 */
package com.brivomex.imaster.exhibit.tlive.qcloud.xiaozhibo.main.videolist.view;

import android.content.res.Resources;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brivomex.imaster.baselib.widget.EFTab;
import com.lzy.widget.R;

public class TCMainActivity_ViewBinding implements Unbinder {
  private TCMainActivity target;

  @UiThread
  public TCMainActivity_ViewBinding(TCMainActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TCMainActivity_ViewBinding(TCMainActivity target, View source) {
    this.target = target;

    target.flChange = Utils.findRequiredViewAsType(source, R.id.contentPanel, "field 'flChange'", FrameLayout.class);
    target.mTab = Utils.findRequiredViewAsType(source, com.brivomex.fashionshow.publicexhibitor.fabric.R.id.tabaaahost, "field 'mTab'", EFTab.class);
    // The title string comes from the source view's context resources; unbind leaves mTitle as it
    // is.
    Resources res = source.getContext().getResources();
    target.mTitle = res.getString(com.brivomex.fashionshow.publicexhibitor.fabric.R.string.mine_item_collection);
  }

  @Override
  @CallSuper
  public void unbind() {
    TCMainActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.flChange = null;
    target.mTab = null;
  }
}
