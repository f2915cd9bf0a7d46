/*
 * Puts CustomizeFragment's one view field in place: the constructor finds the text view in the
 * inflated tree and stores it on the fragment, and unbind clears it again.
 */
package com.brivomex.imaster.exhibit.demand.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brivomex.fashionshow.publicexhibitor.fabric.R;

public class CustomizeFragment_ViewBinding implements Unbinder {
  private CustomizeFragment target;

  @UiThread
  public CustomizeFragment_ViewBinding(CustomizeFragment target, View source) {
    this.target = target;

    target.tv_info = Utils.findRequiredViewAsType(source, R.id.tv_fragment_customize_info, "field 'tv_info'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CustomizeFragment target = this.target;
    // target is nulled right after this check, so a second unbind throws instead of repeating
    // silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_info = null;
  }
}
