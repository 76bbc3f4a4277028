/*
 * Looks up each view the package detail screen needs inside the given root view and assigns it to
 * the matching field of the activity. It also wires two of those views, the coverage row and the
 * buy-again text, to the activity's one onViewClicked handler through debouncing listeners. The
 * base binding class is built first and unbound last, so its bindings live as long as these.
 * unbind clears every assigned field and both listeners, and it can succeed only once per binding
 * object.
 */
package com.lanrotor.glocalme.view.packages;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanrotor.glocalme.R;
import com.lanrotor.glocalme.base_view.view.BaseButterKnifeActivity_ViewBinding;
import com.lanrotor.glocalme.base_view.widget.ExpandableTextView;

public class PackageDetailActivity_ViewBinding  extends BaseButterKnifeActivity_ViewBinding {
    /**
     * Activity whose fields get filled. unbind sets this to null, which is how a second unbind is
     * detected.
     */
    private PackageDetailActivity target;

    /**
     * Kept only so unbind can remove the click listeners attached here. The activity's own
     * references to the same views are cleared separately.
     */
    private View rlCoverageView;
    private View tvBuyAgainView;

    @UiThread
    public PackageDetailActivity_ViewBinding(PackageDetailActivity target) {
        // Binds against the window's decor view, so every id is searched in the whole activity
        // layout. The content view must already be set, or the required lookups throw.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public PackageDetailActivity_ViewBinding(final PackageDetailActivity target, View source) {
        // The super call runs first, so the base class binds its views before this class binds its
        // own.
        super(target,source);
        this.target = target;
        // Each findRequiredViewAsType throws if the id is missing from source or the view is not
        // of the given class. The quoted text names the field in that error.
        target.tvPackageName = Utils.findRequiredViewAsType(source, R.id.tv_package_name, "field 'tvPackageName'", TextView.class);
        target.llLabels = Utils.findRequiredViewAsType(source, R.id.ll_labels, "field 'llLabels'", LinearLayout.class);
        target.tvPackageLabelOne = Utils.findRequiredViewAsType(source, R.id.tv_package_label_one, "field 'tvPackageLabelOne'", TextView.class);
        target.tvPackageLabelTwo = Utils.findRequiredViewAsType(source, R.id.tv_package_label_two, "field 'tvPackageLabelTwo'", TextView.class);
        target.llPackageContent = Utils.findRequiredViewAsType(source, R.id.ll_package_content, "field 'llPackageContent'", LinearLayout.class);
        target.rlPackageProgress = Utils.findRequiredViewAsType(source, R.id.rl_package_progress, "field 'rlPackageProgress'", RelativeLayout.class);
        target.tvTrafficCountTotol = Utils.findRequiredViewAsType(source, R.id.tv_traffic_count_totol, "field 'tvTrafficCountTotol'", TextView.class);
        target.pbTrafficCountTotol = Utils.findRequiredViewAsType(source, R.id.pb_traffic_count_totol, "field 'pbTrafficCountTotol'", ProgressBar.class);
        target.tvProgressBarRemind = Utils.findRequiredViewAsType(source, R.id.tv_progress_bar_remind, "field 'tvProgressBarRemind'", TextView.class);
        target.tvTrafficCountKey = Utils.findRequiredViewAsType(source, R.id.tv_traffic_count_key, "field 'tvTrafficCountKey'", TextView.class);
        target.tvTrafficCountValue = Utils.findRequiredViewAsType(source, R.id.tv_traffic_count_value, "field 'tvTrafficCountValue'", TextView.class);
        target.tvValidityPeriodKey = Utils.findRequiredViewAsType(source, R.id.tv_validity_period_key, "field 'tvValidityPeriodKey'", TextView.class);
        target.tvValidityPeriodValue = Utils.findRequiredViewAsType(source, R.id.tv_validity_period_value, "field 'tvValidityPeriodValue'", TextView.class);
        target.ivExpand = Utils.findRequiredViewAsType(source, R.id.iv_expand, "field 'ivExpand'", ImageView.class);
        View view;
        // A view that is both a field and a click target is looked up once and then cast, so one
        // instance serves both roles.
        view = Utils.findRequiredView(source, R.id.rl_coverage, "field 'rlCoverage' and method 'onViewClicked'");
        target.rlCoverage = Utils.castView(view, R.id.rl_coverage, "field 'rlCoverage'", RelativeLayout.class);
        rlCoverageView = view;
        // The debouncing listener drops clicks that come too soon after an earlier one. Both wired
        // views pass the clicked view to the same handler.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        // This binding fills an ExpandableTextView field. The line after it maps
        // R.id.tv_user_description to tvGoodsIntroduction, so field name and id differ there;
        // search by id when changing the layout.
        target.expandableCountryList = Utils.findRequiredViewAsType(source, R.id.expandable_country_list, "field 'expandableCountryList'", ExpandableTextView.class);
        target.tvGoodsIntroduction = Utils.findRequiredViewAsType(source, R.id.tv_user_description, "field 'tvGoodsIntroduction'", TextView.class);
        target.tvBuyTimeKey = Utils.findRequiredViewAsType(source, R.id.tv_buy_time_key, "field 'tvBuyTimeKey'", TextView.class);
        target.tvBuyTimeValue = Utils.findRequiredViewAsType(source, R.id.tv_buy_time_value, "field 'tvBuyTimeValue'", TextView.class);
        target.tvBuyMoneyKey = Utils.findRequiredViewAsType(source, R.id.tv_buy_money_key, "field 'tvBuyMoneyKey'", TextView.class);
        target.tvBuyMoneyValue = Utils.findRequiredViewAsType(source, R.id.tv_buy_money_value, "field 'tvBuyMoneyValue'", TextView.class);
        target.tvStatusValue = Utils.findRequiredViewAsType(source, R.id.tv_status_value, "field 'tvStatusValue'", TextView.class);
        // The same local is reused for the second clickable view. Its reference is kept in
        // tvBuyAgainView for unbind.
        view = Utils.findRequiredView(source, R.id.tv_buy_again, "field 'tvBuyAgain' and method 'onViewClicked'");
        target.tvBuyAgain = Utils.castView(view, R.id.tv_buy_again, "field 'tvBuyAgain'", TextView.class);
        tvBuyAgainView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
    }

