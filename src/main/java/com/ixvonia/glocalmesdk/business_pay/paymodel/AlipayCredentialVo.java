/*
 * Holds the Alipay payment credential, a single order string. It is Serializable with a fixed
 * serialVersionUID, so serialized copies stay readable as long as the fields remain compatible.
 */
package com.ixvonia.glocalmesdk.business_pay.paymodel;

import java.io.Serializable;

/**
 * Alipay的支付认证信息
 */
public class AlipayCredentialVo implements Serializable {
    private static final long serialVersionUID = 4006014168198339437L;

    /**
     * Signed order string handed to the Alipay SDK.
     */
    private String orderString;

    public String getOrderString() {
        return orderString;
    }

    public void setOrderString(String orderString) {
        this.orderString = orderString;
    }
}
