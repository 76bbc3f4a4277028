/*
 * Binds HomeActivity's views for ButterKnife on top of the base screen's binding. The constructor
 * looks up each required view by id and stores it in the activity's fields. Six views are also
 * click targets: each of those is kept in a private field and given a debouncing listener that
 * forwards to the activity's single onViewClicked(View). unbind reverses all of this: it nulls
 * every activity field, detaches the six listeners, then hands over to the base binding. A second
 * unbind throws.
 */
package com.lanrotor.glocalme.view.home;

import android.support.annotation.UiThread;
import android.view.View;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanrotor.glocalme.base_view.widget.banner_viewpager.BannerViewPager;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.lanrotor.glocalme.R;
import com.lanrotor.glocalme.base_view.view.BaseButterKnifeActivity_ViewBinding;

public class HomeActivity_ViewBinding extends BaseButterKnifeActivity_ViewBinding {
  /**
   * Set in the constructor and cleared by unbind. Its null value is what marks the binding as
   * already released.
   */
  private HomeActivity target;

  /**
   * This field and the five below hold the click-target views only so unbind can detach their
   * listeners.
   */
  private View viewRlSearch;

  private View viewImgCloseHomeTips;

  private View viewIvCloseGuidelines;

  private View viewRlGuideline;

  private View viewLayoutDeviceInfo;

  private View viewLayoutUnbindDevice;

