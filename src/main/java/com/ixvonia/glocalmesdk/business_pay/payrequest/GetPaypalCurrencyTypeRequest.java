/*
 * Body for PayPalApi.getPaypalCurrencyType, carrying only identity and auth. The constructor reads
 * the user id and access token from GlocalMeDataManger and the mvnoCode from the GlocalMeClient
 * config once, and fixes authType to TOKEN and merchantCode to "00". It holds no order data, so an
 * instance can be built just before the call; reusing one across a token refresh would keep the
 * old token.
 */
package com.ixvonia.glocalmesdk.business_pay.payrequest;

import com.ixvonia.glocalmesdk.GlocalMeClient;
import com.ixvonia.glocalmesdk.GlocalMeDataManger;
import com.ixvonia.glocalmesdk.common.basebean.BaseRequestPartnerCode;

public class GetPaypalCurrencyTypeRequest extends BaseRequestPartnerCode {

    private String accessToken;
    private String loginCustomerId;
    private String mvnoCode;
    private String merchantCode;
    private String authType;

    /**
     * Same identity defaults as the PayPal credential request, so both calls present the same
     * user, token and mvnoCode when they are built together.
     */
    public GetPaypalCurrencyTypeRequest() {
        this.loginCustomerId = GlocalMeDataManger.getInstance().getUserId();
        this.mvnoCode = GlocalMeClient.getInstance().getConfig().getMvnoCode();
        this.authType = "TOKEN";
        this.merchantCode = "00";
        this.accessToken = GlocalMeDataManger.getInstance().getAccessToken();
    }

    public String getAccessToken() {
        return accessToken;
    }

    public void setAccessToken(String accessToken) {
        this.accessToken = accessToken;
    }

    public String getAuthType() {
        return authType;
    }

    public void setAuthType(String authType) {
        this.authType = authType;
    }

    public String getLoginCustomerId() {
        return loginCustomerId;
    }

    public void setLoginCustomerId(String loginCustomerId) {
        this.loginCustomerId = loginCustomerId;
    }

    public String getMerchantCode() {
        return merchantCode;
    }

    public void setMerchantCode(String merchantCode) {
        this.merchantCode = merchantCode;
    }

    public String getMvnoCode() {
        return mvnoCode;
    }

    public void setMvnoCode(String mvnoCode) {
        this.mvnoCode = mvnoCode;
    }
}
