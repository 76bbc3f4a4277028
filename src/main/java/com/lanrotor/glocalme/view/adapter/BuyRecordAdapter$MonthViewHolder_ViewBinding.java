/*
 * Binds the month header TextView into a BuyRecordAdapter.MonthViewHolder and clears it on unbind.
 * It uses the same one-shot pattern as the child-row binding.
 */
package com.lanrotor.glocalme.view.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanrotor.glocalme.R;

public class BuyRecordAdapter$MonthViewHolder_ViewBinding implements Unbinder {
  private BuyRecordAdapter.MonthViewHolder target;

  @UiThread
  public BuyRecordAdapter$MonthViewHolder_ViewBinding(BuyRecordAdapter.MonthViewHolder target,
      View source) {
    this.target = target;

    target.tvMonth = Utils.findRequiredViewAsType(source, R.id.tv_month, "field 'tvMonth'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BuyRecordAdapter.MonthViewHolder target = this.target;
    // A second unbind fails here because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvMonth = null;
  }
}
