package com.lanrotor.glocalme.base_view.widget.banner_viewpager;

import android.view.View;

/**
 * Supplies the pages of a BannerViewPager. getView gets the data position (0 to getCount() - 1)
 * and, when one is free, a page view that left the screen to reuse; otherwise convertView is null.
 */
public abstract class BannerAdapter {

    /**
     * Must not return null; the pager adds the view as a page and replaces its click listener.
     */
    public abstract View getView(int position, View convertView);

    public abstract int getCount();
}
