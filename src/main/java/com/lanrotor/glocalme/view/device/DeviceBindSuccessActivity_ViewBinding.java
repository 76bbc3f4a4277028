/*
 * Hooks the OK button of DeviceBindSuccessActivity to its onViewClicked method through a
 * debouncing listener, which ignores a second tap that lands right after the first. The button is
 * kept in btnOk only so unbind can remove the listener. Calling unbind a second time throws
 * IllegalStateException.
 */
package com.lanrotor.glocalme.view.device;

import android.support.annotation.UiThread;
import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanrotor.glocalme.R;
import com.lanrotor.glocalme.base_view.view.BaseButterKnifeActivity_ViewBinding;

public class DeviceBindSuccessActivity_ViewBinding extends BaseButterKnifeActivity_ViewBinding {
  private DeviceBindSuccessActivity target;

  private View btnOk;

  @UiThread
  public DeviceBindSuccessActivity_ViewBinding(DeviceBindSuccessActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DeviceBindSuccessActivity_ViewBinding(final DeviceBindSuccessActivity target,
      View source) {
    super(target, source);

    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.btn_ok, "method 'onViewClicked'");
    btnOk = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // Removing the listener stops a late tap from calling into an activity whose bindings are
    // already cleared.
    btnOk.setOnClickListener(null);
    btnOk = null;

    super.unbind();
  }
}
