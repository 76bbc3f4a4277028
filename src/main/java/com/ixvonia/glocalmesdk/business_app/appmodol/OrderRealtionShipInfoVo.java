/*
 * Serializable pair of flags for one order relation, whether it was bought and whether it was
 * cancelled; both are false until set.
 */
package com.ixvonia.glocalmesdk.business_app.appmodol;

import java.io.Serializable;

public class OrderRealtionShipInfoVo implements Serializable {

    /**
     * 是否购买
     */
    private boolean isBuyFlag;

    /**
     * 是否取消
     */
    private boolean orderCancelFlag;

    public boolean isBuyFlag() {
        return isBuyFlag;
    }

    public void setBuyFlag(boolean buyFlag) {
        isBuyFlag = buyFlag;
    }

    public boolean isOrderCancelFlag() {
        return orderCancelFlag;
    }

    public void setOrderCancelFlag(boolean orderCancelFlag) {
        this.orderCancelFlag = orderCancelFlag;
    }
}
