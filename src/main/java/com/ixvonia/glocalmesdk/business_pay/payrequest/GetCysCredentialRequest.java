package com.ixvonia.glocalmesdk.business_pay.payrequest;

/**
 * Cybersource credential request. The base class fills the auth fields at construction.
 */
public class GetCysCredentialRequest extends BaseCysRequest {
    /**
     * 请求执行的方法
     */
    private String apiMethod;
    /**
     * 订单编号
     */
    private String orderSn;
    /**
     * Amount as passed by the caller, not scaled.
     */
    private int totalAmount;
    private String orderDesc;
    private String orderSubject;
    private String clientDesc;
    /**
     * returnUrl and cancelUrl are sent as given; no check is made that they are absolute URLs.
     */
    private String returnUrl;
    private String cancelUrl;
    private String currencyCode;

    /**
     * The base constructor runs first, so the auth fields are already set when apiMethod is
     * assigned.
     */
    public GetCysCredentialRequest() {
        // The gateway dispatches on this method name. The name follows the sibling
        // "cybersource.pay.getcurrencycode"; no caller in the tree gives it, so check it against the
        // gateway.
        apiMethod = "cybersource.pay.getcredential";
    }

    public String getApiMethod() {
        return apiMethod;
    }

    /**
     * Overriding this sends the request to a different gateway method with the same fields.
     */
    public void setApiMethod(String apiMethod) {
        this.apiMethod = apiMethod;
    }

    public String getOrderSn() {
        return orderSn;
    }

    public void setOrderSn(String orderSn) {
        this.orderSn = orderSn;
    }

    public int getTotalAmount() {
        return totalAmount;
    }

    /**
     * An int, so no fractional part can be carried. The value must already be in the unit the
     * gateway expects.
     */
    public void setTotalAmount(int totalAmount) {
        this.totalAmount = totalAmount;
    }

    public String getOrderDesc() {
        return orderDesc;
    }

    public void setOrderDesc(String orderDesc) {
        this.orderDesc = orderDesc;
    }

    public String getOrderSubject() {
        return orderSubject;
    }

    public void setOrderSubject(String orderSubject) {
        this.orderSubject = orderSubject;
    }

    public String getClientDesc() {
        return clientDesc;
    }

    public void setClientDesc(String clientDesc) {
        this.clientDesc = clientDesc;
    }

    public String getReturnUrl() {
        return returnUrl;
    }

    public void setReturnUrl(String returnUrl) {
        this.returnUrl = returnUrl;
    }

    public String getCancelUrl() {
        return cancelUrl;
    }

    public void setCancelUrl(String cancelUrl) {
        this.cancelUrl = cancelUrl;
    }

    public String getCurrencyCode() {
        return currencyCode;
    }

    public void setCurrencyCode(String currencyCode) {
        this.currencyCode = currencyCode;
    }
}
