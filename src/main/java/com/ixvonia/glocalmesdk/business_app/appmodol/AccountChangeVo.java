package com.ixvonia.glocalmesdk.business_app.appmodol;

import java.io.Serializable;

/**
 * One entry of the account change log.
 */
public class AccountChangeVo implements Serializable {
    /**
     * Changing this value makes instances serialized with the old value fail to read back, with
     * InvalidClassException.
     */
    private static final long serialVersionUID = -8585177070346944250L;

    /**
     * Amount in minor units (cents); callers divide by 100 to show it.
     */
    private double amount;
    /**
     * Creation time in epoch milliseconds.
     */
    private long createTime;
    private String currencyType;
    /**
     * Names of the goods involved; may be null or empty.
     */
    private String[] goodsNameList;
    /**
     * Kind of change; pending orders carry their order status here.
     */
    private String handleType;
    /**
     * Values are those of GlocalMeConstants.PayMethod.
     */
    private String payMethod;
    private String orderSN;

    /**
     * The amount is in minor units, so 1999 shows as 19.99 after dividing by 100.
     */
    public double getAmount() {
        return amount;
    }

    public void setAmount(double amount) {
        this.amount = amount;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public String getCurrencyType() {
        return currencyType;
    }

    public void setCurrencyType(String currencyType) {
        this.currencyType = currencyType;
    }

    /**
     * Returns the stored array itself, not a copy, so edits by the caller change this entry.
     * Handle both null and length 0.
     */
    public String[] getGoodsNameList() {
        return goodsNameList;
    }

    /**
     * Keeps the caller's array without copying it.
     */
    public void setGoodsNameList(String[] goodsNameList) {
        this.goodsNameList = goodsNameList;
    }

    public String getHandleType() {
        return handleType;
    }

    public void setHandleType(String handleType) {
        this.handleType = handleType;
    }

    public String getPayMethod() {
        return payMethod;
    }

    public void setPayMethod(String payMethod) {
        this.payMethod = payMethod;
    }

    public String getOrderSN() {
        return orderSN;
    }

    public void setOrderSN(String orderSN) {
        this.orderSN = orderSN;
    }
}
