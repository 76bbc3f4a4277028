package com.ixvonia.glocalmesdk.business_app.appmodol;

import java.io.Serializable;

/**
 * Result of order creation. It is kept inside an Intent extra, so it is Serializable and the
 * serialVersionUID must stay the same.
 */
public class CreateOrderRes implements Serializable {
    /**
     * A new value makes an extra written with the old class fail to read, with
     * InvalidClassException.
     */
    private static final long serialVersionUID = 8932064857801416291L;

    /**
     * 订单编号
     */
    private String orderSN;
    /**
     * Amount to pay in minor units (cents).
     */
    private double amount;
    private String currencyType;

    public String getOrderSN() {
        return orderSN;
    }

    public void setOrderSN(String orderSN) {
        this.orderSN = orderSN;
    }

    /**
     * The amount is in minor units, so 4990 is 49.90 in currencyType.
     */
    public double getAmount() {
        return amount;
    }

    public void setAmount(double amount) {
        this.amount = amount;
    }

    public String getCurrencyType() {
        return currencyType;
    }

    public void setCurrencyType(String currencyType) {
        this.currencyType = currencyType;
    }
}
