/*
 * Connects RechargeCardActivity's annotated fields to its layout views and sends clicks on the
 * scan icon and the submit button to onViewClicked. It keeps those two views so unbind can remove
 * their listeners. unbind clears everything and throws if it is called twice.
 */
package com.lanrotor.glocalme.view.recharge_card;

import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanrotor.glocalme.R;
import com.lanrotor.glocalme.base_view.view.BaseButterKnifeActivity_ViewBinding;

public class RechargeCardActivity_ViewBinding extends BaseButterKnifeActivity_ViewBinding {
  private RechargeCardActivity target;

  private View ivScanView;
  private View btnSubmitView;

  @UiThread
  public RechargeCardActivity_ViewBinding(RechargeCardActivity target) {
    // Searches from the window's decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RechargeCardActivity_ViewBinding(final RechargeCardActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_scan, "field 'ivScan' and method 'onViewClicked'");
    target.ivScan = Utils.castView(view, R.id.iv_scan, "field 'ivScan'", ImageView.class);
    ivScanView = view;
    // Debounced clicks stop a quick double tap from sending two scans or two submissions.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_submit, "field 'btnSubmit' and method 'onViewClicked'");
    target.btnSubmit = Utils.castView(view, R.id.btn_submit, "field 'btnSubmit'", Button.class);
    btnSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The voucher field and title need no listener, so they are only looked up and cast.
    target.editVoucherCode = Utils.findRequiredViewAsType(source, R.id.edit_voucher_code, "field 'editVoucherCode'", EditText.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", AppCompatTextView.class);
  }

  @Override
  public void unbind() {
    RechargeCardActivity target = this.target;
    // Unbinding twice throws, because target is cleared the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivScan = null;
    target.btnSubmit = null;
    target.editVoucherCode = null;
    target.tvTitle = null;

    // Detaches listeners through the stored views, since the target fields were already nulled.
    ivScanView.setOnClickListener(null);
    ivScanView = null;
    btnSubmitView.setOnClickListener(null);
    btnSubmitView = null;

    super.unbind();
  }
}
