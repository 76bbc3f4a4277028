/*
 * Looks up the refresh layout and the RecyclerView by id in the given root view and stores them in
 * the activity's fields, then clears those fields on unbind. The one-argument constructor uses the
 * window's decor view as the root. A missing view fails at lookup. unbind may run only once: a
 * second call throws IllegalStateException.
 */
package com.lanrotor.glocalme.view.traffic;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.lanrotor.glocalme.R;
import com.lanrotor.glocalme.base_view.view.BaseButterKnifeActivity_ViewBinding;

public class MyTrafficActivity_ViewBinding extends BaseButterKnifeActivity_ViewBinding {
    private MyTrafficActivity target;

    @UiThread
    public MyTrafficActivity_ViewBinding(MyTrafficActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MyTrafficActivity_ViewBinding(MyTrafficActivity target, View source) {
        super(target, source);
        this.target = target;

        target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.mSmartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
        target.rvContent = Utils.findRequiredViewAsType(source, R.id.rv_content, "field 'rvContent'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        MyTrafficActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.smartRefreshLayout = null;
        target.rvContent = null;

        super.unbind();
    }
}
