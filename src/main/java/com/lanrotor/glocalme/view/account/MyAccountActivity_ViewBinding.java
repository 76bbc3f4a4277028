/*
 * Connects MyAccountActivity to its layout. It looks up the four text views by id and assigns them
 * to the activity's fields. It gives eleven rows one debounced click listener each, and every
 * listener forwards to target.onViewClicked. Each clickable view is also kept in a field so unbind
 * can later take its listener off, clear every reference and refuse a second call.
 */
package com.lanrotor.glocalme.view.account;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanrotor.glocalme.R;
import com.lanrotor.glocalme.base_view.view.BaseButterKnifeActivity_ViewBinding;

public class MyAccountActivity_ViewBinding extends BaseButterKnifeActivity_ViewBinding {
  /**
   * Cleared by unbind, and that null value is how a repeated unbind is detected.
   */
  private MyAccountActivity target;

  /**
   * Each clickable view is kept only so unbind can remove its listener.
   */
  private View viewTvPersonalInfo;

  private View viewTvHomeCountry;

  private View viewTvMyTraffic;

  private View viewTvRecharge;

  private View viewTvRechargeCard;

  private View viewLayoutCoupon;

  private View viewTvBuyRecord;

  private View viewTvTrafficCount;

  private View viewTvMyDevice;

  private View viewTvFaq;

  private View viewTvSettings;

  @UiThread
  public MyAccountActivity_ViewBinding(final MyAccountActivity target, View source) {
    // The base binding runs first and binds the base activity's own fields.
    super(target, source);

    this.target = target;

    View view;
    // If an id is missing or has the wrong type, findRequiredViewAsType throws an exception whose
    // message names the field given here.
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tvUserName'", TextView.class);
    target.tvUserEmail = Utils.findRequiredViewAsType(source, R.id.tv_user_email, "field 'tvUserEmail'", TextView.class);
    target.tvBalance = Utils.findRequiredViewAsType(source, R.id.tv_balance, "field 'tvBalance'", TextView.class);
    target.tvCouponCount = Utils.findRequiredViewAsType(source, R.id.tv_coupon_count, "field 'tvCouponCount'", TextView.class);
    // The description names the click method and is used only in the error message for a missing
    // view.
    view = Utils.findRequiredView(source, R.id.tv_personal_info, "method 'onViewClicked'");
    viewTvPersonalInfo = view;
    // A DebouncingOnClickListener ignores further clicks on any debounced view until the main
    // thread re-enables them. A quick double tap therefore opens one screen.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All eleven listeners forward to the same method, which chooses a screen by the view's
        // id.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_home_country, "method 'onViewClicked'");
    viewTvHomeCountry = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_my_traffic, "method 'onViewClicked'");
    viewTvMyTraffic = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_recharge, "method 'onViewClicked'");
    viewTvRecharge = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_recharge_card, "method 'onViewClicked'");
    viewTvRechargeCard = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_coupon, "method 'onViewClicked'");
    viewLayoutCoupon = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_buy_record, "method 'onViewClicked'");
    viewTvBuyRecord = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_traffic_count, "method 'onViewClicked'");
    viewTvTrafficCount = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_my_device, "method 'onViewClicked'");
    viewTvMyDevice = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_faq, "method 'onViewClicked'");
    viewTvFaq = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_settings, "method 'onViewClicked'");
    viewTvSettings = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // The field is copied to a local first because it is cleared on the next line.
    MyAccountActivity target = this.target;
    // A second unbind throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Drops the activity's references to the bound text views.
    target.tvUserName = null;
    target.tvUserEmail = null;
    target.tvBalance = null;
    target.tvCouponCount = null;

    // Removing each listener means the view no longer holds the anonymous class, and through it
    // target.
    viewTvPersonalInfo.setOnClickListener(null);
    viewTvPersonalInfo = null;
    viewTvHomeCountry.setOnClickListener(null);
    viewTvHomeCountry = null;
    viewTvMyTraffic.setOnClickListener(null);
    viewTvMyTraffic = null;
    viewTvRecharge.setOnClickListener(null);
    viewTvRecharge = null;
    viewTvRechargeCard.setOnClickListener(null);
    viewTvRechargeCard = null;
    viewLayoutCoupon.setOnClickListener(null);
    viewLayoutCoupon = null;
    viewTvBuyRecord.setOnClickListener(null);
    viewTvBuyRecord = null;
    viewTvTrafficCount.setOnClickListener(null);
    viewTvTrafficCount = null;
    viewTvMyDevice.setOnClickListener(null);
    viewTvMyDevice = null;
    viewTvFaq.setOnClickListener(null);
    viewTvFaq = null;
    viewTvSettings.setOnClickListener(null);
    viewTvSettings = null;

    // The base class is unbound last, after this class's fields are cleared.
    super.unbind();
  }
}
