/*
 * Binds every view field of DISCDetailFragment to its view in a source tree by id, casting each to
 * the declared type. It routes clicks on the coverage row through a debouncing listener to
 * onViewClicked. unbind reverses this: it nulls every field and removes the click listener, and
 * can succeed only once per binding. DISCDetailFragment gets a new instance from ButterKnife.bind
 * on each onCreateView and calls unbind from onDestroyView.
 */
package com.lanrotor.glocalme.view.goods;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanrotor.glocalme.R;
import com.lanrotor.glocalme.base_view.widget.ExpandableTextView;

public class DISCDetailFragment_ViewBinding implements Unbinder {
  /**
   * Cleared in unbind, and its null value is how a second unbind call is detected.
   */
  private DISCDetailFragment target;

  /**
   * Keeps the coverage row so unbind can remove its listener after the fragment's own field has
   * been nulled.
   */
  private View rlCoverageView;

  /**
   * Each required lookup throws if the id is absent from the source or the view has a different
   * type. The description string names the field in that error message.
   */
  @UiThread
  public DISCDetailFragment_ViewBinding(final DISCDetailFragment target, View source) {
    this.target = target;

    View view;
    target.couponRv = Utils.findRequiredViewAsType(source, R.id.couponRv, "field 'couponRv'", RecyclerView.class);
    target.layoutCouponInfo = Utils.findRequiredViewAsType(source, R.id.layout_coupon_info, "field 'layoutCouponInfo'", LinearLayout.class);
    target.tvGoodsName = Utils.findRequiredViewAsType(source, R.id.tv_goods_name, "field 'tvGoodsName'", TextView.class);
    target.llLabels = Utils.findRequiredViewAsType(source, R.id.ll_labels, "field 'llLabels'", LinearLayout.class);
    target.tvPackageLabelOne = Utils.findRequiredViewAsType(source, R.id.tv_package_label_one, "field 'tvPackageLabelOne'", TextView.class);
    target.tvPackageLabelTwo = Utils.findRequiredViewAsType(source, R.id.tv_package_label_two, "field 'tvPackageLabelTwo'", TextView.class);
    target.tvCurrentPrice = Utils.findRequiredViewAsType(source, R.id.tv_current_price, "field 'tvCurrentPrice'", TextView.class);
    target.tvPreviousPrice = Utils.findRequiredViewAsType(source, R.id.tv_previous_price, "field 'tvPreviousPrice'", TextView.class);
    target.tvGoodTrafficCountKey = Utils.findRequiredViewAsType(source, R.id.tv_good_traffic_count_key, "field 'tvGoodTrafficCountKey'", TextView.class);
    target.tvGoodTrafficCountValue = Utils.findRequiredViewAsType(source, R.id.tv_good_traffic_count_value, "field 'tvGoodTrafficCountValue'", TextView.class);
    target.tvGoodValidityPeriodKey = Utils.findRequiredViewAsType(source, R.id.tv_good_validity_period_key, "field 'tvGoodValidityPeriodKey'", TextView.class);
    target.tvGoodValidityPeriodValue = Utils.findRequiredViewAsType(source, R.id.tv_good_validity_period_value, "field 'tvGoodValidityPeriodValue'", TextView.class);
    target.ivMore = Utils.findRequiredViewAsType(source, R.id.iv_more, "field 'ivMore'", ImageView.class);
    target.llBuyCountView = Utils.findRequiredViewAsType(source, R.id.ll_buy_count_view, "field 'llBuyCountView'", LinearLayout.class);
    target.buyCountView = Utils.findRequiredViewAsType(source, R.id.buy_count_view, "field 'buyCountView'", BuyCountView.class);
    target.tvBuyCountTitle = Utils.findRequiredViewAsType(source, R.id.tv_buy_count_title, "field 'tvBuyCountTitle'", TextView.class);
    target.expandableCountryList = Utils.findRequiredViewAsType(source, R.id.expandable_country_list, "field 'expandableCountryList'", ExpandableTextView.class);
    // One lookup serves both the rlCoverage field and the onViewClicked handler, which is why the
    // description names both.
    view = Utils.findRequiredView(source, R.id.rl_coverage, "field 'rlCoverage' and method 'onViewClicked'");
    target.rlCoverage = Utils.castView(view, R.id.rl_coverage, "field 'rlCoverage'", RelativeLayout.class);
    rlCoverageView = view;
    // The debouncing listener filters rapid repeated clicks before forwarding to onViewClicked
    // with the clicked view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivExpand = Utils.findRequiredViewAsType(source, R.id.iv_expand, "field 'ivExpand'", ImageView.class);
    target.tvUserDescription = Utils.findRequiredViewAsType(source, R.id.tv_user_description, "field 'tvUserDescription'", TextView.class);
  }

  /**
   * A second call throws IllegalStateException. target is cleared before the fields so the binding
   * does not keep the fragment referenced.
   */
  @Override
  @CallSuper
  public void unbind() {
    DISCDetailFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, the fragment holds no views; DISCDetailFragment.getBuyCountNumber relies on
    // buyCountView being null here to fall back to 1.
    target.couponRv = null;
    target.layoutCouponInfo = null;
    target.tvGoodsName = null;
    target.llLabels = null;
    target.tvPackageLabelOne = null;
    target.tvPackageLabelTwo = null;
    target.tvCurrentPrice = null;
    target.tvPreviousPrice = null;
    target.tvGoodTrafficCountKey = null;
    target.tvGoodTrafficCountValue = null;
    target.tvGoodValidityPeriodKey = null;
    target.tvGoodValidityPeriodValue = null;
    target.ivMore = null;
    target.llBuyCountView = null;
    target.buyCountView = null;
    target.tvBuyCountTitle = null;
    target.expandableCountryList = null;
    target.rlCoverage = null;
    target.ivExpand = null;
    target.tvUserDescription = null;

    // Removes the listener, whose closure references the fragment, so the retained root view no
    // longer calls back into it.
    rlCoverageView.setOnClickListener(null);
    rlCoverageView = null;
  }
}
