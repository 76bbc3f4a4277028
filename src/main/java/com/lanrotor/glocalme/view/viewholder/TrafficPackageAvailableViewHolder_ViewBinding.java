/*
 * Connects TrafficPackageAvailableViewHolder's annotated fields and its onViewClicked method to
 * the row's views, and can undo that connection. The constructor looks up eight views in source
 * and assigns them to the holder. unbind clears those fields and the one click listener, and it
 * may run only once.
 */
package com.lanrotor.glocalme.view.viewholder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanrotor.glocalme.R;

public class TrafficPackageAvailableViewHolder_ViewBinding implements Unbinder {
    private TrafficPackageAvailableViewHolder target;

    private View view7f080277;

    /**
     * Each required lookup fails if the id is missing from source or the view has a different
     * type, so the layout must contain all eight ids.
     */
    @UiThread
    public TrafficPackageAvailableViewHolder_ViewBinding(final TrafficPackageAvailableViewHolder target, View source) {
        this.target = target;

        View view;
        target.tvTrafficName = Utils.findRequiredViewAsType(source, R.id.tv_traffic_name, "field 'tvTrafficName'", TextView.class);
        target.tvRemaining = Utils.findRequiredViewAsType(source, R.id.tv_remaining, "field 'tvRemaining'", TextView.class);
        target.tvFeature = Utils.findRequiredViewAsType(source, R.id.tv_feature, "field 'tvFeature'", TextView.class);
        target.tvValidityPeriod = Utils.findRequiredViewAsType(source, R.id.tv_validity_period, "field 'tvValidityPeriod'", TextView.class);
        target.tvTrafficInUse = Utils.findRequiredViewAsType(source, R.id.tv_traffic_in_use, "field 'tvTrafficInUse'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_traffic_switch_on, "field 'tvTrafficSwitchOn' and method 'onViewClicked'");
        target.tvTrafficSwitchOn = Utils.castView(view, R.id.tv_traffic_switch_on, "field 'tvTrafficSwitchOn'", TextView.class);
        // Kept so unbind can remove the listener installed just below.
        view7f080277 = view;
        // The debouncing listener ignores a tap that follows too closely after the previous one,
        // so a quick double tap does not reach onViewClicked twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.rlContent = Utils.findRequiredViewAsType(source, R.id.rl_content, "field 'rlContent'", RelativeLayout.class);
        target.divider = Utils.findRequiredView(source, R.id.divider, "field 'divider'");
    }

    @Override
    @CallSuper
    public void unbind() {
        // Reading target and then nulling it makes a second call throw instead of touching an
        // already released holder.
        TrafficPackageAvailableViewHolder target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.tvTrafficName = null;
        target.tvRemaining = null;
        target.tvFeature = null;
        target.tvValidityPeriod = null;
        target.tvTrafficInUse = null;
        target.tvTrafficSwitchOn = null;
        target.rlContent = null;
        target.divider = null;

        // Removing the listener drops its reference to target, which the anonymous listener
        // captured.
        view7f080277.setOnClickListener(null);
        view7f080277 = null;
    }
}
