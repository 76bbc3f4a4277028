/*
 * Binds IdCardInfoPage's view fields to the views inside a root view, and clears them again on
 * unbind. The constructor looks up each id in source and casts it, failing with an error that
 * names the field when a view is missing or of another type. unbind nulls the same fields and then
 * lets the parent binding clear its own. One binding serves one activity instance and can be
 * unbound only once.
 */
package com.lanrotor.glocalme.view.account;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.lanrotor.glocalme.R;
import com.lanrotor.glocalme.base_view.view.BaseButterKnifeActivity_ViewBinding;

public class IdCardInfoPage_ViewBinding extends BaseButterKnifeActivity_ViewBinding {
  private IdCardInfoPage target;

  @UiThread
  public IdCardInfoPage_ViewBinding(IdCardInfoPage target) {
    // With no explicit root, the window's decor view is searched, so the content view must already
    // be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public IdCardInfoPage_ViewBinding(IdCardInfoPage target, View source) {
    super(target, source);

    // Stored so that unbind knows which activity to clear; a null value afterwards marks the
    // binding as spent.
    this.target = target;

    // Ids are paired as written: editFirstName takes edit_surname and editLastName takes
    // edit_forename.
    target.editFirstName = Utils.findRequiredViewAsType(source, R.id.edit_surname, "field 'editFirstName'", EditText.class);
    target.editLastName = Utils.findRequiredViewAsType(source, R.id.edit_forename, "field 'editLastName'", EditText.class);
    target.editIdCard = Utils.findRequiredViewAsType(source, R.id.edit_id_card, "field 'editIdCard'", EditText.class);
    target.tvAccount = Utils.findRequiredViewAsType(source, R.id.tv_account, "field 'tvAccount'", TextView.class);
    target.tvCountry = Utils.findRequiredViewAsType(source, R.id.tv_country, "field 'tvCountry'", TextView.class);
    target.editName = Utils.findRequiredViewAsType(source, R.id.edit_name, "field 'editName'", TextView.class);
    target.layoutName = Utils.findRequiredViewAsType(source, R.id.layout_name, "field 'layoutName'", LinearLayout.class);
    target.layoutSurname = Utils.findRequiredViewAsType(source, R.id.layout_surname, "field 'layoutSurname'", LinearLayout.class);
    target.layoutForename = Utils.findRequiredViewAsType(source, R.id.layout_forename, "field 'layoutForename'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    IdCardInfoPage target = this.target;
    // A second unbind throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.editFirstName = null;
    target.editLastName = null;
    target.editIdCard = null;
    target.tvAccount = null;
    target.tvCountry = null;
    target.editName = null;
    target.layoutName = null;
    target.layoutSurname = null;
    target.layoutForename = null;

    // The parent clears its own bindings after this class's fields are cleared.
    super.unbind();
  }
}
