/*
 * Wires SetPwdActivity to its layout. The constructor looks up the password field and the register
 * button and routes button taps to onViewClicked. unbind drops these references so the activity is
 * no longer held by its views.
 */
package com.lanrotor.glocalme.view.pwdset;

import android.support.annotation.UiThread;
import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanrotor.glocalme.R;
import com.lanrotor.glocalme.base_view.view.BaseButterKnifeActivity_ViewBinding;
import com.lanrotor.glocalme.base_view.widget.XEditText;

public class SetPwdActivity_ViewBinding extends BaseButterKnifeActivity_ViewBinding {
  private SetPwdActivity target;

  private View viewBtRegister;

  @UiThread
  public SetPwdActivity_ViewBinding(final SetPwdActivity target, View source) {
    super(target, source);

    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view is not an XEditText, so a
    // layout change fails at bind time.
    target.editPwd = Utils.findRequiredViewAsType(source, R.id.edit_pwd, "field 'editPwd'", XEditText.class);
    viewBtRegister = Utils.findRequiredView(source, R.id.bt_register, "method 'onViewClicked'");
    viewBtRegister.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    SetPwdActivity target = this.target;
    // A second unbind fails fast instead of nulling fields that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.editPwd = null;

    viewBtRegister.setOnClickListener(null);
    viewBtRegister = null;

    super.unbind();
  }
}
