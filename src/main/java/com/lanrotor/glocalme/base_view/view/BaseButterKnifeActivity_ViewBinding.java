/*
 * Looks up the title bar views of BaseButterKnifeActivity in the source view, stores them in the
 * activity's fields, and routes clicks on the back and right buttons to onBaseTitleBarClicked. The
 * constructor also keeps those two clickable views, so that unbind can later clear the activity's
 * fields and detach their listeners.
 */
package com.lanrotor.glocalme.base_view.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanrotor.glocalme.R;

/**
 * Binds the title bar of BaseButterKnifeActivity and its back and right clicks. Every screen
 * binding extends this one and calls super.unbind() last.
 */
public class BaseButterKnifeActivity_ViewBinding implements Unbinder {
  private BaseButterKnifeActivity target;

  /**
   * Kept only so unbind can remove this view's click listener.
   */
  private View viewBaseIvBack;

  private View viewBaseTvRight;

  @UiThread
  public BaseButterKnifeActivity_ViewBinding(final BaseButterKnifeActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the layout lacks this id, and the message names the field.
    target.mTitleBar = Utils.findRequiredView(source, R.id.base_title_bar, "field 'mTitleBar'");
    view = Utils.findRequiredView(source, R.id.base_iv_back, "field 'mIvBack' and method 'onBaseTitleBarClicked'");
    target.mIvBack = Utils.castView(view, R.id.base_iv_back, "field 'mIvBack'", ImageView.class);
    viewBaseIvBack = view;
    // Repeated taps in quick succession reach the activity only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBaseTitleBarClicked(p0);
      }
    });
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.base_tv_title, "field 'mTvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.base_tv_right, "field 'btnRight' and method 'onBaseTitleBarClicked'");
    target.btnRight = Utils.castView(view, R.id.base_tv_right, "field 'btnRight'", TextView.class);
    viewBaseTvRight = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBaseTitleBarClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    BaseButterKnifeActivity target = this.target;
    // A null target means unbind already ran, so a second call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleBar = null;
    target.mIvBack = null;
    target.mTvTitle = null;
    target.btnRight = null;

    // Clearing the listeners drops the anonymous classes' hold on the activity.
    viewBaseIvBack.setOnClickListener(null);
    viewBaseIvBack = null;
    viewBaseTvRight.setOnClickListener(null);
    viewBaseTvRight = null;
  }
}
