package com.lanrotor.glocalme.base_view.widget.banner_viewpager.transformers;

import android.support.v4.view.ViewPager;
import android.view.View;

/**
 * Shrinks pages as they move away from the centre, so the current page is full size and its
 * neighbours are slightly smaller.
 */
public class ZoomPageTransformer implements ViewPager.PageTransformer {

    private static final float MIN_SCALE = 0.85f;

    @Override
    public void transformPage(View page, float position) {
        // position is 0 for the centred page and ±1 for its neighbours; farther pages stay at
        // MIN_SCALE. A position of 0.5 gives scale 0.925.
        float distance = Math.min(1f, Math.abs(position));
        float scale = 1f - (1f - MIN_SCALE) * distance;
        page.setScaleX(scale);
        page.setScaleY(scale);
    }
}
