/*
 * Groups the six registration inputs into one object so they travel together to the registration
 * call. Every setter stores its argument unchanged, with no validation, trimming or defaulting.
 */
package com.ixvonia.glocalmesdk.business_app.appmodol;

/**
 * Registration parameters handed from GlocalMeClient to AppService.registerUser.
 */
public class RegisterRequest {
    /**
     * Unlike the other models here, the class is not Serializable, so it cannot be put into an
     * Intent as a Serializable extra.
     */
    private String registerType;//注册类型 PHONE/EMAIL
    private String countryCode;//国家码
    private String registerCountry;//注册国家
    private String userCode;//用户名（邮件或电话）
    private String msgCode;//验证码
    private String password;//密码（明文，发送前由AppService做MD5）

    public String getRegisterType() {
        return registerType;
    }

    public void setRegisterType(String registerType) {
        this.registerType = registerType;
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

    public String getUserCode() {
        return userCode;
    }

    public void setUserCode(String userCode) {
        this.userCode = userCode;
    }

    public String getMsgCode() {
        return msgCode;
    }

    public void setMsgCode(String msgCode) {
        this.msgCode = msgCode;
    }

    public String getPassword() {
        return password;
    }

    /**
     * Keeps the password exactly as given; nothing here clears it after use.
     */
    public void setPassword(String password) {
        this.password = password;
    }
}
