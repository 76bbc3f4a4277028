/*
 * Carries the fields of a request to send a password reset mail. Language type and enterprise code
 * are copied from the GlocalMeClient config, and loginCustomerId from the GlocalMeDataManger
 * singleton's user id, all at construction, so both singletons must be available before the object
 * is created. User code, register type and country code start null and are set by the caller.
 */
package com.ixvonia.glocalmesdk.business_app.apprequest;

import com.ixvonia.glocalmesdk.GlocalMeClient;
import com.ixvonia.glocalmesdk.GlocalMeDataManger;
import com.ixvonia.glocalmesdk.common.basebean.BaseRequestPartnerCode;

/**
 * 重置密码邮件
 */
public class SendResetPasswordMailRequest extends BaseRequestPartnerCode {
    private String userCode;//用户名（邮件或电话）
    private String registerType;//注册类型
    private String langType = GlocalMeClient.getInstance().getConfig().getLangType();//语言类型
    private String countryCode;// 国家码
    private String enterpriseCode = GlocalMeClient.getInstance().getConfig().getEnterpriseCode();
    /**
     * Taken from the data manager at construction; a user id stored there after the request is
     * built is not reflected here.
     */
    private String loginCustomerId =GlocalMeDataManger.getInstance().getUserId();

    public String getLangType() {
        return langType;
    }

    public void setLangType(String langType) {
        this.langType = langType;
    }

    public String getRegisterType() {
        return registerType;
    }

    public void setRegisterType(String registerType) {
        this.registerType = registerType;
    }

    public String getUserCode() {
        return userCode;
    }

    public void setUserCode(String userCode) {
        this.userCode = userCode;
    }

    public String getCountryCode() {
        return countryCode;
    }

    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }

    public String getEnterpriseCode() {
        return enterpriseCode;
    }

    public void setEnterpriseCode(String enterpriseCode) {
        this.enterpriseCode = enterpriseCode;
    }

    public String getLoginCustomerId() {
        return loginCustomerId;
    }

    public void setLoginCustomerId(String loginCustomerId) {
        this.loginCustomerId = loginCustomerId;
    }
}
