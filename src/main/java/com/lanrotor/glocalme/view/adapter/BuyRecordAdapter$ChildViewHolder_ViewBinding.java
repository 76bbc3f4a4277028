/*
 * Wires the four text views of a purchase-record child row into a
 * BuyRecordAdapter.ChildViewHolder, then clears them again. The constructor looks up each view by
 * id in the row's root view and stores it on the holder. unbind drops the holder reference and
 * nulls those fields, so it can run only once.
 */
package com.lanrotor.glocalme.view.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanrotor.glocalme.R;

public class BuyRecordAdapter$ChildViewHolder_ViewBinding implements Unbinder {
  private BuyRecordAdapter.ChildViewHolder target;

  @UiThread
  public BuyRecordAdapter$ChildViewHolder_ViewBinding(BuyRecordAdapter.ChildViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view is not a TextView, so a
    // layout change breaks here at bind time rather than later.
    target.tvGoodsName = Utils.findRequiredViewAsType(source, R.id.tv_goods_name, "field 'tvGoodsName'", TextView.class);
    target.tvCreateTime = Utils.findRequiredViewAsType(source, R.id.tv_create_time, "field 'tvCreateTime'", TextView.class);
    target.tvAmount = Utils.findRequiredViewAsType(source, R.id.tv_amount, "field 'tvAmount'", TextView.class);
    target.tvPayState = Utils.findRequiredViewAsType(source, R.id.tv_pay_state, "field 'tvPayState'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BuyRecordAdapter.ChildViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvGoodsName = null;
    target.tvCreateTime = null;
    target.tvAmount = null;
    target.tvPayState = null;
  }
}
