/*
 * Serves a caller-supplied list of ready-made Views as ViewPager pages, using each View itself as
 * the page key. updateData replaces the list and notifies the pager; no page state is saved or
 * restored.
 */
package com.lanrotor.glocalme.view.adapter;

import android.content.Context;
import android.os.Parcelable;
import android.support.annotation.NonNull;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

public class HomeViewPagerAdapter extends PagerAdapter {

    private Context context;
    private List<View> views = new ArrayList<>();

    public HomeViewPagerAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getCount() {
        if (views != null)
            return views.size();
        return 0;
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        // The identity check works because instantiateItem returns the same View it adds to the
        // container.
        return view == object;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        // A View can have only one parent, so a page must not already be attached elsewhere when
        // it is added here.
        container.addView(views.get(position), 0);
        return views.get(position);
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        // Uses the page object, so views may be replaced while pages are attached.
        container.removeView((View) object);
    }

    @Override
    public Parcelable saveState() {
        return null;
    }

    public void updateData(List<? extends View> list) {
        views.clear();
        views.addAll(list);

        notifyDataSetChanged();
    }
}
