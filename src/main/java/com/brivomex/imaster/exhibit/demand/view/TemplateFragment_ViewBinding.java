/*
 * Puts TemplateFragment's three views, the two edit boxes and the preview text, into its fields by
 * id and clears them again on unbind. The fragment's watchers and getContentInfo therefore depend
 * on this object being built first.
 */
package com.brivomex.imaster.exhibit.demand.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brivomex.fashionshow.publicexhibitor.fabric.R;

public class TemplateFragment_ViewBinding implements Unbinder {
  private TemplateFragment target;

  @UiThread
  public TemplateFragment_ViewBinding(TemplateFragment target, View source) {
    this.target = target;

    target.et_name = Utils.findRequiredViewAsType(source, R.id.et_fragment_template_name, "field 'et_name'", EditText.class);
    target.et_num = Utils.findRequiredViewAsType(source, R.id.et_fragment_template_num, "field 'et_num'", EditText.class);
    target.tv_info = Utils.findRequiredViewAsType(source, R.id.tv_fragment_template_info, "field 'tv_info'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TemplateFragment target = this.target;
    // target is nulled right after this check, so only the first unbind clears the fields and any
    // later call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.et_name = null;
    target.et_num = null;
    target.tv_info = null;
  }
}
