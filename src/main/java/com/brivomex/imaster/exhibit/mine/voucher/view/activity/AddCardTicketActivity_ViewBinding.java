/*
 * Wires up AddCardTicketActivity's fields. The constructor finds the confirm button and the code
 * field in the source view, attaches a debouncing click listener that forwards to OnClick, and
 * fills the four string fields from resources. unbind clears the view references and the listener,
 * and can run only once.
 */
package com.brivomex.imaster.exhibit.mine.voucher.view.activity;

import android.content.res.Resources;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brivomex.fashionshow.publicexhibitor.fabric.R;

public class AddCardTicketActivity_ViewBinding implements Unbinder {
  private AddCardTicketActivity target;

  private View confirmView;

  @UiThread
  public AddCardTicketActivity_ViewBinding(AddCardTicketActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the layout lacks the view; the text names the field and method
    // for that error message.
    target.confirm = Utils.castView(view = Utils.findRequiredView(source, R.id.confirm, "field 'confirm' and method 'OnClick'"), R.id.confirm, "field 'confirm'", Button.class);
    // Kept so that unbind can remove the click listener.
    confirmView = view;
    // The debouncing listener drops a tap that arrives right after another, so a rapid double tap
    // reaches OnClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    target.cardTicket = Utils.findRequiredViewAsType(source, R.id.card_ticket, "field 'cardTicket'", EditText.class);
    Resources res = source.getContext().getResources();
    target.addcardticket = res.getString(R.string.add_card_ticket);
    target.exchangecode = res.getString(R.string.exchange_code);
    target.mAddSuccessText = res.getString(R.string.exhibit_edit_submit_success);
    target.mLoadingText = res.getString(R.string.dialog_loding);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddCardTicketActivity target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.confirm = null;
    target.cardTicket = null;

    confirmView.setOnClickListener(null);
    confirmView = null;
  }
}
