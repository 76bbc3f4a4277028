/*
 * Fills the activity's four view fields by finding each view by id under a root view, failing if a
 * view is missing or of the wrong type. unbind nulls those fields and its own link to the
 * activity, so a second call throws.
 */
package com.lanrotor.glocalme.view.country;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import butterknife.internal.Utils;

import com.lanrotor.glocalme.R;
import com.lanrotor.glocalme.base_view.view.BaseButterKnifeActivity_ViewBinding;
import com.lanrotor.glocalme.base_view.widget.RightSideLetterBar;

public class CountryListActivity_ViewBinding extends BaseButterKnifeActivity_ViewBinding {
  private CountryListActivity target;

  @UiThread
  public CountryListActivity_ViewBinding(CountryListActivity target) {
    // Without an explicit root, the window's decor view is searched, covering the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CountryListActivity_ViewBinding(CountryListActivity target, View source) {
    // The base binding runs first, so its fields are set before this class binds its own.
    super(target, source);

    this.target = target;

    target.etCountry = Utils.findRequiredViewAsType(source, R.id.et, "field 'etCountry'", EditText.class);
    target.lvCountry = Utils.findRequiredViewAsType(source, R.id.lv_country, "field 'lvCountry'", ListView.class);
    target.rightSideLetterBar = Utils.findRequiredViewAsType(source, R.id.letter_bar, "field 'rightSideLetterBar'", RightSideLetterBar.class);
    target.rvSelect = Utils.findRequiredViewAsType(source, R.id.rv_select, "field 'rvSelect'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    CountryListActivity target = this.target;
    // Clearing target below makes this the guard against unbinding twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etCountry = null;
    target.lvCountry = null;
    target.rightSideLetterBar = null;
    target.rvSelect = null;

    // Own fields are cleared before the base binding clears its fields.
    super.unbind();
  }
}
