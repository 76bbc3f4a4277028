/*
 * Connects DeviceListActivity's recycler view field to the deviceRecyclerView view and sets it
 * back to null on unbind. When no source view is given, the lookup starts from the window's decor
 * view, and a missing view fails at once. A second unbind throws IllegalStateException.
 */
package com.lanrotor.glocalme.view.device;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.internal.Utils;

import com.lanrotor.glocalme.R;
import com.lanrotor.glocalme.base_view.view.BaseButterKnifeActivity_ViewBinding;

public class DeviceListActivity_ViewBinding extends BaseButterKnifeActivity_ViewBinding {
  private DeviceListActivity target;

  @UiThread
  public DeviceListActivity_ViewBinding(DeviceListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DeviceListActivity_ViewBinding(DeviceListActivity target, View source) {
    super(target, source);

    this.target = target;

    target.deviceRecyclerView = Utils.findRequiredViewAsType(source, R.id.deviceRecyclerView, "field 'deviceRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    DeviceListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.deviceRecyclerView = null;

    super.unbind();
  }
}
