/*
 * Shows a list of SettingItem rows. Each row is a SettingItemCustomView built in code rather than
 * inflated from a layout. updateData copies the items into the adapter's own list and refreshes.
 * Binding hands the item to the view's preState and records it on the holder. A click then reports
 * the item the row currently shows, after first asking for every row to be redrawn.
 */
package com.lanrotor.glocalme.view.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.lanrotor.glocalme.base_view.glocalme_setting_item.SettingItem;
import com.lanrotor.glocalme.base_view.glocalme_setting_item.SettingItemCustomView;

import java.util.ArrayList;
import java.util.List;

public class SettingItemAdapter extends RecyclerView.Adapter<SettingItemAdapter.MyViewHolder> {
    private static final String TAG = "SettingItemAdapter";

    private List<SettingItem> mSettingItems = new ArrayList<>();
    private Context mContext;

    public SettingItemAdapter(Context context) {
        mContext = context;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Every row is a new custom view; no layout is inflated, so there is only one view type.
        return new MyViewHolder(new SettingItemCustomView(mContext));
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        holder.bind(mSettingItems.get(position));
    }

    @Override
    public int getItemCount() {
        return mSettingItems.size();
    }

    public void updateData(List<SettingItem> settingItems) {
        mSettingItems.clear();
        mSettingItems.addAll(settingItems);
        notifyDataSetChanged();
    }

    class MyViewHolder extends RecyclerView.ViewHolder {

        private SettingItemCustomView mSettingItemCustomView;
        /**
         * This is reassigned on each bind because holders are recycled. The click listener reads
         * it at click time, so it reports the item currently bound.
         */
        private SettingItem itemBean;

        MyViewHolder(View view) {
            super(view);
            mSettingItemCustomView = (SettingItemCustomView) view;
            mSettingItemCustomView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Requests a redraw of every row before the listener is told about the click.
                    notifyDataSetChanged();

                    if (listener != null){
                        listener.onItemClick(itemBean);
                    }
                }
            });
        }

        private void bind(SettingItem item) {
            // A null item leaves the holder unchanged. A click on that row then reports the
            // earlier item, or null if the row was never bound.
            if (item == null) {
                return;
            }
            itemBean = item;
            mSettingItemCustomView.preState(itemBean);
        }
    }

    private OnItemClickListener listener;
    public interface OnItemClickListener {
        void onItemClick(SettingItem item);
    }

    public void setOnItemClickListener(OnItemClickListener l) {
        listener = l;
    }
}
