/*
 * Connects RegionTrafficActivity to its layout. Six views are looked up by id and type and stored
 * in the activity's fields, and taps on the refresh button go to onViewClicked(View). unbind
 * undoes both, so afterwards the activity's fields are null and the button no longer refers to it.
 */
package com.lanrotor.glocalme.view.region_traffic;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanrotor.glocalme.R;
import com.lanrotor.glocalme.base_view.view.BaseButterKnifeActivity_ViewBinding;

public class RegionTrafficActivity_ViewBinding extends BaseButterKnifeActivity_ViewBinding {
  private RegionTrafficActivity target;

  private View btnRefreshView;

  @UiThread
  public RegionTrafficActivity_ViewBinding(final RegionTrafficActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // Each lookup throws if its id is missing from the layout or has another view type, naming the
    // field in the message.
    target.ivRegionBg = Utils.findRequiredViewAsType(source, R.id.iv_region_bg, "field 'ivRegionBg'", ImageView.class);
    target.tvRegionName = Utils.findRequiredViewAsType(source, R.id.tv_region_name, "field 'tvRegionName'", TextView.class);
    target.tvExtraRegionName = Utils.findRequiredViewAsType(source, R.id.tv_extra_region_name, "field 'tvExtraRegionName'", TextView.class);
    target.rvRegionPackage = Utils.findRequiredViewAsType(source, R.id.rv_region_package, "field 'rvRegionPackage'", RecyclerView.class);
    target.layoutNoData = Utils.findRequiredViewAsType(source, R.id.layout_no_data, "field 'layoutNoData'", LinearLayout.class);
    target.layoutNetError = Utils.findRequiredViewAsType(source, R.id.layout_net_error, "field 'layoutNetError'", LinearLayout.class);
    // The refresh button has no field in the activity, so only this class keeps it, for unbind.
    view = Utils.findRequiredView(source, R.id.btn_refresh, "method 'onViewClicked'");
    btnRefreshView = view;
    // The debouncing listener ignores taps that follow each other too closely, so one burst of
    // taps does not request a refresh twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    RegionTrafficActivity target = this.target;
    // A second unbind throws rather than running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivRegionBg = null;
    target.tvRegionName = null;
    target.tvExtraRegionName = null;
    target.rvRegionPackage = null;
    target.layoutNoData = null;
    target.layoutNetError = null;

    btnRefreshView.setOnClickListener(null);
    btnRefreshView = null;

    super.unbind();
  }
}