  @UiThread
  public HomeActivity_ViewBinding(final HomeActivity target, View source) {
    // The base binding fills its fields first, so the subclass lookups run against a screen whose
    // shared parts are already bound.
    super(target, source);

    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent from the layout or has another type, so a
    // layout change breaks binding at once rather than leaving a null field.
    target.bannerViewPager = Utils.findRequiredViewAsType(source, R.id.vp_banner, "field 'bannerViewPager'", BannerViewPager.class);
    target.destinationRV = Utils.findRequiredViewAsType(source, R.id.rv_destination, "field 'destinationRV'", RecyclerView.class);
    // A view that is both a field and a click target is looked up once, cast for the field, and
    // kept for unbind, and only then gets its listener.
    view = Utils.findRequiredView(source, R.id.iv_close_guidelines, "field 'ivCloseGuidelines' and method 'onViewClicked'");
    target.ivCloseGuidelines = Utils.castView(view, R.id.iv_close_guidelines, "field 'ivCloseGuidelines'", ImageView.class);
    viewIvCloseGuidelines = view;
    // Every click target forwards to the same onViewClicked, so the activity tells the sources
    // apart by the view it receives.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.acrossRegionRV = Utils.findRequiredViewAsType(source, R.id.rv_across_region, "field 'acrossRegionRV'", RecyclerView.class);
    // Kept as a plain View, so any view type under this id binds.
    target.spaceDivider = Utils.findRequiredViewAsType(source, R.id.space_divider, "field 'spaceDivider'", View.class);
    target.recommendRV = Utils.findRequiredViewAsType(source, R.id.rv_recommend, "field 'recommendRV'", RecyclerView.class);
    target.scrollViewContent = Utils.findRequiredViewAsType(source, R.id.scrollview_content, "field 'scrollViewContent'", NestedScrollView.class);
    target.tvHomeTitle = Utils.findRequiredViewAsType(source, R.id.tv_home_title, "field 'tvHomeTitle'", TextView.class);
    target.layoutHead = Utils.findRequiredViewAsType(source, R.id.layout_head, "field 'layoutHead'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.rl_search, "field 'rlSearch' and method 'onViewClicked'");
    target.rlSearch = Utils.castView(view, R.id.rl_search, "field 'rlSearch'", RelativeLayout.class);
    viewRlSearch = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.llAcrossRegion = Utils.findRequiredViewAsType(source, R.id.ll_across_region, "field 'llAcrossRegion'", LinearLayout.class);
    target.layoutHomeTips = Utils.findRequiredViewAsType(source, R.id.layout_home_tips, "field 'layoutHomeTips'", RelativeLayout.class);
    target.tvHomeTips = Utils.findRequiredViewAsType(source, R.id.tv_home_tips, "field 'tvHomeTips'", TextView.class);
    view = Utils.findRequiredView(source, R.id.img_close_home_tips, "field 'imgCloseHomeTips' and method 'onViewClicked'");
    target.imgCloseHomeTips = Utils.castView(view, R.id.img_close_home_tips, "field 'imgCloseHomeTips'", ImageView.class);
    viewImgCloseHomeTips = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.rlBanner = Utils.findRequiredViewAsType(source, R.id.rl_banner, "field 'rlBanner'", RelativeLayout.class);
    target.rlRecommend = Utils.findRequiredViewAsType(source, R.id.rl_recommend, "field 'rlRecommend'", RelativeLayout.class);
    // A custom view type. The layout must declare this class under hpsc_package, or the typed
    // lookup throws.
    target.packageStatusCard = Utils.findRequiredViewAsType(source, R.id.hpsc_package, "field 'packageStatusCard'", HomePackageStatusCard.class);
    view = Utils.findRequiredView(source, R.id.rl_guideline, "field 'rlGuideline' and method 'onViewClicked'");
    target.rlGuideline = Utils.castView(view, R.id.rl_guideline, "field 'rlGuideline'", RelativeLayout.class);
    viewRlGuideline = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // The pull-to-refresh container comes from the smartrefresh library.
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.mSmartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.layoutHotCountry = Utils.findRequiredViewAsType(source, R.id.layout_hot_country, "field 'layoutHotCountry'", LinearLayout.class);
    target.layoutBindDevice = Utils.findRequiredViewAsType(source, R.id.layout_bind_device, "field 'layoutBindDevice'", LinearLayout.class);
    // The unbound-device strip is clickable, unlike the unconnected and network-error strips bound
    // below.
    view = Utils.findRequiredView(source, R.id.layout_unbind_device, "field 'layoutUnbindDevice' and method 'onViewClicked'");
    target.layoutUnbindDevice = Utils.castView(view, R.id.layout_unbind_device, "field 'layoutUnbindDevice'", RelativeLayout.class);
    viewLayoutUnbindDevice = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.imgDeviceType = Utils.findRequiredViewAsType(source, R.id.img_device_type, "field 'imgDeviceType'", ImageView.class);
    target.imgPower = Utils.findRequiredViewAsType(source, R.id.img_power, "field 'imgPower'", ImageView.class);
    target.imgSign = Utils.findRequiredViewAsType(source, R.id.img_sign, "field 'imgSign'", ImageView.class);
    // The connected-device strip is the other clickable device strip.
    view = Utils.findRequiredView(source, R.id.layout_device_info, "field 'layoutDeviceInfo' and method 'onViewClicked'");
    target.layoutDeviceInfo = Utils.castView(view, R.id.layout_device_info, "field 'layoutDeviceInfo'", RelativeLayout.class);
    viewLayoutDeviceInfo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // These two strips are only shown or hidden by the activity and have no click handler bound
    // here.
    target.layoutUnconnectedDevice = Utils.findRequiredViewAsType(source, R.id.layout_unconnected_device, "field 'layoutUnconnectedDevice'", RelativeLayout.class);
    target.layoutNetworkError = Utils.findRequiredViewAsType(source, R.id.layout_network_error, "field 'layoutNetworkError'", RelativeLayout.class);
    target.ivUserCircle = Utils.findRequiredViewAsType(source, R.id.iv_user_circle, "field 'ivUserCircle'", ImageView.class);
    target.rlUser = Utils.findRequiredViewAsType(source, R.id.rl_user, "field 'rlUser'", RelativeLayout.class);
  }

  /**
   * Undoes the constructor in three steps: activity fields, then listeners, then the base binding.
   */
  @Override
  public void unbind() {
    HomeActivity target = this.target;
    // Reads and clears target before any other work, so the check and the release happen once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field leaves the activity holding no views from the released layout.
    target.bannerViewPager = null;
    target.destinationRV = null;
    target.ivCloseGuidelines = null;
    target.acrossRegionRV = null;
    target.spaceDivider = null;
    target.recommendRV = null;
    target.scrollViewContent = null;
    target.tvHomeTitle = null;
    target.layoutHead = null;
    target.rlSearch = null;
    target.llAcrossRegion = null;
    target.layoutHomeTips = null;
    target.tvHomeTips = null;
    target.imgCloseHomeTips = null;
    target.rlBanner = null;
    target.rlRecommend = null;
    target.packageStatusCard = null;
    target.rlGuideline = null;
    target.smartRefreshLayout = null;
    target.layoutHotCountry = null;
    target.layoutBindDevice = null;
    target.layoutUnbindDevice = null;
    target.imgDeviceType = null;
    target.imgPower = null;
    target.imgSign = null;
    target.layoutDeviceInfo = null;
    target.layoutUnconnectedDevice = null;
    target.layoutNetworkError = null;
    target.ivUserCircle = null;
    target.rlUser = null;

    // Each kept view drops its listener, which holds the activity, and then the view itself is
    // released.
    viewRlSearch.setOnClickListener(null);
    viewRlSearch = null;
    viewImgCloseHomeTips.setOnClickListener(null);
    viewImgCloseHomeTips = null;
    viewIvCloseGuidelines.setOnClickListener(null);
    viewIvCloseGuidelines = null;
    viewRlGuideline.setOnClickListener(null);
    viewRlGuideline = null;
    viewLayoutDeviceInfo.setOnClickListener(null);
    viewLayoutDeviceInfo = null;
    viewLayoutUnbindDevice.setOnClickListener(null);
    viewLayoutUnbindDevice = null;

    // The base fields are cleared last, mirroring the constructor, which bound them first.
    super.unbind();
  }
}
