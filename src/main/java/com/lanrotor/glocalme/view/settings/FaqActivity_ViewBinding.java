/*
 * Binds FaqActivity's two tab labels and its RecyclerView to the fields the activity reads, and
 * routes clicks on both labels to onViewClicked through debouncing listeners. unbind clears the
 * fields and listeners and may run only once.
 */
package com.lanrotor.glocalme.view.settings;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanrotor.glocalme.R;
import com.lanrotor.glocalme.base_view.view.BaseButterKnifeActivity_ViewBinding;

public class FaqActivity_ViewBinding extends BaseButterKnifeActivity_ViewBinding {
  private FaqActivity target;

  private View view2131231253;

  private View view2131231356;

  @UiThread
  public FaqActivity_ViewBinding(FaqActivity target) {
    // Searches from the window's decor view, so the activity's layout must be in place first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FaqActivity_ViewBinding(final FaqActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // One lookup serves both the field and the listener; castView throws if the view is not a
    // TextView.
    view = Utils.findRequiredView(source, R.id.tv_general, "field 'tvGeneral' and method 'onViewClicked'");
    target.tvGeneral = Utils.castView(view, R.id.tv_general, "field 'tvGeneral'", TextView.class);
    view2131231253 = view;
    // Repeat clicks arriving before the listener re-enables itself on the main thread are ignored,
    // so a double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_usage, "field 'tvUsage' and method 'onViewClicked'");
    target.tvUsage = Utils.castView(view, R.id.tv_usage, "field 'tvUsage'", TextView.class);
    view2131231356 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The list gets no listener, so it is only looked up and cast.
    target.lvData = Utils.findRequiredViewAsType(source, R.id.lv_data, "field 'lvData'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    FaqActivity target = this.target;
    // Copying target to a local lets its fields be cleared after this.target is nulled; a second
    // unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvGeneral = null;
    target.tvUsage = null;
    target.lvData = null;

    // Removing the listeners stops the label views from holding the activity.
    view2131231253.setOnClickListener(null);
    view2131231253 = null;
    view2131231356.setOnClickListener(null);
    view2131231356 = null;

    super.unbind();
  }
}
