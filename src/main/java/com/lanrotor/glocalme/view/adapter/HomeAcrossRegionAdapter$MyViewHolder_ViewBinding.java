/*
 * Looks up the background image, region name and price views of a
 * HomeAcrossRegionAdapter.MyViewHolder in an inflated row, and unbind drops them again; a second
 * unbind throws.
 */
package com.lanrotor.glocalme.view.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanrotor.glocalme.R;

public class HomeAcrossRegionAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private HomeAcrossRegionAdapter.MyViewHolder target;

  @UiThread
  public HomeAcrossRegionAdapter$MyViewHolder_ViewBinding(HomeAcrossRegionAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    // Each required lookup throws if the id is absent or the view is not the stated class, naming
    // the field in the message.
    target.ivRegionBg = Utils.findRequiredViewAsType(source, R.id.iv_region_bg, "field 'ivRegionBg'", ImageView.class);
    target.tvRegionName = Utils.findRequiredViewAsType(source, R.id.tv_region_name, "field 'tvRegionName'", TextView.class);
    target.tvPackagePrice = Utils.findRequiredViewAsType(source, R.id.tv_package_price, "field 'tvPackagePrice'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeAcrossRegionAdapter.MyViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivRegionBg = null;
    target.tvRegionName = null;
    target.tvPackagePrice = null;
  }
}
