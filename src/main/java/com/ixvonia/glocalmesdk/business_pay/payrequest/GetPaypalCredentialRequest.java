/*
 * Body for PayPalApi.getPaypalCredential. The constructor captures the user id, access token and
 * mvnoCode at creation and presets auth type, merchant code, return URL, order description and
 * source. Amount, currency, the cancel and notify URLs, order number, IP address, sign and
 * busiCustom are left for the caller. A request object built before a login or token refresh keeps
 * the older identity.
 */
package com.ixvonia.glocalmesdk.business_pay.payrequest;

import com.ixvonia.glocalmesdk.GlocalMeClient;
import com.ixvonia.glocalmesdk.GlocalMeDataManger;
import com.ixvonia.glocalmesdk.common.basebean.BaseRequestPartnerCode;

public class GetPaypalCredentialRequest extends BaseRequestPartnerCode {

    /**
     * Stays 0.0 until setAmount is called, since the constructor does not assign it.
     */
    private double amount;
    private String currencyType;
    /**
     * cancelUrl and notifyUrl start null here, whereas the Alipay request presets its notifyUrl to
     * an empty string.
     */
    private String cancelUrl;
    private String ipAddress;
    private String orderDesc;
    private String goodsType;
    private String source;

    private String loginCustomerId;
    /**
     * Left null because this class computes no signature, so any signature must come from setSign.
     */
    private String sign;
    private String merchantCode;
    /**
     * Capital C in busiCustom, unlike busicustom in the Alipay request.
     */
    private String busiCustom;
    private String orderSN;
    private String notifyUrl;
    private String mvnoCode;
    private String authType;
    private String accessToken;
    private String returnUrl;

    public GetPaypalCredentialRequest() {
        this.authType = "TOKEN";
        this.merchantCode = "00";
        // A fixed return URL is preset; setReturnUrl replaces it for each request.
        this.returnUrl = "http://www.pay-return.example";
        // The token and user id come from GlocalMeDataManger and the mvnoCode from the
        // GlocalMeClient config, each read once here.
        this.accessToken = GlocalMeDataManger.getInstance().getAccessToken();
        this.goodsType = "";
        this.loginCustomerId = GlocalMeDataManger.getInstance().getUserId();
        this.mvnoCode = GlocalMeClient.getInstance().getConfig().getMvnoCode();
        this.orderDesc = "success";
        // Source is "WAP" here but "SDK" in the Alipay request.
        this.source = "WAP";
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

    public String getSign() {
        return sign;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }

    public String getNotifyUrl() {
        return notifyUrl;
    }

    public void setNotifyUrl(String notifyUrl) {
        this.notifyUrl = notifyUrl;
    }

    public String getReturnUrl() {
        return returnUrl;
    }

    public void setReturnUrl(String returnUrl) {
        this.returnUrl = returnUrl;
    }

    public String getBusiCustom() {
        return busiCustom;
    }

    public void setBusiCustom(String busiCustom) {
        this.busiCustom = busiCustom;
    }

    public String getCancelUrl() {
        return cancelUrl;
    }

    public void setCancelUrl(String cancelUrl) {
        this.cancelUrl = cancelUrl;
    }

    public String getAccessToken() {
        return accessToken;
    }

    public void setAccessToken(String accessToken) {
        this.accessToken = accessToken;
    }

    public double getAmount() {
        return amount;
    }

    public void setAmount(double amount) {
        this.amount = amount;
    }

    public String getCurrencyType() {
        return currencyType;
    }

    public void setCurrencyType(String currencyType) {
        this.currencyType = currencyType;
    }

    public String getGoodsType() {
        return goodsType;
    }

    public void setGoodsType(String goodsType) {
        this.goodsType = goodsType;
    }

    public String getIpAddress() {
        return ipAddress;
    }

    public void setIpAddress(String ipAddress) {
        this.ipAddress = ipAddress;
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

    public String getOrderDesc() {
        return orderDesc;
    }

    public void setOrderDesc(String orderDesc) {
        this.orderDesc = orderDesc;
    }

    public String getOrderSN() {
        return orderSN;
    }

    public void setOrderSN(String orderSN) {
        this.orderSN = orderSN;
    }

    public String getSource() {
        return source;
    }

    public void setSource(String source) {
        this.source = source;
    }
}
