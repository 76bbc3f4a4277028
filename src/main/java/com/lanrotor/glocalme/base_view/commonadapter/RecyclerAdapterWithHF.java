/*
 * Positions run headers first, then the wrapped adapter's rows, then footers. getItemViewType and
 * onBindViewHolder map a position into one of these three ranges and pass inner rows to the
 * wrapped adapter with the header count subtracted. Headers and footers share two reserved view
 * types and are shown in a blank FrameLayout holder, which each bind fills with the right view.
 * The observer registered in the constructor keeps this adapter's notifications in step with the
 * wrapped adapter.
 */
package com.lanrotor.glocalme.base_view.commonadapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * Wraps an adapter and shows header views before its rows and footer views after them. Changes
 * the wrapped adapter announces are passed on shifted by the number of headers. Item clicks report
 * the wrapped adapter's own position; headers and footers are not reported.
 */
public class RecyclerAdapterWithHF extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * These reserved types sit at the bottom of the int range, and the wrapped adapter's own view
     * types must not use either value.
     */
    private static final int TYPE_HEADER = Integer.MIN_VALUE;
    private static final int TYPE_FOOTER = Integer.MIN_VALUE + 1;

    private final RecyclerView.Adapter<RecyclerView.ViewHolder> mAdapter;
    private final List<View> mHeaders = new ArrayList<>();
    private final List<View> mFooters = new ArrayList<>();
    private OnItemClickListener mOnItemClickListener;

    public RecyclerAdapterWithHF(RecyclerView.Adapter<RecyclerView.ViewHolder> adapter) {
        mAdapter = adapter;
        // An inner position becomes an outer one by adding the header count at the time of the
        // call; with 2 headers, an inner insert at 0 is announced at 2.
        mAdapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                notifyDataSetChanged();
            }

            @Override
            public void onItemRangeChanged(int positionStart, int itemCount) {
                notifyItemRangeChanged(positionStart + getHeadSize(), itemCount);
            }

            @Override
            public void onItemRangeChanged(int positionStart, int itemCount, Object payload) {
                notifyItemRangeChanged(positionStart + getHeadSize(), itemCount, payload);
            }

            @Override
            public void onItemRangeInserted(int positionStart, int itemCount) {
                notifyItemRangeInserted(positionStart + getHeadSize(), itemCount);
            }

            @Override
            public void onItemRangeRemoved(int positionStart, int itemCount) {
                notifyItemRangeRemoved(positionStart + getHeadSize(), itemCount);
            }

            @Override
            public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
                // A move is not shifted; it is answered with a full refresh.
                notifyDataSetChanged();
            }
        });
    }

    public void addHeader(View view) {
        mHeaders.add(view);
        // Full refresh, because every row and footer after the new header moves down by one.
        notifyDataSetChanged();
    }

    /**
     * Does nothing for a view that is not a header.
     */
    public void removeHeader(View view) {
        if (mHeaders.remove(view)) {
            notifyDataSetChanged();
        }
    }

    public int getHeadSize() {
        return mHeaders.size();
    }

    public void addFooter(View view) {
        mFooters.add(view);
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mOnItemClickListener = listener;
    }

    @Override
    public int getItemCount() {
        // For example, 1 header, 5 rows and 2 footers give 8 positions.
        return mHeaders.size() + mAdapter.getItemCount() + mFooters.size();
    }

    @Override
    public int getItemViewType(int position) {
        if (position < mHeaders.size()) {
            return TYPE_HEADER;
        }
        // With 1 header, position 3 is inner row 2.
        int innerPosition = position - mHeaders.size();
        if (innerPosition < mAdapter.getItemCount()) {
            return mAdapter.getItemViewType(innerPosition);
        }
        // Any position past the inner rows is a footer.
        return TYPE_FOOTER;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_HEADER || viewType == TYPE_FOOTER) {
            // Header and footer views are not tied to one holder: each bind moves the view into
            // the holder's frame.
            FrameLayout frame = new FrameLayout(parent.getContext());
            frame.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
            return new FrameViewHolder(frame);
        }
        return mAdapter.onCreateViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof FrameViewHolder) {
            // Footer index: with 1 header and 5 rows, position 6 is footer 0.
            View view = position < mHeaders.size()
                    ? mHeaders.get(position)
                    : mFooters.get(position - mHeaders.size() - mAdapter.getItemCount());
            FrameLayout frame = (FrameLayout) holder.itemView;
            // Reattaching is skipped when this frame already holds the view. Otherwise the frame
            // is cleared and the view is detached from its previous parent, because an Android
            // view can have only one parent.
            if (view.getParent() != frame) {
                frame.removeAllViews();
                if (view.getParent() != null) {
                    ((ViewGroup) view.getParent()).removeView(view);
                }
                frame.addView(view);
            }
            return;
        }
        // Inner rows are bound with the wrapped adapter's own position.
        mAdapter.onBindViewHolder(holder, position - mHeaders.size());
        if (mOnItemClickListener != null) {
            // This replaces any click listener that the wrapped adapter's bind set on the row's
            // root view.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position is read at click time, not captured at bind, so a row that
                    // moved since binding reports where it is now; NO_POSITION means the holder
                    // has no valid position.
                    int adapterPosition = holder.getAdapterPosition();
                    // Read into a local so that a listener cleared after the bind is taken into
                    // account.
                    OnItemClickListener listener = mOnItemClickListener;
                    if (adapterPosition != RecyclerView.NO_POSITION && listener != null) {
                        listener.onItemClick(RecyclerAdapterWithHF.this, holder,
                                adapterPosition - mHeaders.size());
                    }
                }
            });
        }
    }

    @Override
    public void onViewRecycled(RecyclerView.ViewHolder holder) {
        // Frame holders belong to this wrapper, so only the wrapped adapter's holders are passed
        // on to it.
        if (!(holder instanceof FrameViewHolder)) {
            mAdapter.onViewRecycled(holder);
        }
    }

    public interface OnItemClickListener {
        void onItemClick(RecyclerAdapterWithHF adapter, RecyclerView.ViewHolder vh, int position);
    }

    private static class FrameViewHolder extends RecyclerView.ViewHolder {
        FrameViewHolder(View itemView) {
            super(itemView);
        }
    }
}
