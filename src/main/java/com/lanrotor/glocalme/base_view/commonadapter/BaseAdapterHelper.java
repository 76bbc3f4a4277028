/*
 * The holder stores itself as its root view's tag in the constructor, and get uses that tag to
 * find it again when a ListView passes back a recycled convertView. RecyclerView adapters build it
 * directly from a row they inflated. Every setter goes through getView(int), which casts the
 * cached child to the type that setter needs.
 */
package com.lanrotor.glocalme.base_view.commonadapter;

import android.content.Context;
import android.support.annotation.DrawableRes;
import android.support.annotation.IdRes;
import android.support.annotation.LayoutRes;
import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * Row holder shared by CommonAdapter (ListView) and CommonRecyclerAdapter (RecyclerView). Child
 * views are looked up once by id and cached; the setters return the helper so calls can be
 * chained.
 */
public class BaseAdapterHelper extends RecyclerView.ViewHolder {

    /**
     * Keyed by view id. An id that is missing from the row is stored as null, so its lookup runs
     * again on every call.
     */
    private final SparseArray<View> mViews = new SparseArray<>();
    private final View mConvertView;

    public BaseAdapterHelper(View itemView) {
        super(itemView);
        mConvertView = itemView;
        // get reads this tag back when the row is reused, so a row view made some other way yields
        // no helper.
        mConvertView.setTag(this);
    }

    /**
     * For ListView rows: reuses the helper kept in convertView, or inflates a new row.
     */
    public static BaseAdapterHelper get(Context context, View convertView, ViewGroup parent, @LayoutRes int layoutId) {
        BaseAdapterHelper helper;
        if (convertView == null) {
            View view = LayoutInflater.from(context).inflate(layoutId, parent, false);
            helper = new BaseAdapterHelper(view);
        } else {
            // The tag is cast without a check, so the convertView must have come from this method.
            helper = (BaseAdapterHelper) convertView.getTag();
        }
        return helper;
    }

    public View getView() {
        return mConvertView;
    }

    @SuppressWarnings("unchecked")
    public <V extends View> V getView(@IdRes int viewId) {
        View view = mViews.get(viewId);
        if (view == null) {
            view = mConvertView.findViewById(viewId);
            mViews.put(viewId, view);
        }
        // The cast is unchecked, so asking for the wrong view type fails with a ClassCastException
        // where the result is assigned.
        return (V) view;
    }

    public BaseAdapterHelper setText(@IdRes int viewId, CharSequence text) {
        // An id that is not in the row gives null here, and the next line then throws.
        TextView view = getView(viewId);
        view.setText(text);
        return this;
    }

    public BaseAdapterHelper setVisible(@IdRes int viewId, boolean visible) {
        View view = getView(viewId);
        view.setVisibility(visible ? View.VISIBLE : View.GONE);
        return this;
    }

    /**
     * visibility is one of View.VISIBLE, View.INVISIBLE and View.GONE.
     */
    public BaseAdapterHelper setVisible(@IdRes int viewId, int visibility) {
        View view = getView(viewId);
        view.setVisibility(visibility);
        return this;
    }

    public BaseAdapterHelper setImageResource(@IdRes int viewId, @DrawableRes int resId) {
        ImageView view = getView(viewId);
        view.setImageResource(resId);
        return this;
    }

    public BaseAdapterHelper setOnClickListener(@IdRes int viewId, View.OnClickListener listener) {
        View view = getView(viewId);
        view.setOnClickListener(listener);
        return this;
    }
}
