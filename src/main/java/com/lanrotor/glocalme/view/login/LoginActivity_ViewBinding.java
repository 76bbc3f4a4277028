/*
 * Connects LoginActivity's @BindView fields and @OnClick method to the views of its layout with
 * ButterKnife's helpers. The one-argument constructor binds against the activity's decor view, and
 * each required lookup throws if its id is missing or has the wrong type. unbind reverses all of
 * this by clearing the fields and click listeners, and it can run only once per binding.
 */
package com.lanrotor.glocalme.view.login;

import android.support.annotation.UiThread;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanrotor.glocalme.R;
import com.lanrotor.glocalme.base_view.view.BaseButterKnifeActivity_ViewBinding;

public class LoginActivity_ViewBinding extends BaseButterKnifeActivity_ViewBinding {
  private LoginActivity target;

  /**
   * Kept so unbind can detach the click listeners from the same views later.
   */
  private View view2131230781;

  private View view2131231251;

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.layoutEmail = Utils.findRequiredViewAsType(source, R.id.layout_email, "field 'layoutEmail'", ViewGroup.class);
    target.etEmail = Utils.findRequiredViewAsType(source, R.id.edit_email, "field 'etEmail'", EditText.class);
    target.etEmailPwd = Utils.findRequiredViewAsType(source, R.id.edit_email_pwd, "field 'etEmailPwd'", EditText.class);
    // Looked up as a plain View and cast afterwards, because the raw view is also stored and given
    // a click listener.
    view = Utils.findRequiredView(source, R.id.tv_forgot_email, "field 'tvForgetEmailPwd' and method 'onClick'");
    target.tvForgetEmailPwd = Utils.castView(view, R.id.tv_forgot_email, "field 'tvForgetEmailPwd'", TextView.class);
    view2131231251 = view;
    // ButterKnife's debouncing listener drops a second click delivered before the first has been
    // handled, then calls the activity's shared onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_login_email, "field 'btEmailLogin' and method 'onClick'");
    target.btEmailLogin = Utils.castView(view, R.id.bt_login_email, "field 'btEmailLogin'", Button.class);
    view2131230781 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    LoginActivity target = this.target;
    // Clearing target first makes a second unbind fail with this exception instead of touching
    // views that were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layoutEmail = null;
    target.etEmail = null;
    target.etEmailPwd = null;
    target.tvForgetEmailPwd = null;
    target.btEmailLogin = null;

    view2131231251.setOnClickListener(null);
    view2131231251 = null;
    view2131230781.setOnClickListener(null);
    view2131230781 = null;

    super.unbind();
  }
}
