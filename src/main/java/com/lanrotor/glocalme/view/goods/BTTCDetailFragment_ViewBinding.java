/*
 * Attaches views of a given root to BTTCDetailFragment's fields and routes taps on the coverage
 * row to onViewClicked. The constructor looks up each view by id. unbind nulls every field and
 * removes the listener, and the fragment's view fields then stay null until it binds again. unbind
 * works once per instance; a second call throws IllegalStateException.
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

public class BTTCDetailFragment_ViewBinding implements Unbinder {
    /**
     * Held until unbind; clearing it marks this binding as used up.
     */
    private BTTCDetailFragment target;

    /**
     * The same view as rlCoverage, kept here so unbind can remove its click listener.
     */
    private View view7f080179;

    @UiThread
    public BTTCDetailFragment_ViewBinding(final BTTCDetailFragment target, View source) {
        // Each lookup below throws if the root lacks the id or the view has another class, quoting
        // the field name in the message, so the layout must contain all of these ids.
        this.target = target;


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
        // The view found must be a BuyCountView or a subclass of it, since it is cast to that
        // type.
        target.buyCountView = Utils.findRequiredViewAsType(source, R.id.buy_count_view, "field 'buyCountView'", BuyCountView.class);
        target.tvBuyCountTitle = Utils.findRequiredViewAsType(source, R.id.tv_buy_count_title, "field 'tvBuyCountTitle'", TextView.class);
        target.expandableCountryList = Utils.findRequiredViewAsType(source, R.id.expandable_country_list, "field 'expandableCountryList'", ExpandableTextView.class);
        // The coverage row is looked up once and then cast, because the same view serves both as
        // the rlCoverage field and as the click source.
        view7f080179 = Utils.findRequiredView(source, R.id.rl_coverage, "field 'rlCoverage' and method 'onViewClicked'");
        target.rlCoverage = Utils.castView(view7f080179, R.id.rl_coverage, "field 'rlCoverage'", RelativeLayout.class);
        // The debouncing listener drops taps that arrive too soon after a handled one, then calls
        // onViewClicked, which toggles the country list.
        view7f080179.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        target.ivExpand = Utils.findRequiredViewAsType(source, R.id.iv_expand, "field 'ivExpand'", ImageView.class);
        target.tvUserDescription = Utils.findRequiredViewAsType(source, R.id.tv_user_description, "field 'tvUserDescription'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        BTTCDetailFragment target = this.target;
        // Throws on a second call, since target is cleared just below.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Once buyCountView is nulled here, getBuyCountNumber in the fragment returns 1.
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

        // Removing the listener stops a later tap from reaching a fragment whose fields are
        // cleared.
        view7f080179.setOnClickListener(null);
        view7f080179 = null;

    }
}
