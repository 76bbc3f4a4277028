// Billing stand-in for the outside payment SDK (com.cloudlink.pay.api); it opens no payment
// page and moves no money. Every requestPay() ends as a cancelled payment (an error).
package com.cloudlink.pay.api.wx;

public class WXPayBean {
    public void setAppid(String appid) {
    }

    public void setExtData(String extData) {
    }

    public void setNoncestr(String noncestr) {
    }

    public void setPackageValue(String packageValue) {
    }

    public void setPartnerid(String partnerid) {
    }

    public void setPrepayid(String prepayid) {
    }

    public void setSign(String sign) {
    }

    public void setTimestamp(String timestamp) {
    }
}
