/*
 * Connects BuyRecordActivity's annotated fields and click handler to the views in its layout, and
 * disconnects them on unbind. The one-argument constructor searches the window's decor view. The
 * two-argument constructor looks up each required view by id and type in source, and routes the
 * refresh button to onViewClicked through a debouncing listener. unbind nulls every field it set
 * and the button listener, and may run only once.
 */
package com.lanrotor.glocalme.view.purchas_record;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.lanrotor.glocalme.R;
import com.lanrotor.glocalme.base_view.view.BaseButterKnifeActivity_ViewBinding;

public class BuyRecordActivity_ViewBinding extends BaseButterKnifeActivity_ViewBinding {
  private BuyRecordActivity target;

  private View viewBtnRefresh;

  @UiThread
  public BuyRecordActivity_ViewBinding(BuyRecordActivity target) {
    // The whole window is the search root, so the content layout must already be set when this
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BuyRecordActivity_ViewBinding(final BuyRecordActivity target, View source) {
    super(target, source);

    this.target = target;

    // Each lookup throws, naming the quoted field, if the id is missing or the view has another
    // type, so no field is left null.
    target.flowExpandableListView = Utils.findRequiredViewAsType(source, R.id.flowExpandableListView, "field 'flowExpandableListView'", ExpandableListView.class);
    target.mSmartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.mSmartRefreshLayout, "field 'mSmartRefreshLayout'", SmartRefreshLayout.class);
    target.tvSelectDate = Utils.findRequiredViewAsType(source, R.id.tv_select_date, "field 'tvSelectDate'", TextView.class);
    target.layoutContent = Utils.findRequiredViewAsType(source, R.id.layout_content, "field 'layoutContent'", LinearLayout.class);
    target.tvTip = Utils.findRequiredViewAsType(source, R.id.tv_tip, "field 'tvTip'", TextView.class);
    target.layoutNetError = Utils.findRequiredViewAsType(source, R.id.layout_net_error, "field 'layoutNetError'", LinearLayout.class);
    target.layoutDataEmpty = Utils.findRequiredViewAsType(source, R.id.layout_data_empty, "field 'layoutDataEmpty'", LinearLayout.class);
    viewBtnRefresh = Utils.findRequiredView(source, R.id.btn_refresh, "method 'onViewClicked'");
    // The debouncing listener ignores rapid repeat taps, so a quick double tap starts one reload,
    // not two.
    viewBtnRefresh.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    BuyRecordActivity target = this.target;
    // A second unbind is an error, because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.flowExpandableListView = null;
    target.mSmartRefreshLayout = null;
    target.tvSelectDate = null;
    target.layoutContent = null;
    target.tvTip = null;
    target.layoutNetError = null;
    target.layoutDataEmpty = null;

    // Clearing the listener stops the button from keeping a reference to the activity.
    viewBtnRefresh.setOnClickListener(null);
    viewBtnRefresh = null;

    // The superclass unbinds last, after this class's own fields are cleared.
    super.unbind();
  }
}
