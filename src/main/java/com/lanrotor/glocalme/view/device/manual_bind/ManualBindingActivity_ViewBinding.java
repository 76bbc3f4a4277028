/*
 * Connects ManualBindingActivity's annotated fields and its click handler to views in the layout
 * using ButterKnife's helpers, and undoes that connection in unbind. The one-argument constructor
 * searches from the window's decor view. Each lookup throws, naming the field, when the id is
 * missing or has the wrong type.
 */
package com.lanrotor.glocalme.view.device.manual_bind;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanrotor.glocalme.R;
import com.lanrotor.glocalme.base_view.view.BaseButterKnifeActivity_ViewBinding;
import com.lanrotor.glocalme.base_view.widget.XEditText;

public class ManualBindingActivity_ViewBinding extends BaseButterKnifeActivity_ViewBinding {
  private ManualBindingActivity target;

  /**
   * Kept apart from target.btnBindNow so unbind can still clear the listener after the target's
   * fields are set to null.
   */
  private View btnBindNowView;

  @UiThread
  public ManualBindingActivity_ViewBinding(ManualBindingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ManualBindingActivity_ViewBinding(final ManualBindingActivity target, View source) {
    super(target, source);

    this.target = target;

    target.editImei = Utils.findRequiredViewAsType(source, R.id.edit_imei, "field 'editImei'", XEditText.class);
    target.editDevicePwd = Utils.findRequiredViewAsType(source, R.id.edit_device_pwd, "field 'editDevicePwd'", XEditText.class);
    View view;
    view = Utils.findRequiredView(source, R.id.btn_bind_now, "field 'btnBindNow' and method 'onViewClicked'");
    target.btnBindNow = Utils.castView(view, R.id.btn_bind_now, "field 'btnBindNow'", Button.class);
    btnBindNowView = view;
    // DebouncingOnClickListener drops rapid repeat clicks, so one quick double tap does not start
    // two bind requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    ManualBindingActivity target = this.target;
    // A second unbind throws, because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.editImei = null;
    target.editDevicePwd = null;
    target.btnBindNow = null;

    btnBindNowView.setOnClickListener(null);
    btnBindNowView = null;

    super.unbind();
  }
}
