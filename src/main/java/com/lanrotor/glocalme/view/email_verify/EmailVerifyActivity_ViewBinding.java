/*
 * Connects EmailVerifyActivity's three annotated views and its click handler using ButterKnife's
 * helpers, and removes them again in unbind. The one-argument constructor searches from the
 * window's decor view, and a missing or wrongly typed view throws with the field's name.
 */
package com.lanrotor.glocalme.view.email_verify;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanrotor.glocalme.R;
import com.lanrotor.glocalme.base_view.view.BaseButterKnifeActivity_ViewBinding;

public class EmailVerifyActivity_ViewBinding extends BaseButterKnifeActivity_ViewBinding {
  private EmailVerifyActivity target;

  /**
   * Kept so unbind can detach the click listener after the target's fields are cleared.
   */
  private View btAuthView;

  @UiThread
  public EmailVerifyActivity_ViewBinding(EmailVerifyActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EmailVerifyActivity_ViewBinding(final EmailVerifyActivity target, View source) {
    super(target, source);

    this.target = target;

    target.tvHasSend = Utils.findRequiredViewAsType(source, R.id.tv_has_send, "field 'tvHasSend'", TextView.class);
    target.tvEmailHint = Utils.findRequiredViewAsType(source, R.id.tv_email_hint, "field 'tvEmailHint'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.bt_auth, "field 'btAuth' and method 'onViewClicked'");
    target.btAuth = Utils.castView(view, R.id.bt_auth, "field 'btAuth'", Button.class);
    btAuthView = view;
    // Repeat taps arriving in quick succession are dropped, so the button does not start two login
    // requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    EmailVerifyActivity target = this.target;
    // Calling unbind twice throws, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvHasSend = null;
    target.tvEmailHint = null;
    target.btAuth = null;

    btAuthView.setOnClickListener(null);
    btAuthView = null;

    super.unbind();
  }
}
