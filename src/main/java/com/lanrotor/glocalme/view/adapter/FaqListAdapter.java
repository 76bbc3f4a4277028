/*
 * Lists FAQ entries, showing only each FaqItem's title in the tv_title view. The row layout
 * resource given to the constructor is passed straight on to CommonRecyclerAdapter.
 */
package com.lanrotor.glocalme.view.adapter;

import android.content.Context;
import android.support.annotation.NonNull;

import com.lanrotor.glocalme.R;
import com.lanrotor.glocalme.base_view.commonadapter.BaseAdapterHelper;
import com.lanrotor.glocalme.base_view.commonadapter.CommonRecyclerAdapter;
import com.lanrotor.glocalme.model.beans.FaqItem;

public class FaqListAdapter extends CommonRecyclerAdapter<FaqItem> {

    public FaqListAdapter(@NonNull Context context, int layoutItemResId) {
        super(context, layoutItemResId);
    }

    @Override
    public void onUpdate(BaseAdapterHelper helper, FaqItem item, int position) {
        helper.setText(R.id.tv_title, item.getTitle());
    }
}
