/*
 * Carries one record of flow usage: used and total flow, up and down rate limits, a limit flag,
 * cycle values and a price plan. Each field sits behind a plain getter and setter that stores or
 * returns the value with no checks.
 */
package com.ixvonia.glocalmesdk.business_app.appmodol;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so Java derives one from the class shape, and adding or
 * removing a field makes older serialized copies fail to load.
 */
public class AccumulatedFlowListBean implements Serializable {


      /*   double accumulatedFlow:本周期已使用流量,	boolean:limitFlag	（是否限制速率）,
         int:cycleValue	周期时间减去当前时间,	double rateUp	上行的速率限制,	double:rateDown	(下行的速率限制）,	double:totalFlow	（总流量大小）

*/

    private double accumulatedFlow;
    /**
     * Unset primitives default to false, 0 and 0.0, so a missing value reads the same as a real
     * zero or false.
     */
    private boolean limitFlag;
    private int cycleValue;
    private int cycle;
    private double rateUp;
    private String pricePlan;
    private double rateDown;
    private double totalFlow;

    public double getAccumulatedFlow() {
        return accumulatedFlow;
    }

    public void setAccumulatedFlow(double accumulatedFlow) {
        this.accumulatedFlow = accumulatedFlow;
    }

    public int getCycle() {
        return cycle;
    }

    public void setCycle(int cycle) {
        this.cycle = cycle;
    }

    public int getCycleValue() {
        return cycleValue;
    }

    public void setCycleValue(int cycleValue) {
        this.cycleValue = cycleValue;
    }

    public boolean isLimitFlag() {
        return limitFlag;
    }

    public void setLimitFlag(boolean limitFlag) {
        this.limitFlag = limitFlag;
    }

    public String getPricePlan() {
        return pricePlan;
    }

    public void setPricePlan(String pricePlan) {
        this.pricePlan = pricePlan;
    }

    public double getRateDown() {
        return rateDown;
    }

    public void setRateDown(double rateDown) {
        this.rateDown = rateDown;
    }

    public double getRateUp() {
        return rateUp;
    }

    public void setRateUp(double rateUp) {
        this.rateUp = rateUp;
    }

    public double getTotalFlow() {
        return totalFlow;
    }

    public void setTotalFlow(double totalFlow) {
        this.totalFlow = totalFlow;
    }
}
