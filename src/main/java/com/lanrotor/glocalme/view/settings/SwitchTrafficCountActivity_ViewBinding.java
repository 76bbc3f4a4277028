/*
 * Connects SwitchTrafficCountActivity to its layout: it stores the sw_traffic_count view in
 * swTrafficCount and routes clicks on it to onViewClicked. unbind reverses this, and it may run
 * only once per binding.
 */
package com.lanrotor.glocalme.view.settings;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Switch;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanrotor.glocalme.R;
import com.lanrotor.glocalme.base_view.view.BaseButterKnifeActivity_ViewBinding;

public class SwitchTrafficCountActivity_ViewBinding extends BaseButterKnifeActivity_ViewBinding {
  private SwitchTrafficCountActivity target;

  private View viewSwTrafficCount;

  @UiThread
  public SwitchTrafficCountActivity_ViewBinding(final SwitchTrafficCountActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // findRequiredView fails at bind time if the layout has no sw_traffic_count, so a missing view
    // is caught at once and not as a later null.
    view = Utils.findRequiredView(source, R.id.sw_traffic_count, "field 'swTrafficCount' and method 'onViewClicked'");
    target.swTrafficCount = Utils.castView(view, R.id.sw_traffic_count, "field 'swTrafficCount'", Switch.class);
    viewSwTrafficCount = view;
    // DebouncingOnClickListener drops a second click that arrives before the first one has been
    // handled, which keeps a double tap from sending two updates.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    SwitchTrafficCountActivity target = this.target;
    // A second unbind throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.swTrafficCount = null;

    // Removing the listener stops late clicks from reaching an activity whose fields are now null.
    viewSwTrafficCount.setOnClickListener(null);
    viewSwTrafficCount = null;

    super.unbind();
  }
}
