/*
 * Carries a request to switch package auto-renewal on or off, with the user id from
 * GlocalMeDataManger and the language type from the GlocalMeClient config, both read at
 * construction.
 */
package com.ixvonia.glocalmesdk.business_app.apprequest;

import com.ixvonia.glocalmesdk.GlocalMeClient;
import com.ixvonia.glocalmesdk.GlocalMeDataManger;
import com.ixvonia.glocalmesdk.common.basebean.BaseRequestPartnerCode;

/**
 * 修改是否开启套餐自动续费
 */
public class UpdateBasePayFlagRequest extends BaseRequestPartnerCode {
    private String loginCustomerId = GlocalMeDataManger.getInstance().getUserId();
    private String langType = GlocalMeClient.getInstance().getConfig().getLangType();
    /**
     * A primitive boolean, so a request whose setter is never called carries false rather than
     * being absent.
     */
    private boolean basePayFlag;//是否开启套餐自动续费

    public String getLangType() {
        return langType;
    }

    public void setLangType(String langType) {
        this.langType = langType;
    }

    public String getLoginCustomerId() {
        return loginCustomerId;
    }

    public void setLoginCustomerId(String loginCustomerId) {
        this.loginCustomerId = loginCustomerId;
    }

    public boolean isBasePayFlag() {
        return basePayFlag;
    }

    public void setBasePayFlag(boolean basePayFlag) {
        this.basePayFlag = basePayFlag;
    }
}
