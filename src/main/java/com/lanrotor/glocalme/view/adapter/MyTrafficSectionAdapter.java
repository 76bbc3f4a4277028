/*
 * Lists the user's traffic packages in sections. Each MyTrafficDataEntity gives one header, one
 * row per OrderRelationVo and, for INVALID regions only, a footer. The region type string picks
 * both the row view type and the footer, and the view type in turn picks which holder class is
 * created and bound. The located and expanded flags are set through setters and read at bind time,
 * so callers set them before setData or another refresh. Available rows are also told the combined
 * size of the first two sections.
 */
package com.lanrotor.glocalme.view.adapter;

import android.content.Context;
import android.support.annotation.RestrictTo;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ixvonia.glocalmesdk.business_app.appmodol.OrderRelationVo;
import com.lanrotor.glocalme.R;
import com.lanrotor.glocalme.base_view.sectionadapter.SectionedRecyclerViewAdapter;
import com.lanrotor.glocalme.model.beans.MyTrafficDataEntity;
import com.lanrotor.glocalme.util.LogUtil;
import com.lanrotor.glocalme.view.viewholder.MyTrafficFootViewHolder;
import com.lanrotor.glocalme.view.viewholder.MyTrafficHeaderViewHolder;
import com.lanrotor.glocalme.view.viewholder.TrafficPackageAvailableViewHolder;
import com.lanrotor.glocalme.view.viewholder.TrafficPackageNotAvailableViewHolder;
import com.lanrotor.glocalme.view.viewholder.TrafficPackageOverDueViewHolder;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.ArrayList;
import java.util.List;

public class MyTrafficSectionAdapter extends SectionedRecyclerViewAdapter<RecyclerView.ViewHolder, RecyclerView.ViewHolder, RecyclerView.ViewHolder> {

    /**
     * Row view type codes. getSectionItemViewType returns them, and rows are created and bound by
     * switching on them. Source retention limits the annotation to compile-time checks.
     */
    @Retention(RetentionPolicy.SOURCE)
    @RestrictTo(RestrictTo.Scope.LIBRARY)
    public @interface TrafficStatus {
        int AVAILABLE = 0;
        int LOCATION_NOT_AVAILABLE = 1;
        int OVERDUE = 2;
    }

    /**
     * 设备是否在线
     */
    private boolean mOnLine;
    /**
     * 手机是否可以定位
     */
    private boolean mLocated;
    /**
     * 定位不可用、过期流量包是否展开显示
     */
    private boolean mIsExpand;

    private Context mContext;

    private LayoutInflater mInflater;

    /**
     * None of these setters refreshes the list, so a new value shows only after the next bind.
     */
    public void setDeviceOnline(boolean online) {
        mOnLine = online;
    }

    public void setLocated(boolean located) {
        this.mLocated = located;
    }

    public void setOverDueIsExpand(boolean mIsExpand) {
        this.mIsExpand = mIsExpand;
    }

    public MyTrafficSectionAdapter(Context context) {
        mContext = context;
        mInflater = LayoutInflater.from(context);
    }

    /**
     * Null until setData runs. getSectionCount treats null as no sections, while the other methods
     * index it directly for section numbers below that count.
     */
    private List<MyTrafficDataEntity> allTagList;

    public void setData(ArrayList<MyTrafficDataEntity> datatagList) {
        allTagList = datatagList;
        notifyDataSetChanged();
    }

    @Override
    protected int getSectionCount() {
        if (null == allTagList || allTagList.isEmpty()) {
            return 0;
        }

        return allTagList.size();
    }

    @Override
    public int getItemCountForSection(int section) {
        // A null or empty list gives zero rows, but the section's header is still shown.
        List<OrderRelationVo> itemList = allTagList.get(section).mOrderRelationVos;
        if (null == itemList || itemList.isEmpty()) {
            return 0;
        }

        return itemList.size();
    }

    @Override
    protected boolean hasFooterInSection(int section) {
        // Only INVALID regions get a footer; every other type, known or not, has none.
        String tag = allTagList.get(section).regionType;
        if ("DISC_AVAILABLE".equals(tag)) {
            return false;
        } else if ("PKG_AVAILABLE".equals(tag)) {
            return false;
        } else if ("INVALID".equals(tag)) {
            return true;
        } else if ("LOCATION_NOT_AVAILABLE".equals(tag)) {
            return false;
        }

        return false;
    }

