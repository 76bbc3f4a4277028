/*
 * Groups a month label with that month's FlowStatistical records, built either empty for use with
 * setters or directly through the two-argument constructor.
 */
package com.lanrotor.glocalme.model.beans;

import com.ixvonia.glocalmesdk.business_app.appmodol.FlowStatistical;

import java.util.List;

public class FlowMonthData {

    private String month;
    private List<FlowStatistical> flowStatistical;

    public FlowMonthData() {
    }

    /**
     * The given list is stored as is, so later changes to it show through this object.
     */
    public FlowMonthData(String month, List<FlowStatistical> flowStatistical) {
        this.month = month;
        this.flowStatistical = flowStatistical;
    }

    public String getMonth() {
        return month;
    }

    public void setMonth(String month) {
        this.month = month;
    }

    public List<FlowStatistical> getFlowStatistical() {
        return flowStatistical;
    }

    public void setFlowStatistical(List<FlowStatistical> flowStatistical) {
        this.flowStatistical = flowStatistical;
    }
}
