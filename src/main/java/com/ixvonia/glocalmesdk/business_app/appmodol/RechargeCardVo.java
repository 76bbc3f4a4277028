/*
 * Serializable result of a recharge card lookup: the card's face amount with its currency, and the
 * amount after settlement with the settled currency; both amounts are 0.0 until set.
 */
package com.ixvonia.glocalmesdk.business_app.appmodol;

import java.io.Serializable;

public class RechargeCardVo implements Serializable {


    /**
     * 充值卡金额
     */
    private double targetAmount;
    /**
     * 货币种类
     */
    private String targetCurrencyType;
    /**
     * 充值卡码 结算后的金额
     */
    private double topupCodeAmount;
    /**
     * 结算后的货币种类
     */
    private String topupCodeCurrencyType;

    /**
     * Fixed serial version; changing it makes previously serialized instances fail to deserialize.
     */
    private static final long serialVersionUID = 232660667212640741L;


    public double getTargetAmount() {
        return targetAmount;
    }

    /**
     * Each amount is a double paired with a separate currency string, so an amount only has
     * meaning together with its currency field.
     */
    public void setTargetAmount(double targetAmount) {
        this.targetAmount = targetAmount;
    }

    public String getTargetCurrencyType() {
        return targetCurrencyType;
    }

    public void setTargetCurrencyType(String targetCurrencyType) {
        this.targetCurrencyType = targetCurrencyType;
    }

    public double getTopupCodeAmount() {
        return topupCodeAmount;
    }

    public void setTopupCodeAmount(double topupCodeAmount) {
        this.topupCodeAmount = topupCodeAmount;
    }

    public String getTopupCodeCurrencyType() {
        return topupCodeCurrencyType;
    }

    public void setTopupCodeCurrencyType(String topupCodeCurrencyType) {
        this.topupCodeCurrencyType = topupCodeCurrencyType;
    }
}
