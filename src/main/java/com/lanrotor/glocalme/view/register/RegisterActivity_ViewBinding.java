/*
 * Butter Knife binding for RegisterActivity: the constructor finds the four views in the given
 * root, assigns them to the activity's fields and sends the Next button's clicks through a
 * debouncing listener to RegisterActivity.onClick. unbind clears those fields and the click
 * listener and may be called only once. The parent binding class handles the base activity's own
 * views.
 */
package com.lanrotor.glocalme.view.register;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanrotor.glocalme.R;
import com.lanrotor.glocalme.base_view.view.BaseButterKnifeActivity_ViewBinding;

public class RegisterActivity_ViewBinding extends BaseButterKnifeActivity_ViewBinding {
  private RegisterActivity target;

  @UiThread
  public RegisterActivity_ViewBinding(RegisterActivity target) {
    // Uses the window's decor view as the root, so the whole activity layout is searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RegisterActivity_ViewBinding(RegisterActivity target, View source) {
    super(target, source);

    this.target = target;

    // Throws when the id is missing or the view has the wrong type; the quoted string names the
    // field in that error.
    target.etEmail = Utils.findRequiredViewAsType(source, R.id.edit_email, "field 'etEmail'", EditText.class);
    target.checkBox = Utils.findRequiredViewAsType(source, R.id.checkbox, "field 'checkBox'", CheckBox.class);
    target.tvAgreement = Utils.findRequiredViewAsType(source, R.id.tv_agreement, "field 'tvAgreement'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.bt_next, "field 'btNext' and method 'onClick'");
    target.btNext = Utils.castView(view, R.id.bt_next, "field 'btNext'", Button.class);
    // Kept so unbind can detach the click listener after the activity's field has been cleared.
    btNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
        return;
      }
    });
  }

  @Override
  public void unbind() {
    RegisterActivity target = this.target;
    // A second unbind finds target null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etEmail = null;
    target.checkBox = null;
    target.tvAgreement = null;
    target.btNext = null;

    btNextView.setOnClickListener(null);
    btNextView = null;

    // The parent unbinds after this class's own fields and listener are released.
    super.unbind();
  }

  private View btNextView;
}
