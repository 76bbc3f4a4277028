/*
 * Drives a sectioned list. Each RegionTrafficDataEntity becomes one section, with its headName as
 * the header and its goodVos as the rows, and no section has a footer. setData keeps the caller's
 * list itself rather than a copy, then refreshes. The sectioned base class gets its counts and
 * holders from the overrides here. Headers are bound with the name and section index, and rows
 * with one GoodVo and the section's regionType.
 */
package com.lanrotor.glocalme.view.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ixvonia.glocalmesdk.business_app.appmodol.GoodVo;
import com.lanrotor.glocalme.R;
import com.lanrotor.glocalme.base_view.sectionadapter.SectionedRecyclerViewAdapter;
import com.lanrotor.glocalme.model.beans.RegionTrafficDataEntity;
import com.lanrotor.glocalme.view.viewholder.RegionHeaderViewHolder;
import com.lanrotor.glocalme.view.viewholder.RegionItemViewHolder;

import java.util.ArrayList;

public class RegionSectionAdapter extends SectionedRecyclerViewAdapter<RegionHeaderViewHolder, RegionItemViewHolder, RecyclerView.ViewHolder> {

    private LayoutInflater mInflater;
    private ArrayList<RegionTrafficDataEntity> allTagList;
    private Context mContext;

    public RegionSectionAdapter(Context context) {
        mContext = context;
        mInflater = LayoutInflater.from(mContext);
    }

    public void setData(ArrayList<RegionTrafficDataEntity> allTagList) {
        // The list is kept by reference, so later changes by the caller take effect at the next
        // refresh.
        this.allTagList = allTagList;
        notifyDataSetChanged();
    }

    @Override
    protected int getSectionCount() {
        // A null or empty list gives zero sections.
        return allTagList != null && !allTagList.isEmpty()? allTagList.size() : 0;
    }

    @Override
    public int getItemCountForSection(int section) {
        ArrayList<GoodVo> goodVos = allTagList.get(section).goodVos;
        // A section whose goodVos is null or empty reports zero rows.
        return goodVos != null && !goodVos.isEmpty() ? goodVos.size() : 0;
    }

    @Override
    protected RegionHeaderViewHolder onCreateSectionHeaderViewHolder(ViewGroup parent, int viewType) {
        // Each header is inflated from a fresh LayoutInflater on mContext without attaching it, so
        // the parent's layout params apply.
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_region_section_header,parent,false);
        return new RegionHeaderViewHolder(view);
    }

    @Override
    protected RecyclerView.ViewHolder onCreateSectionFooterViewHolder(ViewGroup parent, int viewType) {
        // No footer holder is ever created; hasFooterInSection returns false for every section.
        return null;
    }

    @Override
    protected RegionItemViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_cardview_region_package,parent,false);
        return new RegionItemViewHolder(view);
    }

    @Override
    protected void onBindSectionHeaderViewHolder(RegionHeaderViewHolder holder, int section) {
        holder.bind(allTagList.get(section).headName, section);
    }

    @Override
    protected void onBindSectionFooterViewHolder(RecyclerView.ViewHolder holder, int section) {

    }

    @Override
    protected void onBindItemViewHolder(RegionItemViewHolder holder, int section, int position) {
        // position indexes the section's own goodVos, so position 0 of section 2 is
        // allTagList.get(2).goodVos.get(0).
        holder.bind(allTagList.get(section).goodVos.get(position), allTagList.get(section).regionType);
    }

    @Override
    protected boolean hasFooterInSection(int section) {
        return false;

    }
}
