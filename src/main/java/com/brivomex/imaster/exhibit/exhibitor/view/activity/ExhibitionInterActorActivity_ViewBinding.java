/*
 * Binds an ExhibitionInterActorActivity to its layout: the constructor assigns the required web
 * view and reads the close label from resources, and unbind clears only the web view field and
 * throws if the bindings were already cleared.
 */
package com.brivomex.imaster.exhibit.exhibitor.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brivomex.fashionshow.publicexhibitor.fabric.R;

public class ExhibitionInterActorActivity_ViewBinding implements Unbinder {
  private ExhibitionInterActorActivity target;

  @UiThread
  public ExhibitionInterActorActivity_ViewBinding(ExhibitionInterActorActivity target,
      View source) {
    this.target = target;

    target.mWebView = Utils.findRequiredViewAsType(source, R.id.web_view, "field 'mWebView'", WebView.class);
    target.mClose = source.getContext().getResources().getString(R.string.close);
  }

  @Override
  @CallSuper
  public void unbind() {
    ExhibitionInterActorActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target here marks the binding as cleared, so any later unbind call hits the check
    // above.
    this.target = null;

    target.mWebView = null;
  }
}
