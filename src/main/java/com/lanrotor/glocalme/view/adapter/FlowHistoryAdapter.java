/*
 * Feeds an ExpandableListView with one group row per FlowMonthData and one child row per
 * FlowStatistical day in that month. setData only swaps the list reference, so the caller must
 * notify the list afterwards for rows to redraw. Each get*View method inflates a row once, keeps
 * its holder in the view tag and rebinds it on reuse. MonthViewHolder switches the first group to
 * a tip layout, and ChildViewHolder shows a day's traffic rounded up, both as text and as a
 * disabled SeekBar.
 */
package com.lanrotor.glocalme.view.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.BindColor;
import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixvonia.glocalmesdk.business_app.appmodol.FlowStatistical;
import com.lanrotor.glocalme.R;
import com.lanrotor.glocalme.model.beans.FlowMonthData;

import java.util.List;

import org.joda.time.DateTime;

public class FlowHistoryAdapter extends BaseExpandableListAdapter {

    private List<FlowMonthData> mList;

    public void setData(List<FlowMonthData> list) {
        this.mList = list;
    }

    @Override
    public int getGroupCount() {
        // Before setData, or after it is given null, the list shows no groups.
        return mList == null ? 0 : mList.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // A month whose day list is null counts as having no children, and ExpandableListView asks
        // for child views only at positions below this count, so getChildView is not reached for
        // such a month.
        return mList.get(groupPosition).getFlowStatistical() == null ? 0
                : mList.get(groupPosition).getFlowStatistical().size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return mList.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return mList.get(groupPosition).getFlowStatistical().get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        // Ids are just positions and hasStableIds returns false, so they carry no identity across
        // data changes.
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        MonthViewHolder monthViewHolder;
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_traffic_count, parent, false);
            monthViewHolder = new MonthViewHolder(convertView);
            convertView.setTag(monthViewHolder);
        } else {
            // The holder stored in the tag on inflation is reused, so ButterKnife binding runs
            // once per inflated row.
            monthViewHolder = (MonthViewHolder) convertView.getTag();
        }
        monthViewHolder.setData(mList.get(groupPosition), groupPosition);
        return convertView;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        ChildViewHolder childViewHolder;
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_child_traffic_count, parent, false);
            childViewHolder = new ChildViewHolder(convertView);
            convertView.setTag(childViewHolder);
        } else {
            childViewHolder = (ChildViewHolder) convertView.getTag();
        }
        childViewHolder.setData(mList.get(groupPosition).getFlowStatistical().get(childPosition));
        return convertView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

    class ChildViewHolder {
        @BindView(R.id.tv_day)
        TextView tvDay;
        @BindView(R.id.mSeekBar)
        SeekBar mSeekBar;
        @BindView(R.id.tv_traffic_number)
        TextView tvTrafficNumber;

        @BindColor(R.color.white)
        int white;
        @BindColor(R.color.deep_green)
        int green;

        ChildViewHolder(View itemView) {
            ButterKnife.bind(this, itemView);
        }

        private void setData(FlowStatistical flowStatistical) {

            DateTime dateTime = new DateTime(flowStatistical.getDayTime());
            tvDay.setText(dateTime.toString("MM/dd"));

            // Above 180 the number text turns white, otherwise deep green; for example, 180.0
            // stays green and 180.5 turns white.
            if (flowStatistical.getDayFlowSize() > 180) {
                tvTrafficNumber.setTextColor(white);
            } else {
                tvTrafficNumber.setTextColor(green);
            }

            // round the day's traffic up to whole megabytes
            int top_vaule = (int) flowStatistical.getDayFlowSize();
            // Worked case: 12.3 casts to 12, leaves 0.3 and becomes 13, shown as "13M"; 12.0
            // leaves 0 and stays 12.
            if (flowStatistical.getDayFlowSize() - (int) flowStatistical.getDayFlowSize() > 0) {
                top_vaule = (int) flowStatistical.getDayFlowSize() + 1;
            }

            tvTrafficNumber.setText(top_vaule + "M");
            // ProgressBar clamps progress outside the bar's range; the next four calls make the
            // bar display-only so touches do not change it.
            mSeekBar.setProgress(top_vaule);
            mSeekBar.setClickable(false);
            mSeekBar.setEnabled(false);
            mSeekBar.setSelected(false);
            mSeekBar.setFocusable(false);
        }
    }

    class MonthViewHolder {
        @BindView(R.id.tv_month)
        TextView tvMonth;
        @BindView(R.id.layout_month)
        RelativeLayout layoutMonth;
        @BindView(R.id.tv_traffic_time_tips)
        TextView tvTrafficTimeTips;

        MonthViewHolder(View itemView) {
            ButterKnife.bind(this, itemView);
        }

        private void setData(FlowMonthData flowMonthData, int groupPosition) {

            // Both branches set both views because a recycled row from group 0 may be reused for a
            // later group and the other way round; the first group shows only the tip and hides
            // the month header.
            if (groupPosition == 0) {
                layoutMonth.setVisibility(View.GONE);
                tvTrafficTimeTips.setVisibility(View.VISIBLE);
            } else {
                tvTrafficTimeTips.setVisibility(View.GONE);
                layoutMonth.setVisibility(View.VISIBLE);
            }

            tvMonth.setText(flowMonthData.getMonth());
        }
    }
}
