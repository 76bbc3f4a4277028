/*
 * Looks up the month header's TextView, RelativeLayout and tip TextView from an inflated group row
 * and stores them in a FlowHistoryAdapter.MonthViewHolder; unbind drops those references and
 * refuses a second call.
 */
package com.lanrotor.glocalme.view.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanrotor.glocalme.R;

public class FlowHistoryAdapter$MonthViewHolder_ViewBinding implements Unbinder {
  private FlowHistoryAdapter.MonthViewHolder target;

  @UiThread
  public FlowHistoryAdapter$MonthViewHolder_ViewBinding(FlowHistoryAdapter.MonthViewHolder target,
      View source) {
    this.target = target;

    // Throws if the layout lacks this id or the view is not a TextView, so every group layout must
    // contain all three ids.
    target.tvMonth = Utils.findRequiredViewAsType(source, R.id.tv_month, "field 'tvMonth'", TextView.class);
    target.layoutMonth = Utils.findRequiredViewAsType(source, R.id.layout_month, "field 'layoutMonth'", RelativeLayout.class);
    target.tvTrafficTimeTips = Utils.findRequiredViewAsType(source, R.id.tv_traffic_time_tips, "field 'tvTrafficTimeTips'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FlowHistoryAdapter.MonthViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvMonth = null;
    target.layoutMonth = null;
    target.tvTrafficTimeTips = null;
  }
}
