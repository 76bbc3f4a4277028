/*
 * Wires PayResultActivity's views: the constructor looks up the two text views and the home button
 * in the given root, stores them in the activity's fields and routes button clicks through a
 * debouncing listener to onViewClicked. unbind clears the fields and the listener again. The
 * one-argument constructor uses the window's decor view as the root.
 */
package com.lanrotor.glocalme.view.pay;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanrotor.glocalme.R;
import com.lanrotor.glocalme.base_view.view.BaseButterKnifeActivity_ViewBinding;

public class PayResultActivity_ViewBinding extends BaseButterKnifeActivity_ViewBinding {
  private PayResultActivity target;

  /**
   * Kept so unbind can detach the click listener from the home button.
   */
  private View view2131230801;

  @UiThread
  public PayResultActivity_ViewBinding(PayResultActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PayResultActivity_ViewBinding(final PayResultActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.tvGoodsName = Utils.findRequiredViewAsType(source, R.id.tv_goods_name, "field 'tvGoodsName'", TextView.class);
    target.tvGoodsTotalMoney = Utils.findRequiredViewAsType(source, R.id.tv_goods_total_money, "field 'tvGoodsTotalMoney'", TextView.class);
    // findRequiredView throws if the id is absent from source, so the layout must contain all
    // three ids.
    view = Utils.findRequiredView(source, R.id.btn_to_home, "method 'onViewClicked'");
    view2131230801 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PayResultActivity target = this.target;
    // A second unbind throws, because the first one clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvGoodsName = null;
    target.tvGoodsTotalMoney = null;

    view2131230801.setOnClickListener(null);
    view2131230801 = null;

    super.unbind();
  }
}
