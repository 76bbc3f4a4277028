/*
 * Connects SelectCouponActivity's view fields and click handler to the inflated layout through
 * ButterKnife. The constructor looks up seven views by id and stores them in the activity's
 * fields, then fetches the scan, exchange and "no coupon" views and routes their clicks to
 * onViewClicked. unbind undoes this in reverse: it clears the activity fields, detaches the
 * listeners and then lets the base binding clear its own fields.
 */
package com.lanrotor.glocalme.view.coupon;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanrotor.glocalme.R;
import com.lanrotor.glocalme.base_view.view.BaseButterKnifeActivity_ViewBinding;

public class SelectCouponActivity_ViewBinding extends BaseButterKnifeActivity_ViewBinding {
  /**
   * Non-null until unbind runs; unbind uses null to detect a second call.
   */
  private SelectCouponActivity target;

  /**
   * The three clickable views are kept so unbind can remove their listeners.
   */
  private View imgScanView;
  private View exchangeCouponView;
  private View unusedCouponView;

  @UiThread
  public SelectCouponActivity_ViewBinding(SelectCouponActivity target) {
    // Uses the window's decor view as the lookup root, so the content layout must already be set
    // when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SelectCouponActivity_ViewBinding(final SelectCouponActivity target, View source) {
    // The base binding binds the parent class's views before this class's own fields.
    super(target, source);

    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view has another type; the quoted
    // text names the field in that error.
    target.edtCouponCode = Utils.findRequiredViewAsType(source, R.id.edt_couponCode, "field 'edtCouponCode'", EditText.class);
    target.rvValidCoupon = Utils.findRequiredViewAsType(source, R.id.rvValidCoupon, "field 'rvValidCoupon'", RecyclerView.class);
    target.rvInValidCoupon = Utils.findRequiredViewAsType(source, R.id.rvInValidCoupon, "field 'rvInValidCoupon'", RecyclerView.class);
    target.layoutValid = Utils.findRequiredViewAsType(source, R.id.layout_valid, "field 'layoutValid'", LinearLayout.class);
    target.layoutInvalid = Utils.findRequiredViewAsType(source, R.id.layout_invalid, "field 'layoutInvalid'", LinearLayout.class);
    target.tvTip = Utils.findRequiredViewAsType(source, R.id.tv_tip, "field 'tvTip'", TextView.class);
    target.layoutDataEmpty = Utils.findRequiredViewAsType(source, R.id.layout_data_empty, "field 'layoutDataEmpty'", LinearLayout.class);

    View view;
    view = Utils.findRequiredView(source, R.id.img_scan, "method 'onViewClicked'");
    imgScanView = view;
    // ButterKnife's debouncing listener drops rapid repeat taps, so one burst of taps triggers
    // onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_exchange_coupon, "method 'onViewClicked'");
    exchangeCouponView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_unused_coupon, "method 'onViewClicked'");
    unusedCouponView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SelectCouponActivity target = this.target;
    // Calling unbind twice fails here instead of dereferencing cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edtCouponCode = null;
    target.rvValidCoupon = null;
    target.rvInValidCoupon = null;
    target.layoutValid = null;
    target.layoutInvalid = null;
    target.tvTip = null;
    target.layoutDataEmpty = null;

    // Removing the listeners stops the views from holding references to the activity after unbind.
    imgScanView.setOnClickListener(null);
    imgScanView = null;
    exchangeCouponView.setOnClickListener(null);
    exchangeCouponView = null;
    unusedCouponView.setOnClickListener(null);
    unusedCouponView = null;

    // The base class is unbound last, after this class's own fields are cleared.
    super.unbind();
  }
}
