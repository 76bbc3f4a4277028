/*
 * Body for AliPayApi.getAlipayCredential. The constructor snapshots the user id and access token
 * from GlocalMeDataManger and the mvnoCode from the GlocalMeClient config, and presets everything
 * else; callers then set the order fields before posting. Because those three values are read at
 * construction, a request built before a login or a token refresh keeps the values of that moment.
 */
package com.ixvonia.glocalmesdk.business_pay.payrequest;

import com.ixvonia.glocalmesdk.GlocalMeClient;
import com.ixvonia.glocalmesdk.GlocalMeDataManger;
import com.ixvonia.glocalmesdk.common.basebean.BaseRequestPartnerCode;

public class GetAlipayCredentialRequest extends BaseRequestPartnerCode {

    private String loginCustomerId;
    private String mvnoCode;
    private String authType;
    private String merchantCode;
    private String sign;

    private String orderSN;
    private double amount;
    private String ipAddress;
    private String orderDesc;
    private String currencyType;
    private String source;

    private String notifyUrl;
    private String goodsType;
    private String accessToken;
    /**
     * The only field the constructor leaves unset, so it stays null unless setSceneInfo is called.
     */
    private String sceneInfo;
    private String busicustom;

    public GetAlipayCredentialRequest() {
        this.loginCustomerId = GlocalMeDataManger.getInstance().getUserId();
        this.mvnoCode = GlocalMeClient.getInstance().getConfig().getMvnoCode();
        this.authType = "TOKEN";
        // merchantCode defaults to "00" and sign to an empty string; this class computes no
        // signature, so any signature must be set by the caller.
        this.merchantCode = "00";
        this.sign = "";

        // Order fields default to empty strings and amount to 0, so a request used without
        // setOrderSN, setAmount and setCurrencyType holds those empty values rather than nulls.
        this.orderSN = "";
        this.amount = 0;
        this.ipAddress = "";
        // orderDesc is preset to "success" and source to "SDK", unlike the PayPal credential
        // request, which uses "WAP".
        this.orderDesc = "success";
        this.currencyType = "";
        this.source = "SDK";

        this.notifyUrl = "";
        this.goodsType = "";
        this.accessToken = GlocalMeDataManger.getInstance().getAccessToken();
        this.busicustom = "";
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

    public String getSign() {
        return sign;
    }

    public void setSign(String sign) {
        this.sign = sign;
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

    /**
     * amount is a double, so a value such as 0.1 is held in binary floating point, not as an exact
     * decimal.
     */
    public void setAmount(double amount) {
        this.amount = amount;
    }

    public String getIpAddress() {
        return ipAddress;
    }

    public void setIpAddress(String ipAddress) {
        this.ipAddress = ipAddress;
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

    public String getNotifyUrl() {
        return notifyUrl;
    }

    public void setNotifyUrl(String notifyUrl) {
        this.notifyUrl = notifyUrl;
    }

    public String getGoodsType() {
        return goodsType;
    }

    public void setGoodsType(String goodsType) {
        this.goodsType = goodsType;
    }

    public String getAccessToken() {
        return accessToken;
    }

    public void setAccessToken(String accessToken) {
        this.accessToken = accessToken;
    }

    /**
     * Lower-case c in busicustom, unlike busiCustom in the PayPal credential request.
     */
    public String getBusicustom() {
        return busicustom;
    }

    public void setBusicustom(String busicustom) {
        this.busicustom = busicustom;
    }

    public String getSceneInfo() {
        return sceneInfo;
    }

    public void setSceneInfo(String sceneInfo) {
        this.sceneInfo = sceneInfo;
    }
}
