/*
 * Describes one order: its serial number, status, currency, payment method, amount and creation
 * time. Its goods lines are nested OrderItemVo entries that carry only a goods name. All fields
 * are plain values set and read through accessors, with no checks.
 */
package com.ixvonia.glocalmesdk.business_app.appmodol;

import java.io.Serializable;
import java.util.List;

/**
 * An order of the user.
 */
public class OrderVo implements Serializable {
    private static final long serialVersionUID = 2278835140106152046L;

    /**
     * 订单编号
     */
    private String orderSN;
    /**
     * Values are those of GlocalMeConstants.Order_Status.
     */
    private String orderStatus;
    private String currencyType;
    private String payMethod;
    /**
     * Amount in minor units (cents).
     */
    private double amount;
    /**
     * Creation time in epoch milliseconds.
     */
    private long createTime;
    private List<OrderItemVo> orderItems;

    public String getOrderSN() {
        return orderSN;
    }

    public void setOrderSN(String orderSN) {
        this.orderSN = orderSN;
    }

    public String getOrderStatus() {
        return orderStatus;
    }

    public void setOrderStatus(String orderStatus) {
        this.orderStatus = orderStatus;
    }

    public String getCurrencyType() {
        return currencyType;
    }

    public void setCurrencyType(String currencyType) {
        this.currencyType = currencyType;
    }

    public String getPayMethod() {
        return payMethod;
    }

    public void setPayMethod(String payMethod) {
        this.payMethod = payMethod;
    }

    /**
     * Returns minor units; for example, 1999 stands for 19.99 in currencyType.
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

    /**
     * Returns the stored list itself, not a copy, and null when it was never set.
     */
    public List<OrderItemVo> getOrderItems() {
        return orderItems;
    }

    public void setOrderItems(List<OrderItemVo> orderItems) {
        this.orderItems = orderItems;
    }

    /**
     * One goods line of an order.
     */
    public static class OrderItemVo implements Serializable {
        /**
         * Each element of orderItems is serialized along with its order, and Java serialization of
         * the order succeeds only if these nested items are Serializable too.
         */
        private static final long serialVersionUID = 2900584666687020556L;

        private String goodsName;

        public String getGoodsName() {
            return goodsName;
        }

        public void setGoodsName(String goodsName) {
            this.goodsName = goodsName;
        }
    }
}
