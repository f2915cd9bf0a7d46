/*
 * Binds QrCodeActivity to its QR widget and its pending-state ViewStub, and copies five string
 * resources into it. unbind clears the target and the two view fields, and throws if called a
 * second time.
 */
package com.brivomex.imaster.exhibit.mine.qr.view;

import android.content.Context;
import android.content.res.Resources;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.view.ViewStub;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brivomex.fashionshow.publicexhibitor.fabric.R;
import com.brivomex.imaster.exhibit.widget.QRView;

public class QrCodeActivity_ViewBinding implements Unbinder {
  private QrCodeActivity target;

  @UiThread
  public QrCodeActivity_ViewBinding(QrCodeActivity target, View source) {
    this.target = target;

    // Both lookups are required, so a layout that lacks either id, or holds another view type
    // there, fails with an exception that names the field.
    target.qrView = Utils.findRequiredViewAsType(source, R.id.qr_view, "field 'qrView'", QRView.class);
    target.mViewStubPending = Utils.findRequiredViewAsType(source, R.id.view_qr_user_pending, "field 'mViewStubPending'", ViewStub.class);
    Context context = source.getContext();
    Resources res = context.getResources();
    target.mStrUploading = res.getString(R.string.dialog_uploading_simple);
    target.mStrUploadFailed = res.getString(R.string.face_verify_upload_failed);
    target.mTitleName = res.getString(R.string.qr_title_name);
    // This string comes from the image picker library's resources, not the app's.
    target.mHandleSuccess = res.getString(com.lzy.imagepicker.R.string.base_handle_success);
    target.mLoading = res.getString(R.string.dialog_loding);
  }

  @Override
  @CallSuper
  public void unbind() {
    QrCodeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.qrView = null;
    target.mViewStubPending = null;
  }
}
