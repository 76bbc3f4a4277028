/*
 * Builds and caches sticky header views keyed by the adapter's header id, so every position that
 * shares an id gets the same view. On a cache miss, getHeader creates a holder through the
 * adapter, binds it for the requested position, measures the view against the RecyclerView's size
 * and padding, and lays it out at the origin before storing it. The orientation provider decides
 * which axis is forced to the RecyclerView's size and which may grow. A cached view keeps its
 * first binding until invalidate empties the map.
 */
package com.lanrotor.glocalme.base_view.widget.stickyheadersrecyclerview.caching;

import android.support.v4.util.LongSparseArray;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.lanrotor.glocalme.base_view.widget.stickyheadersrecyclerview.StickyRecyclerHeadersAdapter;
import com.lanrotor.glocalme.base_view.widget.stickyheadersrecyclerview.util.OrientationProvider;

/**
 * This implementation of a HeaderProvider caches the produced header views in a map.
 * The view is created via the adapter and measured and laid out to the size of the
 * RecyclerView before it is returned.
 *
 */
public class HeaderViewCache implements HeaderProvider {

    private final StickyRecyclerHeadersAdapter mAdapter;
    private final OrientationProvider mOrientationProvider;
    /**
     * Maps header id to a measured, laid-out view and is filled only by getHeader.
     */
    private final LongSparseArray<View> mHeaderViews;

    public HeaderViewCache(StickyRecyclerHeadersAdapter adapter, OrientationProvider orientationProvider) {
        mHeaderViews = new LongSparseArray<>();
        mAdapter = adapter;
        mOrientationProvider = orientationProvider;
    }

    @Override
    public View getHeader(RecyclerView recyclerView, int position) {
        // The id is the cache key, not the position: if positions 3 and 4 both have header id 7,
        // both get the view bound for whichever position was asked for first.
        final long headerId = mAdapter.getHeaderId(position);

        View header = mHeaderViews.get(headerId);
        if (header == null) {
            final RecyclerView.ViewHolder holder = mAdapter.onCreateHeaderViewHolder(recyclerView);

            //noinspection unchecked
            mAdapter.onBindHeaderViewHolder(holder, position);
            header = holder.itemView;

            // getChildMeasureSpec below reads width and height from the layout params, so a view
            // without params is given WRAP_CONTENT on both axes.
            if (header.getLayoutParams() == null) {
                header.setLayoutParams(new ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            }

            int widthSpec;
            int heightSpec;

            // In a vertical list the header is given exactly the RecyclerView width and an open
            // height; a horizontal list swaps the two axes.
            if (mOrientationProvider.getOrientation(recyclerView) == LinearLayoutManager.VERTICAL) {
                widthSpec = View.MeasureSpec.makeMeasureSpec(recyclerView.getWidth(),
                        View.MeasureSpec.EXACTLY);
                heightSpec = View.MeasureSpec.makeMeasureSpec(recyclerView.getHeight(),
                        View.MeasureSpec.UNSPECIFIED);
            } else {
                widthSpec = View.MeasureSpec.makeMeasureSpec(recyclerView.getWidth(),
                        View.MeasureSpec.UNSPECIFIED);
                heightSpec = View.MeasureSpec.makeMeasureSpec(recyclerView.getHeight(),
                        View.MeasureSpec.EXACTLY);
            }

            // Subtracts horizontal padding from the parent spec. For example, a width of 1080
            // EXACTLY with 16 + 16 padding and a WRAP_CONTENT child gives AT_MOST 1048.
            final int childWidth = ViewGroup.getChildMeasureSpec(widthSpec,
                    recyclerView.getPaddingLeft() + recyclerView.getPaddingRight(),
                    header.getLayoutParams().width);

            final int childHeight = ViewGroup.getChildMeasureSpec(heightSpec,
                    recyclerView.getPaddingTop() + recyclerView.getPaddingBottom(),
                    header.getLayoutParams().height);

            header.measure(childWidth, childHeight);

            // Gives the view bounds at the origin with its measured size without adding it to any
            // parent.
            header.layout(0, 0, header.getMeasuredWidth(), header.getMeasuredHeight());

            mHeaderViews.put(headerId, header);
        }

        return header;
    }

    @Override
    public void invalidate() {
        // Drops every cached view, so the next getHeader for each id creates, binds and measures
        // it again.
        mHeaderViews.clear();
    }
}
