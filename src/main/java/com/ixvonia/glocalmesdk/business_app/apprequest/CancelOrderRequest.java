/*
 * Carries the fields of an order cancellation call as a plain bean on top of
 * BaseRequestPartnerCode; the constructor fills loginCustomerId from GlocalMeDataManger, and the
 * other two fields stay null until their setters run.
 */
package com.ixvonia.glocalmesdk.business_app.apprequest;

import com.ixvonia.glocalmesdk.GlocalMeDataManger;
import com.ixvonia.glocalmesdk.common.basebean.BaseRequestPartnerCode;

/**
 * Cancels an order identified by orderId and orderSN. The user id is read once, at construction.
 */
public class CancelOrderRequest extends BaseRequestPartnerCode {
    /**
     * 登录用户协件人
     */
    private String loginCustomerId;
    /**
     * 交易工场订单号
     */
    private String orderId;
    /**
     * 订单编号
     */
    private String orderSN;

    /**
     * The user id is copied when the object is built, so a request kept across a user change
     * carries whatever getUserId returned at that moment unless setLoginCustomerId replaces it.
     */
    public CancelOrderRequest() {
        loginCustomerId = GlocalMeDataManger.getInstance().getUserId();
    }

    public String getLoginCustomerId() {
        return loginCustomerId;
    }

    public void setLoginCustomerId(String loginCustomerId) {
        this.loginCustomerId = loginCustomerId;
    }

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public String getOrderSN() {
        return orderSN;
    }

    public void setOrderSN(String orderSN) {
        this.orderSN = orderSN;
    }
}
