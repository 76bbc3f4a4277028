/*
 * Carries a password reset confirmed by an SMS code. The constructor copies langType,
 * enterpriseCode and mvnoCode from the GlocalMeClient config, and the caller adds userCode,
 * randomKey and the new password.
 */
package com.ixvonia.glocalmesdk.business_app.apprequest;

import com.ixvonia.glocalmesdk.GlocalMeClient;
import com.ixvonia.glocalmesdk.common.basebean.BaseRequestPartnerCode;

/**
 * 重置密码（短信验证码）
 */
public class ResetPasswordBySMSRequest extends BaseRequestPartnerCode {
    private String userCode;//用户名（邮件或电话）
    private String randomKey;//短信验证返回的randomKey
    private String password;//密码
    private String langType;
    private String enterpriseCode;
    private String mvnoCode;

    /**
     * No user id is read from GlocalMeDataManger here, so the account is named only through
     * userCode.
     */
    public ResetPasswordBySMSRequest() {
        langType = GlocalMeClient.getInstance().getConfig().getLangType();
        enterpriseCode = GlocalMeClient.getInstance().getConfig().getEnterpriseCode();
        mvnoCode = GlocalMeClient.getInstance().getConfig().getMvnoCode();
    }

    public String getUserCode() {
        return userCode;
    }

    public void setUserCode(String userCode) {
        this.userCode = userCode;
    }

    public String getRandomKey() {
        return randomKey;
    }

    /**
     * randomKey comes from the SMS verification step, so that call has to finish before this field
     * can be filled.
     */
    public void setRandomKey(String randomKey) {
        this.randomKey = randomKey;
    }

    public String getPassword() {
        return password;
    }

    /**
     * The password is stored as given, and this class does no hashing or format check.
     */
    public void setPassword(String password) {
        this.password = password;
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

    public String getMvnoCode() {
        return mvnoCode;
    }

    public void setMvnoCode(String mvnoCode) {
        this.mvnoCode = mvnoCode;
    }
}
