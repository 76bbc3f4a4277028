package com.lanrotor.glocalme.base_view.commonadapter;

import android.content.Context;
import android.support.annotation.LayoutRes;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * ListView adapter over a list of T, one row layout for all items. Subclasses fill a row in
 * onUpdate.
 */
public abstract class CommonAdapter<T> extends BaseAdapter {

    protected final Context context;
    protected final int layoutResId;
    protected final List<T> data = new ArrayList<>();

    public CommonAdapter(Context context, @LayoutRes int layoutResId) {
        this.context = context;
        this.layoutResId = layoutResId;
    }

    public abstract void onUpdate(BaseAdapterHelper helper, T item, int position);

    @Override
    public int getCount() {
        return data.size();
    }

    @Override
    public T getItem(int position) {
        return data.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are positions, so they are not stable across changes to the data.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Rows are reused as they are, so onUpdate must set every view a row shows, not only those
        // that differ.
        BaseAdapterHelper helper = BaseAdapterHelper.get(context, convertView, parent, layoutResId);
        onUpdate(helper, getItem(position), position);
        return helper.getView();
    }

    /**
     * Appends the items to the ones already shown.
     */
    public void addAll(List<T> items) {
        data.addAll(items);
        notifyDataSetChanged();
    }

    /**
     * Shows exactly the given items.
     */
    public void replaceAll(List<T> items) {
        // Passing this adapter's own data list empties it, since it is cleared first.
        data.clear();
        data.addAll(items);
        notifyDataSetChanged();
    }
}
