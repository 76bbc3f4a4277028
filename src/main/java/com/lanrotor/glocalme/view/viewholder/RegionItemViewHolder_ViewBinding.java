/*
 * ButterKnife binding for RegionItemViewHolder. The constructor finds each id in the item view and
 * assigns the typed view to the holder's package-private field, and unbind sets those fields back
 * to null. unbind works once: it clears target, so a second call throws.
 */
package com.lanrotor.glocalme.view.viewholder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanrotor.glocalme.R;

public class RegionItemViewHolder_ViewBinding implements Unbinder {
    private RegionItemViewHolder target;

    @UiThread
    public RegionItemViewHolder_ViewBinding(RegionItemViewHolder target, View source) {

        this.target = target;

        // findRequiredViewAsType fails if the id is absent or the view has another type, and names
        // the field in the message.
        target.tvPackageName = Utils.findRequiredViewAsType(source, R.id.tv_package_name, "field 'tvPackageName'", TextView.class);
        target.tvPackageLabelOne = Utils.findRequiredViewAsType(source, R.id.tv_package_label_one, "field 'tvPackageLabelOne'", TextView.class);
        target.tvPackageLabelTwo = Utils.findRequiredViewAsType(source, R.id.tv_package_label_two, "field 'tvPackageLabelTwo'", TextView.class);
        target.tvPackageCurrentPrice = Utils.findRequiredViewAsType(source, R.id.tv_package_current_price, "field 'tvPackageCurrentPrice'", TextView.class);
        target.tvPackagePreviousPrice = Utils.findRequiredViewAsType(source, R.id.tv_package_previous_price, "field 'tvPackagePreviousPrice'", TextView.class);
        target.imgSale = Utils.findRequiredViewAsType(source, R.id.img_sale, "field 'imgSale'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {

        // The local copy keeps the holder reachable for clearing after this.target is set to null.
        RegionItemViewHolder target = this.target;
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");
        // Clearing target marks the binding as released, so a repeat call hits the exception
        // above.
        this.target = null;

        // Nulling the fields drops the holder's references to its views.
        target.tvPackageName = null;
        target.tvPackageLabelOne = null;
        target.tvPackageLabelTwo = null;
        target.tvPackageCurrentPrice = null;
        target.tvPackagePreviousPrice = null;
        target.imgSale = null;
    }
}
