package com.lanrotor.glocalme.base_view.sectionadapter;

import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

/**
 * Adapter for a list made of sections. Each section shows a header (H), its items (VH) and, where
 * hasFooterInSection says so, a footer (F). The flat adapter positions are worked out from the
 * section callbacks on every call, so a plain notifyDataSetChanged after changing the data is
 * enough.
 */
public abstract class SectionedRecyclerViewAdapter<H extends RecyclerView.ViewHolder, VH extends RecyclerView.ViewHolder, F extends RecyclerView.ViewHolder>
        extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Negative, to stay apart from item types returned by getSectionItemViewType. An item type of
     * -1 or -2 would be handled as a header or footer.
     */
    protected static final int TYPE_SECTION_HEADER = -1;
    protected static final int TYPE_SECTION_FOOTER = -2;
    protected static final int TYPE_ITEM = -3;

    protected abstract int getSectionCount();

    protected abstract int getItemCountForSection(int section);

    protected abstract boolean hasFooterInSection(int section);

    protected abstract H onCreateSectionHeaderViewHolder(ViewGroup parent, int viewType);

    protected abstract F onCreateSectionFooterViewHolder(ViewGroup parent, int viewType);

    protected abstract VH onCreateItemViewHolder(ViewGroup parent, int viewType);

    protected abstract void onBindSectionHeaderViewHolder(H holder, int section);

    protected abstract void onBindSectionFooterViewHolder(F holder, int section);

    protected abstract void onBindItemViewHolder(VH holder, int section, int position);

    /**
     * View type of an item row. Any value except TYPE_SECTION_HEADER and TYPE_SECTION_FOOTER may
     * be returned; it is handed back to onCreateItemViewHolder.
     */
    protected int getSectionItemViewType(int section, int position) {
        return TYPE_ITEM;
    }

    @Override
    public int getItemCount() {
        int count = 0;
        int sectionCount = getSectionCount();
        // Every section adds at least its header row, even with no items. For example, sections of
        // 2 items with a footer and 0 items without one give 4 + 1 = 5 rows.
        for (int section = 0; section < sectionCount; section++) {
            count += rowCountOfSection(section);
        }
        return count;
    }

    @Override
    public int getItemViewType(int position) {
        int[] location = locate(position);
        int section = location[0];
        int index = location[1];
        // Index -1 is the header row that locate places before the items.
        if (index < 0) {
            return TYPE_SECTION_HEADER;
        }
        // An index equal to the item count only exists when hasFooterInSection added that row.
        if (index >= getItemCountForSection(section)) {
            return TYPE_SECTION_FOOTER;
        }
        return getSectionItemViewType(section, index);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_SECTION_HEADER) {
            return onCreateSectionHeaderViewHolder(parent, viewType);
        }
        if (viewType == TYPE_SECTION_FOOTER) {
            return onCreateSectionFooterViewHolder(parent, viewType);
        }
        return onCreateItemViewHolder(parent, viewType);
    }

    /**
     * The casts hold only while each view type is created by the matching onCreate method above.
     */
    @SuppressWarnings("unchecked")
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        int[] location = locate(position);
        int section = location[0];
        int index = location[1];
        if (index < 0) {
            onBindSectionHeaderViewHolder((H) holder, section);
        } else if (index >= getItemCountForSection(section)) {
            onBindSectionFooterViewHolder((F) holder, section);
        } else {
            onBindItemViewHolder((VH) holder, section, index);
        }
    }

    /**
     * Header, items and optional footer.
     */
    private int rowCountOfSection(int section) {
        return 1 + getItemCountForSection(section) + (hasFooterInSection(section) ? 1 : 0);
    }

    /**
     * Returns {section, index}: index -1 is the section header, 0 to n-1 the items and n the
     * footer, where n is the section's item count.
     */
    private int[] locate(int position) {
        // A linear walk over all sections on every call, so each lookup costs one pass over the
        // sections. With a 4-row section (header, 2 items, footer) then a 1-row section, position
        // 2 gives {0, 1} and position 4 gives {1, -1}.
        int sectionCount = getSectionCount();
        int start = 0;
        for (int section = 0; section < sectionCount; section++) {
            int rows = rowCountOfSection(section);
            if (position < start + rows) {
                return new int[]{section, position - start - 1};
            }
            start += rows;
        }
        // Reached when position is not below getItemCount, as after the section data changed
        // without a notify.
        throw new IndexOutOfBoundsException("No row at position " + position);
    }
}
