package com.ixvonia.glocalmesdk.business_pay.payrequest;

import com.ixvonia.glocalmesdk.GlocalMeClient;
import com.ixvonia.glocalmesdk.GlocalMeDataManger;
import com.ixvonia.glocalmesdk.common.basebean.BaseRequestPartnerCode;

/**
 * UnionPay credential request, built like the Alipay one. orderSN, amount and currencyType stay
 * unset until the caller sets them.
 */
public class GetUnionCredentialRequest extends BaseRequestPartnerCode {
    private String loginCustomerId;
    private String mvnoCode;
    private String authType;
    private String merchantCode;
    private String accessToken;
    private String orderSN;
    private double amount;
    private String orderDesc;
    private String currencyType;
    private String source;

    public GetUnionCredentialRequest() {
        // The user id and access token are read from global state at construction, so create this
        // only after login.
        this.loginCustomerId = GlocalMeDataManger.getInstance().getUserId();
        this.mvnoCode = GlocalMeClient.getInstance().getConfig().getMvnoCode();
        this.authType = "TOKEN";
        this.merchantCode = "00";
        this.accessToken = GlocalMeDataManger.getInstance().getAccessToken();
        this.orderDesc = "success";
        // UnionPay WAP mode (GlocalMeConstants.UNION_SOURCE_WAP).
        this.source = "WAP";
    }

    public String getLoginCustomerId() {
        return loginCustomerId;
    }

    public void setLoginCustomerId(String loginCustomerId) {
        this.loginCustomerId = loginCustomerId;
    }

    public String getMvnoCode() {
        return mvnoCode;
    }

    public void setMvnoCode(String mvnoCode) {
        this.mvnoCode = mvnoCode;
    }

    public String getAuthType() {
        return authType;
    }

    public void setAuthType(String authType) {
        this.authType = authType;
    }

    public String getMerchantCode() {
        return merchantCode;
    }

    public void setMerchantCode(String merchantCode) {
        this.merchantCode = merchantCode;
    }

    public String getAccessToken() {
        return accessToken;
    }

    public void setAccessToken(String accessToken) {
        this.accessToken = accessToken;
    }

    public String getOrderSN() {
        return orderSN;
    }

    public void setOrderSN(String orderSN) {
        this.orderSN = orderSN;
    }

    public double getAmount() {
        return amount;
    }

    public void setAmount(double amount) {
        this.amount = amount;
    }

    public String getOrderDesc() {
        return orderDesc;
    }

    public void setOrderDesc(String orderDesc) {
        this.orderDesc = orderDesc;
    }

    public String getCurrencyType() {
        return currencyType;
    }

    public void setCurrencyType(String currencyType) {
        this.currencyType = currencyType;
    }

    public String getSource() {
        return source;
    }

    public void setSource(String source) {
        this.source = source;
    }
}
