/*
 * Binds UserDeviceActivity's view fields to views found in its layout and routes its clickable
 * views to two handlers on the activity, onViewClicked and onClicked. The constructor looks up
 * each id under a root view, casts it to the field's type and stores it in the activity. For
 * clickable views it also keeps a reference here and attaches a debouncing listener that calls
 * back into the activity. unbind must run exactly once after binding: it nulls the activity's
 * fields, detaches every listener and drops the kept references, and a second call throws.
 */
package com.lanrotor.glocalme.view.device;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanrotor.glocalme.R;

public class UserDeviceActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound; it is set to null by unbind, so a non-null value means the bindings
   * are still live.
   */
  private UserDeviceActivity target;

  /**
   * Each clickable view is kept here so unbind can remove its listener later, including the
   * click-only views that have no field on the activity.
   */
  private View resetWifiView;
  private View moreSettingsView;
  private View deviceHasConnectedView;
  private View trafficProtectView;
  private View setSimCardView;
  private View factoryResetView;
  private View restartDeviceView;
  private View shutdownDeviceView;
  private View bindView;
  private View backView;
  private View unbindView;
  private View refreshView;

  @UiThread
  public UserDeviceActivity_ViewBinding(UserDeviceActivity target) {
    // Searches from the window's decor view, so the activity's content must already be set;
    // otherwise the first required lookup fails.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UserDeviceActivity_ViewBinding(final UserDeviceActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws, naming the quoted field, if the id is absent from the layout or
    // the view is not of the given class, so layout ids and field types must be kept in step.
    target.layoutNoDevice = Utils.findRequiredViewAsType(source, R.id.layout_no_device, "field 'layoutNoDevice'", LinearLayout.class);
    target.tvImeiNum = Utils.findRequiredViewAsType(source, R.id.tv_imei_num, "field 'tvImeiNum'", TextView.class);
    target.tvNetError = Utils.findRequiredViewAsType(source, R.id.tv_net_error, "field 'tvNetError'", TextView.class);
    target.layoutNoConnectDevice = Utils.findRequiredViewAsType(source, R.id.layout_no_connect_device, "field 'layoutNoConnectDevice'", LinearLayout.class);
    target.imgSignalInfo = Utils.findRequiredViewAsType(source, R.id.img_signal_info, "field 'imgSignalInfo'", ImageView.class);
    target.imgPowerInfo = Utils.findRequiredViewAsType(source, R.id.img_power_info, "field 'imgPowerInfo'", ImageView.class);
    target.tvPowerInfo = Utils.findRequiredViewAsType(source, R.id.tv_power_info, "field 'tvPowerInfo'", TextView.class);
    target.layoutDeviceInfo = Utils.findRequiredViewAsType(source, R.id.layout_device_info, "field 'layoutDeviceInfo'", LinearLayout.class);
    target.layoutConnectInfo = Utils.findRequiredViewAsType(source, R.id.layout_connect_info, "field 'layoutConnectInfo'", LinearLayout.class);
    target.tvWifiName = Utils.findRequiredViewAsType(source, R.id.tv_wifi_name, "field 'tvWifiName'", TextView.class);
    target.layoutHasDevice = Utils.findRequiredViewAsType(source, R.id.layout_has_device, "field 'layoutHasDevice'", ScrollView.class);
    target.layoutNetError = Utils.findRequiredViewAsType(source, R.id.layout_net_error, "field 'layoutNetError'", LinearLayout.class);
    target.tvDeviceLean = Utils.findRequiredViewAsType(source, R.id.tv_device_learn, "field 'tvDeviceLean'", TextView.class);
    target.imgDevice = Utils.findRequiredViewAsType(source, R.id.img_device, "field 'imgDevice'", ImageView.class);
    target.tvWifiPwd = Utils.findRequiredViewAsType(source, R.id.tv_wifi_pwd, "field 'tvWifiPwd'", TextView.class);
    // A view that is both a field and a click target is found once as a plain View, cast for the
    // field, and that same instance gets the listener, so both refer to one object.
    view = Utils.findRequiredView(source, R.id.img_reset_wifi, "field 'imgRestWifi' and method 'onViewClicked'");
    target.imgRestWifi = Utils.castView(view, R.id.img_reset_wifi, "field 'imgRestWifi'", ImageView.class);
    resetWifiView = view;
    // The debouncing listener calls doClick for each click it accepts and drops rapid repeats. It
    // passes the clicked view, so onViewClicked can tell its seven sources apart by that view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The rest of the layout sections are plain fields with no click handling.
    target.layoutWifi = Utils.findRequiredViewAsType(source, R.id.layout_wifi, "field 'layoutWifi'", RelativeLayout.class);
    target.layoutDeviceList = Utils.findRequiredViewAsType(source, R.id.layout_device_list, "field 'layoutDeviceList'", LinearLayout.class);
    target.layoutTrafficProtect = Utils.findRequiredViewAsType(source, R.id.layout_traffic_protect, "field 'layoutTrafficProtect'", LinearLayout.class);
    target.layoutSetSimCard = Utils.findRequiredViewAsType(source, R.id.layout_set_sim_card, "field 'layoutSetSimCard'", LinearLayout.class);
    target.layoutRestartDevice = Utils.findRequiredViewAsType(source, R.id.layout_restart_device, "field 'layoutRestartDevice'", LinearLayout.class);
    target.layoutShutdownDevice = Utils.findRequiredViewAsType(source, R.id.layout_shutdown_device, "field 'layoutShutdownDevice'", LinearLayout.class);
    // This view goes to onClicked, not onViewClicked. onClicked serves five views (this one, bind,
    // back, unbind and refresh), and onViewClicked serves the other seven.
    view = Utils.findRequiredView(source, R.id.tv_more_settings, "field 'tvMoreSettings' and method 'onClicked'");
    target.tvMoreSettings = Utils.castView(view, R.id.tv_more_settings, "field 'tvMoreSettings'", TextView.class);
    moreSettingsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClicked(p0);
      }
    });
    target.layoutFactoryReset = Utils.findRequiredViewAsType(source, R.id.layout_factory_reset, "field 'layoutFactoryReset'", LinearLayout.class);
    target.layoutOne = Utils.findRequiredViewAsType(source, R.id.layout_one, "field 'layoutOne'", LinearLayout.class);
    target.layoutTwo = Utils.findRequiredViewAsType(source, R.id.layout_two, "field 'layoutTwo'", LinearLayout.class);
    // This view and the ones after it are bound only for clicks. The activity gets no field for
    // them, so this class holds the only reference that unbind uses.
    view = Utils.findRequiredView(source, R.id.tv_device_has_connected, "method 'onViewClicked'");
    deviceHasConnectedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_traffic_protect, "method 'onViewClicked'");
    trafficProtectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_set_sim_card, "method 'onViewClicked'");
    setSimCardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_factory_reset, "method 'onViewClicked'");
    factoryResetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_restart_device, "method 'onViewClicked'");
    restartDeviceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_shutdown_device, "method 'onViewClicked'");
    shutdownDeviceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The last four click targets all go to onClicked.
    view = Utils.findRequiredView(source, R.id.bt_bind, "method 'onClicked'");
    bindView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClicked'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_unbind, "method 'onClicked'");
    unbindView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_refresh, "method 'onClicked'");
    refreshView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    UserDeviceActivity target = this.target;
    // A second call fails here, before anything is touched, because the first call already set
    // target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first marks the bindings as gone, even though the teardown below still uses
    // the local copy.
    this.target = null;

    // Nulling the activity's fields stops it from holding on to the view hierarchy after unbind.
    target.layoutNoDevice = null;
    target.tvImeiNum = null;
    target.tvNetError = null;
    target.layoutNoConnectDevice = null;
    target.imgSignalInfo = null;
    target.imgPowerInfo = null;
    target.tvPowerInfo = null;
    target.layoutDeviceInfo = null;
    target.layoutConnectInfo = null;
    target.tvWifiName = null;
    target.layoutHasDevice = null;
    target.layoutNetError = null;
    target.tvDeviceLean = null;
    target.imgDevice = null;
    target.tvWifiPwd = null;
    target.imgRestWifi = null;
    target.layoutWifi = null;
    target.layoutDeviceList = null;
    target.layoutTrafficProtect = null;
    target.layoutSetSimCard = null;
    target.layoutRestartDevice = null;
    target.layoutShutdownDevice = null;
    target.tvMoreSettings = null;
    target.layoutFactoryReset = null;
    target.layoutOne = null;
    target.layoutTwo = null;

    // The anonymous listeners capture target, so they are removed too. Otherwise the views would
    // keep the activity reachable through their click listeners.
    resetWifiView.setOnClickListener(null);
    resetWifiView = null;
    moreSettingsView.setOnClickListener(null);
    moreSettingsView = null;
    deviceHasConnectedView.setOnClickListener(null);
    deviceHasConnectedView = null;
    trafficProtectView.setOnClickListener(null);
    trafficProtectView = null;
    setSimCardView.setOnClickListener(null);
    setSimCardView = null;
    factoryResetView.setOnClickListener(null);
    factoryResetView = null;
    restartDeviceView.setOnClickListener(null);
    restartDeviceView = null;
    shutdownDeviceView.setOnClickListener(null);
    shutdownDeviceView = null;
    bindView.setOnClickListener(null);
    bindView = null;
    backView.setOnClickListener(null);
    backView = null;
    unbindView.setOnClickListener(null);
    unbindView = null;
    refreshView.setOnClickListener(null);
    refreshView = null;
  }
}
