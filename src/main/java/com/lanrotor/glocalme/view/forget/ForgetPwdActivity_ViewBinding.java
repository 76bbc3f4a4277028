/*
 * Connects ForgetPwdActivity's editEmail and layoutEmail fields and its next button to views of a
 * given root, and undoes that in unbind. The one-argument constructor uses the window's decor view
 * as that root. Clicks reach onViewClicked through a debouncing listener, and unbind may run only
 * once.
 */
package com.lanrotor.glocalme.view.forget;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanrotor.glocalme.R;
import com.lanrotor.glocalme.base_view.view.BaseButterKnifeActivity_ViewBinding;
import com.lanrotor.glocalme.base_view.widget.XEditText;

public class ForgetPwdActivity_ViewBinding extends BaseButterKnifeActivity_ViewBinding {
    private ForgetPwdActivity target;

    private View view7f08003c;

    @UiThread
    public ForgetPwdActivity_ViewBinding(ForgetPwdActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ForgetPwdActivity_ViewBinding(final ForgetPwdActivity target, View source) {
        super(target, source);

        this.target = target;

        // findRequiredViewAsType throws if the id is missing or the view has another type, naming
        // the field in the message.
        target.editEmail = Utils.findRequiredViewAsType(source, R.id.edit_email, "field 'editEmail'", XEditText.class);
        target.layoutEmail = Utils.findRequiredViewAsType(source, R.id.layout_email, "field 'layoutEmail'", RelativeLayout.class);
        view7f08003c = Utils.findRequiredView(source, R.id.bt_email_next, "method 'onViewClicked'");
        view7f08003c.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
    }

    @Override
    public void unbind() {
        ForgetPwdActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.editEmail = null;
        target.layoutEmail = null;

        // The button reference is kept only so that its listener can be removed here.
        view7f08003c.setOnClickListener(null);
        view7f08003c = null;

        // This class clears its own references before the base binding unbinds.
        super.unbind();
    }
}
