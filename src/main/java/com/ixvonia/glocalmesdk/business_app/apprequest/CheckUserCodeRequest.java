/*
 * Request body for checking a user code (a phone number or email), with a register type and
 * country code set by the caller; the operator code, language and enterprise code are copied from
 * the client configuration in the constructor.
 */
package com.ixvonia.glocalmesdk.business_app.apprequest;

import com.ixvonia.glocalmesdk.GlocalMeClient;
import com.ixvonia.glocalmesdk.common.basebean.BaseRequestPartnerCode;

public class CheckUserCodeRequest extends BaseRequestPartnerCode {

    /**
     * 注册类型
     */
    private String registerType = "";
    /**
     * 手机号或者邮箱
     */
    private String userCode = "";
    /**
     * 国家编码
     */
    private String countryCode = "";



    /**
     * 客户唯一编码
     */
    private String enterpriseCode;


    /**
     * 运营商编号
     */
    private String mvnoCode;

    /**
     * 所选语言
     */
    private String langType;


    /**
     * Copies three config values once at construction; to send different ones, call the setters
     * after building the request.
     */
    public CheckUserCodeRequest(){
        mvnoCode = GlocalMeClient.getInstance().getConfig().getMvnoCode();
        langType = GlocalMeClient.getInstance().getConfig().getLangType();
        enterpriseCode = GlocalMeClient.getInstance().getConfig().getEnterpriseCode();
    }
    /**
     * registerType, userCode and countryCode start as empty strings, so their getters return ""
     * rather than null until set.
     */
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

    public String getMvnoCode() {
        return mvnoCode;
    }

    public void setMvnoCode(String mvnoCode) {
        this.mvnoCode = mvnoCode;
    }

    public String getLangType() {
        return langType;
    }

    public void setLangType(String langType) {
        this.langType = langType;
    }

}
