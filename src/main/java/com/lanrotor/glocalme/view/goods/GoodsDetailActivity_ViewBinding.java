/*
 * Binds GoodsDetailActivity's views for ButterKnife on top of the base screen's binding. The
 * constructor fills the two fields and routes the buy button's clicks to onViewClicked. unbind
 * clears them and detaches the listener, then lets the parent clear its own fields, and a second
 * unbind throws.
 */
package com.lanrotor.glocalme.view.goods;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanrotor.glocalme.R;
import com.lanrotor.glocalme.base_view.view.BaseButterKnifeActivity_ViewBinding;

public class GoodsDetailActivity_ViewBinding extends BaseButterKnifeActivity_ViewBinding {
  private GoodsDetailActivity target;

  /**
   * Kept only so unbind can remove the listener, because the button has no field on the activity.
   */
  private View btnBuyView;

  @UiThread
  public GoodsDetailActivity_ViewBinding(final GoodsDetailActivity target, View source) {
    // The base binding fills its own fields before this class fills the subclass fields.
    super(target, source);

    this.target = target;

    View view;
    target.ivGoodsHead = Utils.findRequiredViewAsType(source, R.id.iv_goods_head, "field 'ivGoodsHead'", ImageView.class);
    target.tvTotalMoney = Utils.findRequiredViewAsType(source, R.id.tv_total_money, "field 'tvTotalMoney'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_buy, "method 'onViewClicked'");
    btnBuyView = view;
    // ButterKnife's debouncing listener drops rapid repeat clicks, so a double tap does not open
    // the checkout twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    GoodsDetailActivity target = this.target;
    // A cleared target marks the binding as used up, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivGoodsHead = null;
    target.tvTotalMoney = null;

    btnBuyView.setOnClickListener(null);
    btnBuyView = null;

    super.unbind();
  }
}
