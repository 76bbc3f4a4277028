/*
 * Connects EmailAlertsActivity to its layout: it stores both threshold fields and routes btn_save
 * clicks to onViewClicked. The button is kept only so unbind can detach its listener. unbind
 * clears everything and throws if it is called again.
 */
package com.lanrotor.glocalme.view.settings.email_alerts;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanrotor.glocalme.R;
import com.lanrotor.glocalme.base_view.view.BaseButterKnifeActivity_ViewBinding;

public class EmailAlertsActivity_ViewBinding extends BaseButterKnifeActivity_ViewBinding {
  private EmailAlertsActivity target;

  private View viewBtnSave;

  @UiThread
  public EmailAlertsActivity_ViewBinding(final EmailAlertsActivity target, View source) {
    super(target, source);

    this.target = target;

    // Each required lookup fails at bind time if the id is missing or the view is not an EditText.
    target.editBalanceThreshold = Utils.findRequiredViewAsType(source, R.id.edit_balance_threshold, "field 'editBalanceThreshold'", EditText.class);
    target.editFlowThreshold = Utils.findRequiredViewAsType(source, R.id.edit_flow_threshold, "field 'editFlowThreshold'", EditText.class);
    viewBtnSave = Utils.findRequiredView(source, R.id.btn_save, "method 'onViewClicked'");
    // The debouncing listener ignores a repeat click that arrives before the first one is handled,
    // so one tap starts one pair of saves.
    viewBtnSave.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    EmailAlertsActivity target = this.target;
    // target doubles as the "still bound" flag; it is null after the first unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.editBalanceThreshold = null;
    target.editFlowThreshold = null;

    // Without this, a click after unbind would call onViewClicked on an activity whose EditText
    // fields are null.
    viewBtnSave.setOnClickListener(null);
    viewBtnSave = null;

    super.unbind();
  }
}
