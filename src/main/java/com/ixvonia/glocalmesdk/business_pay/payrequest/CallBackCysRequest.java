/*
 * Body for CysApi.callbackCysRequest: the base constructor fills in the common Cybersource fields,
 * then this sets apiMethod to the callback method; outTradeNo stays null until the caller sets it.
 */
package com.ixvonia.glocalmesdk.business_pay.payrequest;

public class CallBackCysRequest extends BaseCysRequest {
    private String apiMethod;
    private String outTradeNo;

    public CallBackCysRequest() {
        this.apiMethod = "task.consumer.callback";
    }

    public String getApiMethod() {
        return apiMethod;
    }

    public void setApiMethod(String apiMethod) {
        this.apiMethod = apiMethod;
    }

    public String getOutTradeNo() {
        return outTradeNo;
    }

    public void setOutTradeNo(String outTradeNo) {
        this.outTradeNo = outTradeNo;
    }
}
