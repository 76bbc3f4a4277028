/*
 * Carries the WeChat payment credential fields as Strings, mapped from JSON by fastjson. The one
 * field whose key is a Java keyword is renamed through annotations on its accessors.
 */
package com.ixvonia.glocalmesdk.business_pay.paymodel;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;

/**
 * 微信的支付认证信息
 */
public class WeixinCredentialVo implements Serializable {
    private static final long serialVersionUID = 1578679838131114430L;

    private String appid;
    private String noncestr;
    /**
     * The JSON key is "package", a Java keyword, so the accessors map it by name.
     */
    private String mPackage;
    private String partnerid;
    private String prepayid;
    private String sign;
    /**
     * timestamp is a String, so the value is passed on as the text received.
     */
    private String timestamp;

    public String getAppid() {
        return appid;
    }

    public void setAppid(String appid) {
        this.appid = appid;
    }

    public String getNoncestr() {
        return noncestr;
    }

    public void setNoncestr(String noncestr) {
        this.noncestr = noncestr;
    }

    /**
     * fastjson uses the getter when writing JSON; without this name it would derive the key from
     * the method and write mPackage instead of package.
     */
    @JSONField(name = "package")
    public String getmPackage() {
        return mPackage;
    }

    /**
     * The setter needs the same name so that reading JSON fills mPackage from the package key;
     * without it the field would stay null.
     */
    @JSONField(name = "package")
    public void setmPackage(String mPackage) {
        this.mPackage = mPackage;
    }

    public String getPartnerid() {
        return partnerid;
    }

    public void setPartnerid(String partnerid) {
        this.partnerid = partnerid;
    }

    public String getPrepayid() {
        return prepayid;
    }

    public void setPrepayid(String prepayid) {
        this.prepayid = prepayid;
    }

    public String getSign() {
        return sign;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }

    public String getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(String timestamp) {
        this.timestamp = timestamp;
    }
}
