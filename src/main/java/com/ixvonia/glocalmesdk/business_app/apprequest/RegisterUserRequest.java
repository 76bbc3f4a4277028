/*
 * Carries the fields of a user registration request on top of the partner-code base request.
 * Channel type, language type, MVNO code and enterprise code are copied from the GlocalMeClient
 * singleton's config when the object is created, so getConfig() must return a non-null config by
 * then or construction throws a NullPointerException. The setters can still override these values
 * per request. The account, password, verification code, country and register type fields start
 * null and are left to the caller.
 */
package com.ixvonia.glocalmesdk.business_app.apprequest;

import com.ixvonia.glocalmesdk.GlocalMeClient;
import com.ixvonia.glocalmesdk.common.basebean.BaseRequestPartnerCode;

public class RegisterUserRequest extends BaseRequestPartnerCode {
    private String msgCode;//验证码 默认为空
    private String userCode;//用户名（邮件或电话）
    private String password;//密码
    /**
     * Read once at construction, so later changes to the client config do not reach a request that
     * is already built.
     */
    private String channelType = GlocalMeClient.getInstance().getConfig().getChannelType();//注册渠道
    private String countryCode;//国家码 默认为空
    private String registerCountry;//注册国家 默认为空
    private String registerType;//注册类型
    /**
     * Same construction-time snapshot as channelType, taken from the config's language type.
     */
    private String langType = GlocalMeClient.getInstance().getConfig().getLangType();//语言类型

    private String mvnoCode = GlocalMeClient.getInstance().getConfig().getMvnoCode();//虚拟运营商编号 MVNO Code

    /**
     * Also copied from the client config at construction; replace it with setEnterpriseCode when a
     * request must carry a different value.
     */
    private String enterpriseCode = GlocalMeClient.getInstance().getConfig().getEnterpriseCode();

    public String getLangType() {
        return langType;
    }

    public void setLangType(String langType) {
        this.langType = langType;
    }

    public String getMvnoCode() {
        return mvnoCode;
    }

    public void setMvnoCode(String mvnoCode) {
        this.mvnoCode = mvnoCode;
    }

    public String getRegisterType() {
        return registerType;
    }

    public void setRegisterType(String registerType) {
        this.registerType = registerType;
    }

    public String getMsgCode() {
        return msgCode;
    }

    public void setMsgCode(String msgCode) {
        this.msgCode = msgCode;
    }

    public String getUserCode() {
        return userCode;
    }

    public void setUserCode(String userCode) {
        this.userCode = userCode;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getChannelType() {
        return channelType;
    }

    public void setChannelType(String channelType) {
        this.channelType = channelType;
    }

    public String getCountryCode() {
        return countryCode;
    }

    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }

    public String getRegisterCountry() {
        return registerCountry;
    }

    public void setRegisterCountry(String registerCountry) {
        this.registerCountry = registerCountry;
    }

    public String getEnterpriseCode() {
        return enterpriseCode;
    }

    public void setEnterpriseCode(String enterpriseCode) {
        this.enterpriseCode = enterpriseCode;
    }
}
