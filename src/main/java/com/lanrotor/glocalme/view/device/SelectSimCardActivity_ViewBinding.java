/*
 * Fills SelectSimCardActivity's three radio buttons and radio group from the layout. It routes the
 * submit button to onViewClicked through a debouncing listener and resolves the two colour fields
 * from the source view's context. Every view lookup is required, so a layout missing any of these
 * ids fails during binding rather than later. unbind clears the view fields and the submit
 * listener but leaves the colour ints as they are. A second unbind throws IllegalStateException.
 */
package com.lanrotor.glocalme.view.device;

import android.content.Context;
import android.support.annotation.UiThread;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanrotor.glocalme.R;
import com.lanrotor.glocalme.base_view.view.BaseButterKnifeActivity_ViewBinding;

public class SelectSimCardActivity_ViewBinding extends BaseButterKnifeActivity_ViewBinding {
  private SelectSimCardActivity target;

  private View btnSubmit;

  @UiThread
  public SelectSimCardActivity_ViewBinding(SelectSimCardActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SelectSimCardActivity_ViewBinding(final SelectSimCardActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.cardCloud = Utils.findRequiredViewAsType(source, R.id.card_cloud, "field 'cardCloud'", RadioButton.class);
    target.cardOne = Utils.findRequiredViewAsType(source, R.id.card_one, "field 'cardOne'", RadioButton.class);
    target.cardTwo = Utils.findRequiredViewAsType(source, R.id.card_two, "field 'cardTwo'", RadioButton.class);
    target.radioGroup = Utils.findRequiredViewAsType(source, R.id.radioGroup, "field 'radioGroup'", RadioGroup.class);
    view = Utils.findRequiredView(source, R.id.btn_submit, "method 'onViewClicked'");
    btnSubmit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    // Colours are read through ContextCompat so the resource lookup behaves the same on every API
    // level. They come from the source view's context rather than from the activity itself.
    Context context = source.getContext();
    target.textNormal = ContextCompat.getColor(context, R.color.text_normal);
    target.textDisable = ContextCompat.getColor(context, R.color.hint_text);
  }

  @Override
  public void unbind() {
    SelectSimCardActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cardCloud = null;
    target.cardOne = null;
    target.cardTwo = null;
    target.radioGroup = null;

    // Dropping the listener keeps a late tap from calling onViewClicked on an activity whose
    // bindings have been cleared.
    btnSubmit.setOnClickListener(null);
    btnSubmit = null;

    super.unbind();
  }
}
