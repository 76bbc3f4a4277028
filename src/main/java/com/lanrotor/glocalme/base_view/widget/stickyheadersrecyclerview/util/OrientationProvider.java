package com.lanrotor.glocalme.base_view.widget.stickyheadersrecyclerview.util;

import android.support.v7.widget.RecyclerView;

/**
 * Provider to get the orientation from the RecyclerView.
 *
 */
public interface OrientationProvider {

    /**
     * Get the orientation HORIZONTAL or VERTICAL.
     *
     * @param recyclerView the RecyclerView for which to get the orientation
     * @return the orientation of the sticky headers
     */
    int getOrientation(RecyclerView recyclerView);
}
