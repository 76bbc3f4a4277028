/*
 * Wires the thirteen view fields of a coupon row holder to views found inside the row, and clears
 * them again. The constructor looks up each id within source and casts it to the field's widget
 * type. The quoted field name goes into the error if a view is absent or has the wrong type.
 * unbind may run only once, and it nulls every field.
 */
package com.lanrotor.glocalme.view.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanrotor.glocalme.R;

public class SelectCouponAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private SelectCouponAdapter.MyViewHolder target;

  @UiThread
  public SelectCouponAdapter$MyViewHolder_ViewBinding(SelectCouponAdapter.MyViewHolder target,
      View source) {
    // The target is kept so that unbind can later clear the same holder's fields.
    this.target = target;

    // Every lookup is required, so source must contain all thirteen ids; the first one missing
    // throws and stops the binding.
    target.imgCouponType = Utils.findRequiredViewAsType(source, R.id.img_coupon_type, "field 'imgCouponType'", ImageView.class);
    target.tvCouponNumber = Utils.findRequiredViewAsType(source, R.id.tv_coupon_number, "field 'tvCouponNumber'", TextView.class);
    target.tvCouponUnit = Utils.findRequiredViewAsType(source, R.id.tv_coupon_unit, "field 'tvCouponUnit'", TextView.class);
    target.tvPromotionName = Utils.findRequiredViewAsType(source, R.id.tv_promotion_name, "field 'tvPromotionName'", TextView.class);
    target.tvPromotionUseGoods = Utils.findRequiredViewAsType(source, R.id.tv_promotion_use_goods, "field 'tvPromotionUseGoods'", TextView.class);
    target.tvPromotionDate = Utils.findRequiredViewAsType(source, R.id.tv_promotion_date, "field 'tvPromotionDate'", TextView.class);
    target.tvUseCoupon = Utils.findRequiredViewAsType(source, R.id.tv_use_coupon, "field 'tvUseCoupon'", TextView.class);
    target.layoutCouponStatus = Utils.findRequiredViewAsType(source, R.id.layout_coupon_status, "field 'layoutCouponStatus'", RelativeLayout.class);
    target.imgExpand = Utils.findRequiredViewAsType(source, R.id.img_expand, "field 'imgExpand'", ImageView.class);
    target.tvCouponTips = Utils.findRequiredViewAsType(source, R.id.tv_coupon_tips, "field 'tvCouponTips'", TextView.class);
    target.tvCouponStatus = Utils.findRequiredViewAsType(source, R.id.tv_coupon_status, "field 'tvCouponStatus'", TextView.class);
    // layoutCoupon is the card area that later gets the selection click listener.
    target.layoutCoupon = Utils.findRequiredViewAsType(source, R.id.layout_coupon, "field 'layoutCoupon'", LinearLayout.class);
    target.imgSelected = Utils.findRequiredViewAsType(source, R.id.img_selected, "field 'imgSelected'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectCouponAdapter.MyViewHolder target = this.target;
    // Calling unbind twice throws IllegalStateException, because target was cleared on the first
    // call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields marks this binding as used even if a later step fails.
    this.target = null;

    // Nulling the fields lets the holder drop its references to the row's views.
    target.imgCouponType = null;
    target.tvCouponNumber = null;
    target.tvCouponUnit = null;
    target.tvPromotionName = null;
    target.tvPromotionUseGoods = null;
    target.tvPromotionDate = null;
    target.tvUseCoupon = null;
    target.layoutCouponStatus = null;
    target.imgExpand = null;
    target.tvCouponTips = null;
    target.tvCouponStatus = null;
    target.layoutCoupon = null;
    target.imgSelected = null;
  }
}
