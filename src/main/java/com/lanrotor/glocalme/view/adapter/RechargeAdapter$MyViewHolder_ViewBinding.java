/*
 * Connects the recharge row holder's two text fields to their views in the item layout, and
 * releases them again. The constructor looks up each id under source and casts it to TextView,
 * throwing if either is missing. unbind clears the target and nulls both fields, so a second call
 * throws.
 */
package com.lanrotor.glocalme.view.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanrotor.glocalme.R;

public class RechargeAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private RechargeAdapter.MyViewHolder target;

  @UiThread
  public RechargeAdapter$MyViewHolder_ViewBinding(RechargeAdapter.MyViewHolder target, View source) {
    this.target = target;

    target.tvRechargeAccount = Utils.findRequiredViewAsType(source, R.id.tv_recharge_account, "field 'tvRechargeAccount'", TextView.class);
    target.tvGivingAccount = Utils.findRequiredViewAsType(source, R.id.tv_giving_account, "field 'tvGivingAccount'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RechargeAdapter.MyViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvRechargeAccount = null;
    target.tvGivingAccount = null;
  }
}
