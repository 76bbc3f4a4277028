/*
 * Carries the parameters of a request for an SMS verification code. Language and enterprise code
 * are pre-filled from the shared client configuration, and the template code gets a fixed default,
 * so callers usually set only phone, nationNum and businessType. Partner-code fields come from
 * BaseRequestPartnerCode, whose toString output is placed in front of this class's own.
 */
package com.ixvonia.glocalmesdk.business_app.apprequest;

import com.ixvonia.glocalmesdk.GlocalMeClient;
import com.ixvonia.glocalmesdk.common.basebean.BaseRequestPartnerCode;

public class GetVerificationCodeBySMSRequest extends BaseRequestPartnerCode {
    private String langType;
    private String phone;
    private String enterpriseCode;
    private String nationNum;
    private String businessType;
    private String msgTemplateCode;

    /**
     * Reads the config once, when the object is built, so GlocalMeClient must already hold a
     * config; a later change to the config does not reach a request that already exists. phone,
     * nationNum and businessType stay null until set.
     */
    public GetVerificationCodeBySMSRequest() {
        langType = GlocalMeClient.getInstance().getConfig().getLangType();
        enterpriseCode = GlocalMeClient.getInstance().getConfig().getEnterpriseCode();
        // Default template code; setMsgTemplateCode replaces it for a single request.
        msgTemplateCode = "sms_verification_code_template";
    }

    public String getLangType() {
        return langType;
    }

    public void setLangType(String langType) {
        this.langType = langType;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getEnterpriseCode() {
        return enterpriseCode;
    }

    public void setEnterpriseCode(String enterpriseCode) {
        this.enterpriseCode = enterpriseCode;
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

    public String getMsgTemplateCode() {
        return msgTemplateCode;
    }

    public void setMsgTemplateCode(String msgTemplateCode) {
        this.msgTemplateCode = msgTemplateCode;
    }

    @Override
    public String toString() {
        // Puts the superclass text first, then lists every field of this class, showing unset ones
        // as the word null.
        return super.toString() +"GetVerificationCodeBySMSRequest{" +
                ", langType='" + langType + '\'' +
                ", phone='" + phone + '\'' +
                ", enterpriseCode='" + enterpriseCode + '\'' +
                ", nationNum='" + nationNum + '\'' +
                ", businessType='" + businessType + '\'' +
                ", msgTemplateCode='" + msgTemplateCode + '\'' +
                '}';
    }
}
