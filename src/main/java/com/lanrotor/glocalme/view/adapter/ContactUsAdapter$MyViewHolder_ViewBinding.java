/*
 * Connects a ContactUsAdapter.MyViewHolder to its row. The logo ImageView and the contact TextView
 * are looked up into the holder's fields, and the layout_contact_us view gets a click listener
 * that calls onViewClicked. unbind reverses both steps and may run only once.
 */
package com.lanrotor.glocalme.view.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanrotor.glocalme.R;

public class ContactUsAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private ContactUsAdapter.MyViewHolder target;

  /**
   * Kept so that unbind can remove the click listener from the same view it was attached to.
   */
  private View view2131230966;

  @UiThread
  public ContactUsAdapter$MyViewHolder_ViewBinding(final ContactUsAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    View view;
    target.imgContactWayLogo = Utils.findRequiredViewAsType(source, R.id.img_contact_way_logo, "field 'imgContactWayLogo'", ImageView.class);
    target.tvContactWay = Utils.findRequiredViewAsType(source, R.id.tv_contact_way, "field 'tvContactWay'", TextView.class);
    view = Utils.findRequiredView(source, R.id.layout_contact_us, "method 'onViewClicked'");
    view2131230966 = view;
    // DebouncingOnClickListener filters rapid repeat clicks before doClick reaches the holder.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ContactUsAdapter.MyViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgContactWayLogo = null;
    target.tvContactWay = null;

    // Clearing the listener also drops the anonymous listener's captured reference to target,
    // which nulling the fields alone would leave in place.
    view2131230966.setOnClickListener(null);
    view2131230966 = null;
  }
}
