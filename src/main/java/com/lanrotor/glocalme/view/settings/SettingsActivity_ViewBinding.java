/*
 * Connects SettingsActivity to its layout. Three display views are stored in the activity's
 * fields. Seven tappable views send their taps to the single onViewClicked(View), which receives
 * the tapped view: the e-mail alerts, novice guide, password, user agreement, update, language and
 * logout entries. Each tappable view is kept in a field here so unbind can detach its listener and
 * drop the reference; unbind also nulls the activity's fields.
 */
package com.lanrotor.glocalme.view.settings;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanrotor.glocalme.R;
import com.lanrotor.glocalme.base_view.view.BaseButterKnifeActivity_ViewBinding;
import com.lanrotor.glocalme.base_view.widget.FullHeightRecyclerView;

public class SettingsActivity_ViewBinding extends BaseButterKnifeActivity_ViewBinding {
  /**
   * Set in the constructor and cleared first in unbind; a null value means the bindings are
   * already gone.
   */
  private SettingsActivity target;

  private View viewTvEmailAlerts;

  private View viewTvNoviceGuide;

  private View viewTvPassword;

  private View viewTvUserAgreement;

  private View viewLayoutUpdate;

  private View viewLayoutLanguage;

  private View viewBtnLogout;

  @UiThread
  public SettingsActivity_ViewBinding(final SettingsActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // The network-settings list must be a FullHeightRecyclerView, so a layout using another view
    // type here fails at bind time.
    target.rvNetworkSettings = Utils.findRequiredViewAsType(source, R.id.rv_network_setting, "field 'rvNetworkSettings'", FullHeightRecyclerView.class);
    target.tvLanguageCurrent = Utils.findRequiredViewAsType(source, R.id.tv_language_current, "field 'tvLanguageCurrent'", TextView.class);
    target.tvAppVersion = Utils.findRequiredViewAsType(source, R.id.tv_app_version, "field 'tvAppVersion'", TextView.class);
    // Clicked views are found without a cast because only their listener matters; the description
    // string names the method for the error message.
    view = Utils.findRequiredView(source, R.id.tv_email_alerts, "method 'onViewClicked'");
    viewTvEmailAlerts = view;
    // Every listener here forwards the tapped view, so the single handler receives which of the
    // seven entries was tapped.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_novice_guide, "method 'onViewClicked'");
    viewTvNoviceGuide = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_password, "method 'onViewClicked'");
    viewTvPassword = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_user_agreement, "method 'onViewClicked'");
    viewTvUserAgreement = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_update, "method 'onViewClicked'");
    viewLayoutUpdate = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_language, "method 'onViewClicked'");
    viewLayoutLanguage = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Logout is routed through the same handler as the other entries.
    view = Utils.findRequiredView(source, R.id.btn_logout, "method 'onViewClicked'");
    viewBtnLogout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SettingsActivity target = this.target;
    // Throws on a second unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvNetworkSettings = null;
    target.tvLanguageCurrent = null;
    target.tvAppVersion = null;

    // Each listener captures the activity, so it is removed before the view reference is dropped.
    viewTvEmailAlerts.setOnClickListener(null);
    viewTvEmailAlerts = null;
    viewTvNoviceGuide.setOnClickListener(null);
    viewTvNoviceGuide = null;
    viewTvPassword.setOnClickListener(null);
    viewTvPassword = null;
    viewTvUserAgreement.setOnClickListener(null);
    viewTvUserAgreement = null;
    viewLayoutUpdate.setOnClickListener(null);
    viewLayoutUpdate = null;
    viewLayoutLanguage.setOnClickListener(null);
    viewLayoutLanguage = null;
    viewBtnLogout.setOnClickListener(null);
    viewBtnLogout = null;

    // The base binding's teardown runs last, after this class has released its own views.
    super.unbind();
  }
}
