/*
 * Binds TrafficCountActivity's annotated fields and click handler to views found under a root
 * view, which defaults to the activity window's decor view. Each lookup fails with a message
 * naming the field or method if the id is missing or the view has the wrong type. The four
 * clickable views are kept in fields so that unbind can detach their listeners. Every click goes
 * to onViewClicked, which dispatches on the view id.
 */
package com.lanrotor.glocalme.view.traffic_count;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.lanrotor.glocalme.R;
import com.lanrotor.glocalme.base_view.view.BaseButterKnifeActivity_ViewBinding;

public class TrafficCountActivity_ViewBinding extends BaseButterKnifeActivity_ViewBinding {
  private TrafficCountActivity target;

  private View tvSelectDateView;
  private View imgNextMonthView;
  private View imgLastMonthView;
  private View btnRefreshView;

  @UiThread
  public TrafficCountActivity_ViewBinding(TrafficCountActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TrafficCountActivity_ViewBinding(final TrafficCountActivity target, View source) {
    super(target, source);

    this.target = target;

    target.flowExpandableListView = Utils.findRequiredViewAsType(source, R.id.flowExpandableListView, "field 'flowExpandableListView'", ExpandableListView.class);
    target.mSmartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.mSmartRefreshLayout, "field 'mSmartRefreshLayout'", SmartRefreshLayout.class);
    View view;
    // A view that serves both a field and a click handler is found once, cast separately and then
    // given its listener.
    view = Utils.findRequiredView(source, R.id.tv_select_date, "field 'tvSelectDate' and method 'onViewClicked'");
    target.tvSelectDate = Utils.castView(view, R.id.tv_select_date, "field 'tvSelectDate'", TextView.class);
    tvSelectDateView = view;
    // DebouncingOnClickListener ignores clicks that follow too quickly after one it has handled,
    // so a fast double tap on an arrow makes one presenter call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_next_month, "field 'imgNextMonth' and method 'onViewClicked'");
    target.imgNextMonth = Utils.castView(view, R.id.img_next_month, "field 'imgNextMonth'", ImageView.class);
    imgNextMonthView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_last_month, "field 'imgLastMonth' and method 'onViewClicked'");
    target.imgLastMonth = Utils.castView(view, R.id.img_last_month, "field 'imgLastMonth'", ImageView.class);
    imgLastMonthView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.layoutContent = Utils.findRequiredViewAsType(source, R.id.layout_content, "field 'layoutContent'", LinearLayout.class);
    target.layoutNetError = Utils.findRequiredViewAsType(source, R.id.layout_net_error, "field 'layoutNetError'", LinearLayout.class);
    // btn_refresh is only a click source, so no activity field is set for it.
    view = Utils.findRequiredView(source, R.id.btn_refresh, "method 'onViewClicked'");
    btnRefreshView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    TrafficCountActivity target = this.target;
    // A second unbind is an error, not a no-op.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to the views of its window.
    target.flowExpandableListView = null;
    target.mSmartRefreshLayout = null;
    target.tvSelectDate = null;
    target.imgNextMonth = null;
    target.imgLastMonth = null;
    target.layoutContent = null;
    target.layoutNetError = null;

    // Each listener captures the activity, so the listeners are removed before the view references
    // are dropped.
    tvSelectDateView.setOnClickListener(null);
    tvSelectDateView = null;
    imgNextMonthView.setOnClickListener(null);
    imgNextMonthView = null;
    imgLastMonthView.setOnClickListener(null);
    imgLastMonthView = null;
    btnRefreshView.setOnClickListener(null);
    btnRefreshView = null;

    // The base class clears its own bindings last.
    super.unbind();
  }
}
