/*
 * Connects PendingActivity's annotated fields to views in its layout and routes clicks on the
 * three buttons to onViewClicked. Each lookup is required, so a missing id or a wrong view type
 * throws while binding. The button views are also kept in private fields so unbind can detach
 * their listeners. unbind clears every field and listener, and it may run only once.
 */
package com.lanrotor.glocalme.view.recharge_card;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.airbnb.lottie.LottieAnimationView;
import com.lanrotor.glocalme.R;
import com.lanrotor.glocalme.base_view.view.BaseButterKnifeActivity_ViewBinding;

public class PendingActivity_ViewBinding extends BaseButterKnifeActivity_ViewBinding {
  /**
   * Non-null from construction until unbind, which uses it to detect a second call.
   */
  private PendingActivity target;

  private View btnBackView;
  private View btnCheckPackageView;
  private View btnBackToHomeView;

  @UiThread
  public PendingActivity_ViewBinding(PendingActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PendingActivity_ViewBinding(final PendingActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.tvAmount = Utils.findRequiredViewAsType(source, R.id.tv_amount, "field 'tvAmount'", TextView.class);
    target.layoutChargeInfo = Utils.findRequiredViewAsType(source, R.id.layout_charge_info, "field 'layoutChargeInfo'", RelativeLayout.class);
    target.pendingView = Utils.findRequiredViewAsType(source, R.id.pending_view, "field 'pendingView'", LottieAnimationView.class);
    target.layoutPending = Utils.findRequiredViewAsType(source, R.id.layout_pending, "field 'layoutPending'", RelativeLayout.class);
    target.ivResult = Utils.findRequiredViewAsType(source, R.id.iv_result, "field 'ivResult'", ImageView.class);
    target.tvBuySuccess = Utils.findRequiredViewAsType(source, R.id.tv_buy_success, "field 'tvBuySuccess'", TextView.class);
    target.layoutFinish = Utils.findRequiredViewAsType(source, R.id.layout_finish, "field 'layoutFinish'", RelativeLayout.class);
    target.tvResultTips = Utils.findRequiredViewAsType(source, R.id.tv_result_tips, "field 'tvResultTips'", TextView.class);
    target.tvPackageName = Utils.findRequiredViewAsType(source, R.id.tv_package_name, "field 'tvPackageName'", TextView.class);
    target.tvGoodsName = Utils.findRequiredViewAsType(source, R.id.tv_goods_name, "field 'tvGoodsName'", TextView.class);
    target.tvChargeMoney = Utils.findRequiredViewAsType(source, R.id.tv_charge_money, "field 'tvChargeMoney'", TextView.class);
    // Button lookups find the raw view first and then cast it, so the uncast view can be stored
    // for listener removal in unbind.
    view = Utils.findRequiredView(source, R.id.btn_back, "field 'btnBack' and method 'onViewClicked'");
    target.btnBack = Utils.castView(view, R.id.btn_back, "field 'btnBack'", Button.class);
    btnBackView = view;
    // DebouncingOnClickListener drops repeat clicks that arrive before the main thread re-enables
    // clicks, so a rapid double tap does not start the next screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.layoutCharge = Utils.findRequiredViewAsType(source, R.id.layout_charge, "field 'layoutCharge'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_check_package, "field 'btnCheckPackage' and method 'onViewClicked'");
    target.btnCheckPackage = Utils.castView(view, R.id.btn_check_package, "field 'btnCheckPackage'", Button.class);
    btnCheckPackageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_back_to_home, "field 'btnBackToHome' and method 'onViewClicked'");
    target.btnBackToHome = Utils.castView(view, R.id.btn_back_to_home, "field 'btnBackToHome'", Button.class);
    btnBackToHomeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Bound last but read only later by setBuyPackageView, so binding order among fields does not
    // matter here.
    target.layoutBuyPackage = Utils.findRequiredViewAsType(source, R.id.layout_buy_package, "field 'layoutBuyPackage'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    PendingActivity target = this.target;
    // A second unbind throws instead of silently doing nothing, because target was cleared on the
    // first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the view fields drops the activity's references to the view tree once unbinding is
    // done.
    target.tvAmount = null;
    target.layoutChargeInfo = null;
    target.pendingView = null;
    target.layoutPending = null;
    target.ivResult = null;
    target.tvBuySuccess = null;
    target.layoutFinish = null;
    target.tvResultTips = null;
    target.tvPackageName = null;
    target.tvGoodsName = null;
    target.tvChargeMoney = null;
    target.btnBack = null;
    target.layoutCharge = null;
    target.btnCheckPackage = null;
    target.btnBackToHome = null;
    target.layoutBuyPackage = null;

    // Listeners are removed through the stored views because the matching target fields were
    // already set to null above.
    btnBackView.setOnClickListener(null);
    btnBackView = null;
    btnCheckPackageView.setOnClickListener(null);
    btnCheckPackageView = null;
    btnBackToHomeView.setOnClickListener(null);
    btnBackToHomeView = null;

    // The base class releases its own bindings last.
    super.unbind();
  }
}
