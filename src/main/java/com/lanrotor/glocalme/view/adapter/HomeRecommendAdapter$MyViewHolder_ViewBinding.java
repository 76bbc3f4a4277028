/*
 * Fills the six view fields of a HomeRecommendAdapter.MyViewHolder (package name, two labels,
 * current and previous price, and sale icon) from an inflated recommendation row; unbind clears
 * them and can run once.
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

public class HomeRecommendAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private HomeRecommendAdapter.MyViewHolder target;

  @UiThread
  public HomeRecommendAdapter$MyViewHolder_ViewBinding(HomeRecommendAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    // Lookups run in field order, and the first missing id or wrong view class throws, leaving the
    // later fields unset.
    target.tvPackageName = Utils.findRequiredViewAsType(source, R.id.tv_package_name, "field 'tvPackageName'", TextView.class);
    target.tvPackageLabelOne = Utils.findRequiredViewAsType(source, R.id.tv_package_label_one, "field 'tvPackageLabelOne'", TextView.class);
    target.tvPackageLabelTwo = Utils.findRequiredViewAsType(source, R.id.tv_package_label_two, "field 'tvPackageLabelTwo'", TextView.class);
    target.tvPackageCurrentPrice = Utils.findRequiredViewAsType(source, R.id.tv_package_current_price, "field 'tvPackageCurrentPrice'", TextView.class);
    target.tvPackagePreviousPrice = Utils.findRequiredViewAsType(source, R.id.tv_package_previous_price, "field 'tvPackagePreviousPrice'", TextView.class);
    target.imgSale = Utils.findRequiredViewAsType(source, R.id.img_sale, "field 'imgSale'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeRecommendAdapter.MyViewHolder target = this.target;
    // Clearing target before nulling the fields makes any further unbind call hit this check and
    // throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvPackageName = null;
    target.tvPackageLabelOne = null;
    target.tvPackageLabelTwo = null;
    target.tvPackageCurrentPrice = null;
    target.tvPackagePreviousPrice = null;
    target.imgSale = null;
  }
}
