/*
 * ButterKnife binding for ResetPasswordPage. It looks up the two password fields and the change
 * button by ID, assigns them to the page's fields, and routes button clicks to onViewClicked
 * through a debouncing listener. unbind undoes this, and a second call throws.
 */
package com.lanrotor.glocalme.view.settings;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanrotor.glocalme.R;
import com.lanrotor.glocalme.base_view.view.BaseButterKnifeActivity_ViewBinding;
import com.lanrotor.glocalme.base_view.widget.XEditText;

public class ResetPasswordPage_ViewBinding extends BaseButterKnifeActivity_ViewBinding {
  private ResetPasswordPage target;

  private View viewBtnChangePwd;

  @UiThread
  public ResetPasswordPage_ViewBinding(ResetPasswordPage target) {
    // The window's decor view is the lookup root, so the IDs are searched across the whole
    // activity view tree.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ResetPasswordPage_ViewBinding(final ResetPasswordPage target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // Each required lookup fails with the quoted field description if the view is missing or of
    // the wrong type.
    target.editOldPwd = Utils.findRequiredViewAsType(source, R.id.edit_old_pwd, "field 'editOldPwd'", EditText.class);
    target.editNewPwd = Utils.findRequiredViewAsType(source, R.id.edit_new_pwd, "field 'editNewPwd'", XEditText.class);
    view = Utils.findRequiredView(source, R.id.btn_change_pwd, "field 'btnChangePwd' and method 'onViewClicked'");
    target.btnChangePwd = Utils.castView(view, R.id.btn_change_pwd, "field 'btnChangePwd'", Button.class);
    // The raw button view is kept so unbind can still detach its listener after the target's
    // fields are nulled.
    viewBtnChangePwd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    ResetPasswordPage target = this.target;
    // Clearing target first makes any later unbind call hit this check and throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.editOldPwd = null;
    target.editNewPwd = null;
    target.btnChangePwd = null;

    viewBtnChangePwd.setOnClickListener(null);
    viewBtnChangePwd = null;

    super.unbind();
  }
}
