package com.lanrotor.glocalme.base_view.widget.stickyheadersrecyclerview;

import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

/**
 * Implemented by an adapter whose rows are grouped under headers. Rows with the same header id
 * share one header; the header views are created and bound through the methods below.
 */
public interface StickyRecyclerHeadersAdapter<VH extends RecyclerView.ViewHolder> {

    /**
     * The id of the header the row at position belongs to.
     */
    long getHeaderId(int position);

    /**
     * Creates a header holder; it is filled for a given row through onBindHeaderViewHolder.
     */
    VH onCreateHeaderViewHolder(ViewGroup parent);

    /**
     * position is a row position; the holder should show the header of that row's group.
     */
    void onBindHeaderViewHolder(VH holder, int position);
}
