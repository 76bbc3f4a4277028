/*
 * Connects the coupon row holder's view fields to the widgets in its inflated layout, and later
 * releases them. ButterKnife.bind in the holder's constructor reaches this constructor, which
 * looks up each id under the source view and casts it into the matching holder field. unbind
 * clears the target and then nulls the same fields, so the holder no longer refers to the views.
 * Each instance binds one holder and can be unbound once.
 */
package com.lanrotor.glocalme.view.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanrotor.glocalme.R;

public class MyCouponAdapter$MyViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being bound. It is set in the constructor and cleared in unbind, and a null value here
   * marks that unbind has already run.
   */
  private MyCouponAdapter.MyViewHolder target;

  @UiThread
  public MyCouponAdapter$MyViewHolder_ViewBinding(MyCouponAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    // Each lookup finds the view by id under source and casts it to the field's type. A missing id
    // or a wrong type throws IllegalStateException naming the field from the quoted description,
    // so the layout must contain all eleven ids.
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
  }

  @Override
  @CallSuper
  public void unbind() {
    MyCouponAdapter.MyViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is cleared before the fields are nulled, so a second unbind call hits the
    // check above and throws instead of running again.
    this.target = null;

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
  }
}
