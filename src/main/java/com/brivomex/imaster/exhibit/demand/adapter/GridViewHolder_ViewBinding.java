/*
 * Butter Knife binding that finds the add and delete image views in the source view, casts them
 * and stores them in a GridViewHolder, then clears those fields on unbind.
 */
package com.brivomex.imaster.exhibit.demand.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brivomex.fashionshow.publicexhibitor.fabric.R;

public class GridViewHolder_ViewBinding implements Unbinder {
  private GridViewHolder target;

  @UiThread
  public GridViewHolder_ViewBinding(GridViewHolder target, View source) {
    this.target = target;

    // The lookup throws, naming the field, when the id is missing or the view has another type.
    target.iv_add_image = Utils.findRequiredViewAsType(source, R.id.iv_add_image, "field 'iv_add_image'", ImageView.class);
    target.imgDelImage = Utils.findRequiredViewAsType(source, R.id.iv_del_image, "field 'imgDelImage'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GridViewHolder target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_add_image = null;
    target.imgDelImage = null;
  }
}
