/*
 * Connects TrafficPackageOverDueViewHolder's annotated fields to the views in a row. The
 * constructor looks up each view by id in source, casts it to the field's type, and assigns it. If
 * a view is missing, ButterKnife's required lookups throw, and the description string names the
 * field in the error. unbind() nulls the holder reference first and then every field, so a second
 * unbind() call throws IllegalStateException.
 */
package com.lanrotor.glocalme.view.viewholder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanrotor.glocalme.R;

public class TrafficPackageOverDueViewHolder_ViewBinding implements Unbinder {
  private TrafficPackageOverDueViewHolder target;

  @UiThread
  public TrafficPackageOverDueViewHolder_ViewBinding(TrafficPackageOverDueViewHolder target,
      View source) {
    this.target = target;

    target.tvTrafficName = Utils.findRequiredViewAsType(source, R.id.tv_traffic_name, "field 'tvTrafficName'", TextView.class);
    target.tvRemaining = Utils.findRequiredViewAsType(source, R.id.tv_remaining, "field 'tvRemaining'", TextView.class);
    target.tvValidityPeriod = Utils.findRequiredViewAsType(source, R.id.tv_validity_period, "field 'tvValidityPeriod'", TextView.class);
    target.rlContent = Utils.findRequiredViewAsType(source, R.id.rl_content, "field 'rlContent'", RelativeLayout.class);
    // divider is declared as a plain View, so no cast is needed.
    target.divider = Utils.findRequiredView(source, R.id.divider, "field 'divider'");
  }

  @Override
  @CallSuper
  public void unbind() {
    TrafficPackageOverDueViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTrafficName = null;
    target.tvRemaining = null;
    target.tvValidityPeriod = null;
    target.rlContent = null;
    target.divider = null;
  }
}