    @Override
    protected MyTrafficHeaderViewHolder onCreateSectionHeaderViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_package_section_header, parent, false);
        return new MyTrafficHeaderViewHolder(view);
    }

    @Override
    protected RecyclerView.ViewHolder onCreateSectionFooterViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext)
                .inflate(R.layout.item_traffic_section_footer, parent, false);
        return new MyTrafficFootViewHolder(view);
    }

    @Override
    protected RecyclerView.ViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {
        // An unknown view type falls back to the available holder, matching the default in
        // getSectionItemViewType.
        switch (viewType) {
            case TrafficStatus.AVAILABLE:
                return new TrafficPackageAvailableViewHolder(mContext, parent);
            case TrafficStatus.LOCATION_NOT_AVAILABLE:
                return new TrafficPackageNotAvailableViewHolder(mContext, parent);
            case TrafficStatus.OVERDUE:
                return new TrafficPackageOverDueViewHolder(mContext, parent);
        }
        return new TrafficPackageAvailableViewHolder(mContext, parent);
    }

    @Override
    protected void onBindSectionHeaderViewHolder(RecyclerView.ViewHolder holder, int section) {
        LogUtil.d("section:" + section);
        MyTrafficHeaderViewHolder headerViewHolder = (MyTrafficHeaderViewHolder) holder;
        // The last argument tells the header whether the section has any rows. It uses the same
        // null-safe count that sizes the section.
        headerViewHolder.bind(allTagList.get(section).headName,
                allTagList.get(section).regionType,
                section, getItemCountForSection(section) > 0);
    }

    @Override
    protected void onBindSectionFooterViewHolder(RecyclerView.ViewHolder holder, int section) {
        MyTrafficFootViewHolder footViewHolder = (MyTrafficFootViewHolder) holder;
        footViewHolder.bind(mIsExpand);
    }

    @Override
    protected void onBindItemViewHolder(RecyclerView.ViewHolder holder, int section, int itemPosition) {
        LogUtil.d("section:" + section + "\npositionIndex:" + itemPosition);
        // The type is recomputed from the section's region type in the same way as when the holder
        // was created, so each cast below matches the holder class.
        int itemViewType = getSectionItemViewType(section, itemPosition);
        LogUtil.d("onBindViewHolder() position:" + itemPosition + "\nitemViewType:" + itemViewType);
        OrderRelationVo orderRelationItem = allTagList.get(section).mOrderRelationVos.get(itemPosition);
        switch (itemViewType) {
            case TrafficStatus.AVAILABLE:
                bindAvailableViewHolder((TrafficPackageAvailableViewHolder) holder, orderRelationItem, section, itemPosition);
                break;
            case TrafficStatus.LOCATION_NOT_AVAILABLE:
                bindNotAvailableViewHolder((TrafficPackageNotAvailableViewHolder) holder, orderRelationItem, section, itemPosition);
                break;
            case TrafficStatus.OVERDUE:
                bindOverDueViewHolder((TrafficPackageOverDueViewHolder) holder, orderRelationItem, section, itemPosition);
                break;
        }
    }

    private void bindOverDueViewHolder(TrafficPackageOverDueViewHolder holder, OrderRelationVo orderRelationItem, int section, int itemPosition) {
        holder.bind(orderRelationItem, getSectionDataCount(section), itemPosition);
    }

    private void bindNotAvailableViewHolder(TrafficPackageNotAvailableViewHolder holder, OrderRelationVo orderRelationItem, int section, int itemPosition) {
        holder.bind(orderRelationItem, getSectionDataCount(section), itemPosition);
    }

    private void bindAvailableViewHolder(TrafficPackageAvailableViewHolder holder, OrderRelationVo orderRelationItem, int section, int itemPosition) {
        // Available rows also get whether they are first in their section (position 0), the
        // located flag, and the size of the first two sections together.
        holder.bind(orderRelationItem, getSectionDataCount(section), itemPosition, itemPosition == 0, mLocated, getAvailableSectionDataCount());
    }

    private int getSectionDataCount(int section) {
        // Only reached while binding a row, so the section's list is non-null and non-empty here.
        return allTagList.get(section).mOrderRelationVos.size();
    }

    private int getAvailableSectionDataCount() {
        //前两个section的流量包总数
        return allTagList.get(0).mOrderRelationVos.size() + allTagList.get(1).mOrderRelationVos.size();
    }

    @MyTrafficSectionAdapter.TrafficStatus
    @Override
    protected int getSectionItemViewType(int section, int position) {
        // 根据传入的数据模型内的tag返回SectionItemViewType,就是每个ItemView的类型
        String type = allTagList.get(section).regionType;
        // DISC_AVAILABLE and PKG_AVAILABLE share the available row, INVALID uses the overdue row,
        // and LOCATION_NOT_AVAILABLE has its own row.
        if ("DISC_AVAILABLE".equals(type)) {
            return TrafficStatus.AVAILABLE;
        } else if ("PKG_AVAILABLE".equals(type)) {
            return TrafficStatus.AVAILABLE;
        } else if ("INVALID".equals(type)) {
            return TrafficStatus.OVERDUE;
        } else if ("LOCATION_NOT_AVAILABLE".equals(type)) {
            return TrafficStatus.LOCATION_NOT_AVAILABLE;
        }
        // 默认返回AVAILABLE类型
        return TrafficStatus.AVAILABLE;
    }
}
