/*
 * Records a recharge as a source currency and amount alongside a target currency and amount.
 * Values come only through the constructor, and the final class offers no setters, so an instance
 * never changes.
 */
package com.lanrotor.glocalme.model.beans;

import java.io.Serializable;

public final class RechargeCardBean implements Serializable{
    private String sourceCurrency;
    private String targetCurrency;
    private double sourceRechargeMoney;
    private double targetRechargeMoney;
    /**
     * Amounts are kept as doubles exactly as passed; no conversion or check happens here.
     */
    public RechargeCardBean(String sourceCurrency,String targetCurrency,double sourceRechargeMoney,double targetRechargeMoney) {
        this.sourceCurrency = sourceCurrency;
        this.targetCurrency = targetCurrency;
        this.sourceRechargeMoney = sourceRechargeMoney;
        this.targetRechargeMoney = targetRechargeMoney;

    }
    public String getSourceCurrency() {
        return sourceCurrency;
    }
    public String getTargetCurrency() {
        return targetCurrency;
    }
    public double getSourceRechargeMoney() {
        return sourceRechargeMoney;
    }
    public double getTargetRechargeMoney() {
        return targetRechargeMoney;
    }
}
