/*
 * Looks up the required views by id and assigns them to the activity's fields. Taps on the card
 * link and on the top-up button both go to the shared onViewClicked(View). unbind reverses all of
 * it.
 */
package com.lanrotor.glocalme.view.recharge;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanrotor.glocalme.R;
import com.lanrotor.glocalme.base_view.view.BaseButterKnifeActivity_ViewBinding;

/**
 * Binds RechargeActivity's list, top-up card link and top-up button.
 */
public class RechargeActivity_ViewBinding extends BaseButterKnifeActivity_ViewBinding {
  private RechargeActivity target;

  /**
   * Kept only so unbind can detach the listener.
   */
  private View tvRechargeCardView;
  private View btnRechargeView;

  @UiThread
  public RechargeActivity_ViewBinding(final RechargeActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.rvRecharge = Utils.findRequiredViewAsType(source, R.id.rv_recharge, "field 'rvRecharge'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_recharge_card, "method 'onViewClicked'");
    tvRechargeCardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The button serves both as a field and as a click source, so it is found once and then cast
    // to Button; castView throws if the view has another type.
    view = Utils.findRequiredView(source, R.id.btn_recharge, "field 'btnRecharge' and method 'onViewClicked'");
    target.btnRecharge = Utils.castView(view, R.id.btn_recharge, "field 'btnRecharge'", Button.class);
    btnRechargeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    RechargeActivity target = this.target;
    // Guards against a second unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvRecharge = null;
    target.btnRecharge = null;

    // Each listener captures the activity, so it is removed before the view reference is dropped.
    tvRechargeCardView.setOnClickListener(null);
    tvRechargeCardView = null;
    btnRechargeView.setOnClickListener(null);
    btnRechargeView = null;

    super.unbind();
  }
}
