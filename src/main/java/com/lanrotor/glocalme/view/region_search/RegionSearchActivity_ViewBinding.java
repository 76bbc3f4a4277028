/*
 * Connects RegionSearchActivity's three ButterKnife-annotated fields to views in its layout and
 * releases them again. Each lookup uses findRequiredViewAsType, which fails with an exception
 * naming the field when the id is missing or the type differs. The one-argument constructor
 * searches from the window's decor view.
 */
package com.lanrotor.glocalme.view.region_search;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import butterknife.internal.Utils;

import com.lanrotor.glocalme.R;
import com.lanrotor.glocalme.base_view.view.BaseButterKnifeActivity_ViewBinding;
import com.lanrotor.glocalme.base_view.widget.RightSideLetterBar;

public class RegionSearchActivity_ViewBinding extends BaseButterKnifeActivity_ViewBinding {
  private RegionSearchActivity target;

  @UiThread
  public RegionSearchActivity_ViewBinding(RegionSearchActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RegionSearchActivity_ViewBinding(RegionSearchActivity target, View source) {
    super(target, source);

    this.target = target;

    target.etCountry = Utils.findRequiredViewAsType(source, R.id.et, "field 'etCountry'", EditText.class);
    target.lvCountry = Utils.findRequiredViewAsType(source, R.id.lv_country, "field 'lvCountry'", ListView.class);
    target.rightSideLetterBar = Utils.findRequiredViewAsType(source, R.id.letter_bar, "field 'rightSideLetterBar'", RightSideLetterBar.class);
  }

  @Override
  public void unbind() {
    RegionSearchActivity target = this.target;
    // Unbinding twice throws. The target is cleared first so a second call is detected, then the
    // fields are nulled and the base unbind runs.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etCountry = null;
    target.lvCountry = null;
    target.rightSideLetterBar = null;

    super.unbind();
  }
}
