/*
 * Connects OrderPayActivity to its layout: the constructor finds each view by id, stores it in the
 * activity's field, and routes clicks on the coupon row and the confirm button to onViewClicked.
 * unbind reverses this by clearing those fields and removing both click listeners, and it can be
 * called only once.
 */
package com.lanrotor.glocalme.view.pay;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanrotor.glocalme.R;
import com.lanrotor.glocalme.base_view.view.BaseButterKnifeActivity_ViewBinding;

public class OrderPayActivity_ViewBinding extends BaseButterKnifeActivity_ViewBinding {
    /**
     * Becomes null in unbind; a second unbind call sees the null and throws.
     */
    private OrderPayActivity target;

    /**
     * Kept only so that unbind can remove their click listeners.
     */
    private View layoutSelectCouponView;
    private View btnConfirmView;

    @UiThread
    public OrderPayActivity_ViewBinding(OrderPayActivity target) {
        // Without an explicit root view, views are looked up from the window's decor view, so the
        // content view must already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public OrderPayActivity_ViewBinding(final OrderPayActivity target, View source) {
        super(target, source);

        this.target = target;

        // Each lookup throws IllegalStateException, naming the field in the message, when the id
        // is missing from the layout or the view has the wrong type.
        target.pmgPayment = Utils.findRequiredViewAsType(source, R.id.pmg_payment, "field 'pmgPayment'", PayMethodGroup.class);
        target.tvChargeValue = Utils.findRequiredViewAsType(source, R.id.tv_charge_value, "field 'tvChargeValue'", TextView.class);
        target.tvChargeTitle = Utils.findRequiredViewAsType(source, R.id.tv_charge_title, "field 'tvChargeTitle'", TextView.class);
        target.tvPayTitle = Utils.findRequiredViewAsType(source, R.id.tv_pay_title, "field 'tvPayTitle'", TextView.class);
        target.tvPayDays = Utils.findRequiredViewAsType(source, R.id.tv_pay_days, "field 'tvPayDays'", TextView.class);
        target.tvCouponValue = Utils.findRequiredViewAsType(source, R.id.tv_coupon_value, "field 'tvCouponValue'", TextView.class);
        target.tvNoCoupon = Utils.findRequiredViewAsType(source, R.id.tv_no_coupon, "field 'tvNoCoupon'", TextView.class);
        target.tvPayValue = Utils.findRequiredViewAsType(source, R.id.tv_pay_value, "field 'tvPayValue'", TextView.class);
        target.couponRv = Utils.findRequiredViewAsType(source, R.id.couponRv, "field 'couponRv'", RecyclerView.class);
        target.layoutBuyPackage = Utils.findRequiredViewAsType(source, R.id.layout_buy_package, "field 'layoutBuyPackage'", RelativeLayout.class);
        target.tvActualReceivedValue = Utils.findRequiredViewAsType(source, R.id.tv_actual_received_value, "field 'tvActualReceivedValue'", TextView.class);
        target.tvActualPaymentValue = Utils.findRequiredViewAsType(source, R.id.tv_actual_payment_value, "field 'tvActualPaymentValue'", TextView.class);
        target.layoutTopUp = Utils.findRequiredViewAsType(source, R.id.layout_top_up, "field 'layoutTopUp'", LinearLayout.class);
        target.tvGiveAmount = Utils.findRequiredViewAsType(source, R.id.tv_give_amount, "field 'tvGiveAmount'", TextView.class);
        target.layoutGiveAmount = Utils.findRequiredViewAsType(source, R.id.layout_give_amount, "field 'layoutGiveAmount'", RelativeLayout.class);
        View view;
        // The coupon row is both a bound field and a click target, so it is found once, then cast
        // and given a listener.
        view = Utils.findRequiredView(source, R.id.layout_select_coupon, "field 'layoutSelectCoupon' and method 'onViewClicked'");
        target.layoutSelectCoupon = Utils.castView(view, R.id.layout_select_coupon, "field 'layoutSelectCoupon'", RelativeLayout.class);
        layoutSelectCouponView = view;
        // DebouncingOnClickListener ignores further clicks that arrive before the current one has
        // been handled, which stops a double tap from running onViewClicked twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        // The confirm button has no field and is kept only for its listener.
        view = Utils.findRequiredView(source, R.id.btn_confirm, "method 'onViewClicked'");
        btnConfirmView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
    }

    @Override
    public void unbind() {
        // Clears the fields and listeners first and calls super.unbind last.
        OrderPayActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.pmgPayment = null;
        target.tvChargeValue = null;
        target.tvChargeTitle = null;
        target.tvPayTitle = null;
        target.tvPayDays = null;
        target.tvCouponValue = null;
        target.tvNoCoupon = null;
        target.tvPayValue = null;
        target.couponRv = null;
        target.layoutBuyPackage = null;
        target.tvActualReceivedValue = null;
        target.tvActualPaymentValue = null;
        target.layoutTopUp = null;
        target.tvGiveAmount = null;
        target.layoutGiveAmount = null;
        target.layoutSelectCoupon = null;

        layoutSelectCouponView.setOnClickListener(null);
        layoutSelectCouponView = null;
        btnConfirmView.setOnClickListener(null);
        btnConfirmView = null;

        super.unbind();
    }
}
