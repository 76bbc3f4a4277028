/*
 * Butter Knife binding for ZbarScanPage: the constructor finds both QRCodeView widgets and the
 * bottom button in the given root and assigns them to the page's fields, and routes the button's
 * debounced clicks to onViewClicked. unbind clears those fields and the listener and may run only
 * once; the parent binding class handles the base activity's views.
 */
package com.lanrotor.glocalme.view.scan;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.bingoogolapple.qrcode.core.QRCodeView;

import com.lanrotor.glocalme.R;
import com.lanrotor.glocalme.base_view.view.BaseButterKnifeActivity_ViewBinding;

public class ZbarScanPage_ViewBinding extends BaseButterKnifeActivity_ViewBinding {
  private ZbarScanPage target;

  @UiThread
  public ZbarScanPage_ViewBinding(ZbarScanPage target) {
    // Uses the window's decor view as the root, so the whole layout is searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ZbarScanPage_ViewBinding(ZbarScanPage target, View source) {
    super(target, source);

    this.target = target;

    // Throws when an id is missing or its view is not a QRCodeView; the quoted string names the
    // field in that error.
    target.mQRCodeView = Utils.findRequiredViewAsType(source, R.id.zbarview, "field 'mQRCodeView'", QRCodeView.class);
    target.mQRCodeViewRechargeCard = Utils.findRequiredViewAsType(source, R.id.zbarview_recharge_card, "field 'mQRCodeViewRechargeCard'", QRCodeView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.bt_bind, "field 'btBind' and method 'onViewClicked'");
    target.btBind = Utils.castView(view, R.id.bt_bind, "field 'btBind'", Button.class);
    // Kept so unbind can remove the click listener after the page's field has been cleared.
    btBindView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
        return;
      }
    });
  }

  @Override
  public void unbind() {
    ZbarScanPage target = this.target;
    // A second unbind finds target null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mQRCodeView = null;
    target.mQRCodeViewRechargeCard = null;
    target.btBind = null;

    btBindView.setOnClickListener(null);
    btBindView = null;

    // The parent unbinds after this class's own fields and listener are released.
    super.unbind();
  }

  private View btBindView;
}
