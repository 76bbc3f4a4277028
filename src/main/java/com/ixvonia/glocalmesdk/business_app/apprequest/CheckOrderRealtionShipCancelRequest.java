/*
 * Request body for checking whether an order relation can be cancelled; it carries the logged-in
 * customer id, an order id, an order relation id and a channel.
 */
package com.ixvonia.glocalmesdk.business_app.apprequest;

import com.ixvonia.glocalmesdk.GlocalMeDataManger;
import com.ixvonia.glocalmesdk.common.basebean.BaseRequestPartnerCode;

public class CheckOrderRealtionShipCancelRequest extends BaseRequestPartnerCode {
    /**
     * 前端 用户信息
     */
    private String loginCustomerId;
    /**
     * 交易工场订单号
     */
    private String orderId;
    /**
     * 物联卡订单Id
     */
    private String orderRelationId;
    /**
     * 渠道编码
     */
    private String channel;

    /**
     * The user id is read from GlocalMeDataManger once, at construction, so it is whatever the
     * manager held when the object was built; channel is fixed to "APP" and has no setter here.
     */
    public CheckOrderRealtionShipCancelRequest(){
        loginCustomerId = GlocalMeDataManger.getInstance().getUserId();
        channel = "APP";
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

    public String getOrderRelationId() {
        return orderRelationId;
    }

    public void setOrderRelationId(String orderRelationId) {
        this.orderRelationId = orderRelationId;
    }
}
