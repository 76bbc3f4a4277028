package com.lanrotor.glocalme.base_view.commonadapter;

import android.content.Context;
import android.support.annotation.LayoutRes;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * RecyclerView adapter over a list of T, one row layout for all items. Subclasses fill a row in
 * onUpdate; a click on a row goes to the OnItemClickListener, if one is set.
 */
public abstract class CommonRecyclerAdapter<T> extends RecyclerView.Adapter<BaseAdapterHelper> {

    protected final Context context;
    protected final int layoutResId;
    protected final List<T> data;
    private OnItemClickListener mOnItemClickListener;

    public CommonRecyclerAdapter(Context context, @LayoutRes int layoutResId) {
        this(context, layoutResId, null);
    }

    public CommonRecyclerAdapter(Context context, @LayoutRes int layoutResId, List<T> data) {
        this.context = context;
        this.layoutResId = layoutResId;
        // A copy: later changes to the caller's list never reach the adapter.
        this.data = data == null ? new ArrayList<T>() : new ArrayList<>(data);
    }

    public abstract void onUpdate(BaseAdapterHelper helper, T item, int position);

    @Override
    public BaseAdapterHelper onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(layoutResId, parent, false);
        final BaseAdapterHelper helper = new BaseAdapterHelper(view);
        // One listener per holder, set at creation; the listener and the position are read at
        // click time, so setOnItemClickListener also applies to rows already shown.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnItemClickListener != null) {
                    // getAdapterPosition is RecyclerView.NO_POSITION (-1) while an update is
                    // pending; it is passed on unchanged.
                    mOnItemClickListener.onItemClick(helper, v, helper.getAdapterPosition());
                }
            }
        });
        return helper;
    }

    @Override
    public void onBindViewHolder(BaseAdapterHelper holder, int position) {
        onUpdate(holder, data.get(position), position);
    }

    @Override
    public int getItemCount() {
        return data.size();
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
        replaceAll(items, true);
    }

    /**
     * Shows exactly the given items; notify false only swaps the data, for an adapter not yet
     * attached to its RecyclerView.
     */
    public void replaceAll(List<T> items, boolean notify) {
        // Passing this adapter's own data list empties it, since it is cleared first.
        data.clear();
        data.addAll(items);
        if (notify) {
            notifyDataSetChanged();
        }
    }

    /**
     * Rebinds every row, so positions captured by click listeners at bind time stay right.
     */
    public void remove(int position) {
        // An index outside 0 to size-1 throws IndexOutOfBoundsException.
        data.remove(position);
        notifyDataSetChanged();
    }

    public void remove(T item) {
        // Matches with equals and removes only the first match. With T = Integer, remove(5) picks
        // remove(int), not this method.
        int position = data.indexOf(item);
        if (position >= 0) {
            remove(position);
        }
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mOnItemClickListener = listener;
    }

    public interface OnItemClickListener {
        void onItemClick(RecyclerView.ViewHolder holder, View view, int position);
    }
}