    @Override
    public void unbind() {
        // target is read and nulled before any clearing, so a repeated call throws instead of
        // clearing the fields twice.
        PackageDetailActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvPackageName = null;
        target.llLabels = null;
        target.tvPackageLabelOne = null;
        target.tvPackageLabelTwo = null;
        target.llPackageContent = null;
        target.rlPackageProgress = null;
        target.tvTrafficCountTotol = null;
        target.pbTrafficCountTotol = null;
        target.tvProgressBarRemind = null;
        target.tvTrafficCountKey = null;
        target.tvTrafficCountValue = null;
        target.tvValidityPeriodKey = null;
        target.tvValidityPeriodValue = null;
        target.ivExpand = null;
        target.rlCoverage = null;
        target.expandableCountryList = null;
        target.tvGoodsIntroduction = null;
        target.tvBuyTimeKey = null;
        target.tvBuyTimeValue = null;
        target.tvBuyMoneyKey = null;
        target.tvBuyMoneyValue = null;
        target.tvStatusValue = null;
        target.tvBuyAgain = null;

        // Listeners are removed because the anonymous listener classes capture target. Otherwise
        // the views would keep the activity reachable after unbind.
        rlCoverageView.setOnClickListener(null);
        rlCoverageView = null;
        tvBuyAgainView.setOnClickListener(null);
        tvBuyAgainView = null;

        // The base unbind runs last, the reverse of the constructor's order.
        super.unbind();
    }
}
