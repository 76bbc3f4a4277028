/*
 * Request body for verifying an SMS code: the caller fills phone, msgCode, nationNum and
 * businessType, while the language and enterprise code come from the client configuration when the
 * object is built.
 */
package com.ixvonia.glocalmesdk.business_app.apprequest;

import com.ixvonia.glocalmesdk.GlocalMeClient;
import com.ixvonia.glocalmesdk.common.basebean.BaseRequestPartnerCode;

public class CheckSmsCodeRequest extends BaseRequestPartnerCode {

    /**
     * 用户注册手机号
     */
    private String phone = "";
    /**
     * 短信验证码
     */
    private String msgCode = "";
    /**
     *  手机号所属国家编码(国际电话区号)
     */
    private String nationNum = "";


    /**
     * 业务类型
     */

    private String businessType = "";


    /**
     * langType and enterpriseCode start null until the constructor fills them from the config,
     * whereas phone, msgCode, nationNum and businessType start as empty strings, so unset values
     * read back as "" rather than null.
     */
    private String langType;

    private String enterpriseCode;

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getMsgCode() {
        return msgCode;
    }

    public void setMsgCode(String msgCode) {
        this.msgCode = msgCode;
    }

    public String getNationNum() {
        return nationNum;
    }

    public void setNationNum(String nationNum) {
        this.nationNum = nationNum;
    }

    public String getBusinessType() {
        return businessType;
    }

    public void setBusinessType(String businessType) {
        this.businessType = businessType;
    }

    public String getLangType() {
        return langType;
    }

    public void setLangType(String langType) {
        this.langType = langType;
    }


    /**
     * Values are copied from the config at construction, so a later config change does not reach
     * an existing request unless the setters are called.
     */
    public CheckSmsCodeRequest() {
        langType = GlocalMeClient.getInstance().getConfig().getLangType();
        enterpriseCode = GlocalMeClient.getInstance().getConfig().getEnterpriseCode();
    }

    public String getEnterpriseCode() {
        return enterpriseCode;
    }

    public void setEnterpriseCode(String enterpriseCode) {
        this.enterpriseCode = enterpriseCode;
    }

}
