/*
 * Serializable holder for one goods line: an id string and three int values for quantity,
 * effective time and expire time. The int fields are 0 and goodsId is null until set.
 */
package com.ixvonia.glocalmesdk.business_app.apprequest;

import java.io.Serializable;

public class GoodsListBean implements Serializable {

    /**
     * A fixed serialVersionUID keeps serialized instances readable after compatible changes to the
     * class.
     */
    private static final long serialVersionUID = -527776703619452429L;

    private String goodsId;

    public String getGoodsId() {
        return goodsId;
    }

    public void setGoodsId(String goodsId) {
        this.goodsId = goodsId;
    }

    public int getQuanity() {
        return quanity;
    }

    public void setQuanity(int quanity) {
        this.quanity = quanity;
    }

    public int getEffectiveTime() {
        return effectiveTime;
    }

    public void setEffectiveTime(int effectiveTime) {
        this.effectiveTime = effectiveTime;
    }

    public int getExpireTime() {
        return expireTime;
    }

    public void setExpireTime(int expireTime) {
        this.expireTime = expireTime;
    }

    private int quanity;
    private int effectiveTime;
    private int expireTime;
}
