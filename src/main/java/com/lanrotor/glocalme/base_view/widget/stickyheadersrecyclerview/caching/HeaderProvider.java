package com.lanrotor.glocalme.base_view.widget.stickyheadersrecyclerview.caching;

import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Supplies the header view a sticky-header decoration draws for an adapter position; invalidate()
 * drops any cached headers so later calls build fresh ones.
 */
public interface HeaderProvider {

    /**
     * Get the header view for a certain adapter position to display it in the RecyclerView. This
     * method should return the header view that represents the position in the adapter, with the
     * entire item visible.
     *
     * @param recyclerView the RecyclerView to display it in
     * @param position     the position in the adapter for which to create a view
     * @return the header view
     */
    View getHeader(RecyclerView recyclerView, int position);

    /**
     * Invalidate any cached headers. You might want to do this if the dataset of the adapter
     * changes or if the header view should be changed for other reasons.
     */
    void invalidate();
}
