/*
 * Request body that asks for an activation mail to be sent. The constructor copies the language
 * and enterprise code from the client config and the user id from the data manager, leaving only
 * userCode null for the caller to set. Each of these copied values can still be overwritten by its
 * setter.
 */
package com.ixvonia.glocalmesdk.business_app.apprequest;

import com.ixvonia.glocalmesdk.GlocalMeClient;
import com.ixvonia.glocalmesdk.GlocalMeDataManger;
import com.ixvonia.glocalmesdk.common.basebean.BaseRequestPartnerCode;

/**
 * 发送激活邮件
 */
public class SendActivationMailRequest extends BaseRequestPartnerCode {
    private String userCode;//用户名（邮件）
    private String langType;
    private String enterpriseCode;
    /**
     * May be null when built before login.
     */
    private String loginCustomerId;

    /**
     * Values are read once here, so later config or login changes never reach a request that is
     * already built.
     */
    public SendActivationMailRequest() {
        langType = GlocalMeClient.getInstance().getConfig().getLangType();
        enterpriseCode = GlocalMeClient.getInstance().getConfig().getEnterpriseCode();
        loginCustomerId = GlocalMeDataManger.getInstance().getUserId();
    }

    public String getUserCode() {
        return userCode;
    }

    public void setUserCode(String userCode) {
        this.userCode = userCode;
    }

    public String getLangType() {
        return langType;
    }

    public void setLangType(String langType) {
        this.langType = langType;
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
