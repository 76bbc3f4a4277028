/*
 * Bundles one created order for passing between screens as a Serializable extra: the goods name,
 * the count bought and the server's CreateOrderRes reply.
 */
package com.lanrotor.glocalme.model.beans;

import com.ixvonia.glocalmesdk.business_app.appmodol.CreateOrderRes;

import java.io.Serializable;

/**
 * A created order handed from the checkout to the pending screen.
 */
public class OrderItemBean implements Serializable {
    /**
     * A fixed ID lets a written copy read back after compatible field changes. createOrderRes must
     * itself be Serializable, or null, for the bean to be written.
     */
    private static final long serialVersionUID = 4113591216489337215L;
    private int buyCount;
    private String goodsName;
    private CreateOrderRes createOrderRes;

    public void setBuyCount(int buyCount) {
        this.buyCount = buyCount;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public CreateOrderRes getCreateOrderRes() {
        return createOrderRes;
    }

    public void setCreateOrderRes(CreateOrderRes createOrderRes) {
        this.createOrderRes = createOrderRes;
    }
}
