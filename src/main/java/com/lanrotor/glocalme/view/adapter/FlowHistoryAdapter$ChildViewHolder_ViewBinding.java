/*
 * Binds the three child-row views of FlowHistoryAdapter.ChildViewHolder by id and resolves its two
 * colour ints once from the row's context. unbind later clears the view fields, and it may run
 * only once after construction.
 */
package com.lanrotor.glocalme.view.adapter;

import android.content.Context;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanrotor.glocalme.R;

public class FlowHistoryAdapter$ChildViewHolder_ViewBinding implements Unbinder {
  private FlowHistoryAdapter.ChildViewHolder target;

  @UiThread
  public FlowHistoryAdapter$ChildViewHolder_ViewBinding(FlowHistoryAdapter.ChildViewHolder target,
      View source) {
    this.target = target;

    // Each required lookup throws if the id is absent or the view is not the stated class, and the
    // message names the quoted field.
    target.tvDay = Utils.findRequiredViewAsType(source, R.id.tv_day, "field 'tvDay'", TextView.class);
    target.mSeekBar = Utils.findRequiredViewAsType(source, R.id.mSeekBar, "field 'mSeekBar'", SeekBar.class);
    target.tvTrafficNumber = Utils.findRequiredViewAsType(source, R.id.tv_traffic_number, "field 'tvTrafficNumber'", TextView.class);
    Context context = source.getContext();
    target.white = ContextCompat.getColor(context, R.color.white);
    target.green = ContextCompat.getColor(context, R.color.deep_green);
  }

  @Override
  @CallSuper
  public void unbind() {
    FlowHistoryAdapter.ChildViewHolder target = this.target;
    // A second unbind call throws here because the first one nulled target; the colour ints are
    // primitives and are left as they are.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvDay = null;
    target.mSeekBar = null;
    target.tvTrafficNumber = null;
  }
}
