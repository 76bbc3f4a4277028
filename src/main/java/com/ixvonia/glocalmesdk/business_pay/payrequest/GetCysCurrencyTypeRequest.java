/*
 * Cybersource currency-code request body: BaseCysRequest supplies auth, the stream number and the
 * timestamp, and the constructor only sets apiMethod, which setApiMethod can still change.
 */
package com.ixvonia.glocalmesdk.business_pay.payrequest;

/**
 * 获取Cybersource的交易币种请求参数
 */

public class GetCysCurrencyTypeRequest extends BaseCysRequest {
    private String                 apiMethod;                          // 请求执行的方法，值为: cybersource.pay.getcurrencycode
    public GetCysCurrencyTypeRequest() {
        apiMethod = "cybersource.pay.getcurrencycode";
    }

    public String getApiMethod() {
        return apiMethod;
    }

    public void setApiMethod(String apiMethod) {
        this.apiMethod = apiMethod;
    }
}
