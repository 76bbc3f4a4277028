/*
 * Reads the orientation from the RecyclerView's current layout manager. That manager must be a
 * LinearLayoutManager or a subclass; any other manager, or none at all, throws
 * IllegalStateException.
 */
package com.lanrotor.glocalme.base_view.widget.stickyheadersrecyclerview.util;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

/**
 * OrientationProvider that works with LinearLayoutManager.
 *
 */
public class LinearLayoutOrientationProvider implements OrientationProvider {

    @Override
    public int getOrientation(RecyclerView recyclerView) {
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        if (layoutManager instanceof LinearLayoutManager) {
            return ((LinearLayoutManager) layoutManager).getOrientation();
        }

        throw new IllegalStateException("StickyListHeadersDecoration can only be used with a " +
                "LinearLayoutManager.");
    }
}
