/*
 * Carries the UnionPay payment credential returned by the server: environment, merchant and
 * transaction fields, signing data and callback URLs, all as Strings. No value is built or checked
 * here; each getter returns exactly the string set from the reply. It is Serializable with a fixed
 * id, so the whole credential can be stored or passed as one object.
 */
package com.ixvonia.glocalmesdk.business_pay.paymodel;

import java.io.Serializable;

/**
 * UnionPay的支付认证信息. Every value is sent on to the UnionPay SDK as a URL-encoded string.
 */
public class UnionCredentialVo implements Serializable {
    private static final long serialVersionUID = -6339476027882232068L;

    /**
     * union_environment is the only snake_case name; the field and its accessors keep that
     * spelling so the JSON key still maps.
     */
    private String union_environment;
    private String encoding;
    private String txnType;
    /**
     * frontUrl and backUrl are two separate URLs; neither is derived from the other.
     */
    private String frontUrl;
    private String channelType;
    /**
     * currencyCode is text, so a code with leading zeros keeps them.
     */
    private String currencyCode;
    private String merId;
    private String txnSubType;
    /**
     * txnAmt is a String, so the amount text, for example "100", passes through exactly as the
     * server wrote it, with no numeric conversion.
     */
    private String txnAmt;
    private String version;
    /**
     * signature, certId and signMethod are passed on untouched and are not recomputed here, so a
     * value changed after the reply is not reflected in them.
     */
    private String signMethod;
    private String backUrl;
    private String certId;
    private String accessType;
    private String bizType;
    private String reqReserved;
    private String signature;
    private String orderId;
    /**
     * txnTime is held as text, so its format is whatever the server sent.
     */
    private String txnTime;

    /**
     * Accessor names mirror the field names, including the underscore, because bean-style JSON
     * mapping derives each key from them.
     */
    public String getUnion_environment() {
        return union_environment;
    }

    public void setUnion_environment(String union_environment) {
        this.union_environment = union_environment;
    }

    public String getEncoding() {
        return encoding;
    }

    public void setEncoding(String encoding) {
        this.encoding = encoding;
    }

    public String getTxnType() {
        return txnType;
    }

    public void setTxnType(String txnType) {
        this.txnType = txnType;
    }

    public String getFrontUrl() {
        return frontUrl;
    }

    public void setFrontUrl(String frontUrl) {
        this.frontUrl = frontUrl;
    }

    public String getChannelType() {
        return channelType;
    }

    public void setChannelType(String channelType) {
        this.channelType = channelType;
    }

    public String getCurrencyCode() {
        return currencyCode;
    }

    public void setCurrencyCode(String currencyCode) {
        this.currencyCode = currencyCode;
    }

    public String getMerId() {
        return merId;
    }

    public void setMerId(String merId) {
        this.merId = merId;
    }

    public String getTxnSubType() {
        return txnSubType;
    }

    public void setTxnSubType(String txnSubType) {
        this.txnSubType = txnSubType;
    }

    public String getTxnAmt() {
        return txnAmt;
    }

    public void setTxnAmt(String txnAmt) {
        this.txnAmt = txnAmt;
    }

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public String getSignMethod() {
        return signMethod;
    }

    public void setSignMethod(String signMethod) {
        this.signMethod = signMethod;
    }

    public String getBackUrl() {
        return backUrl;
    }

    public void setBackUrl(String backUrl) {
        this.backUrl = backUrl;
    }

    public String getCertId() {
        return certId;
    }

    public void setCertId(String certId) {
        this.certId = certId;
    }

    public String getAccessType() {
        return accessType;
    }

    public void setAccessType(String accessType) {
        this.accessType = accessType;
    }

    public String getBizType() {
        return bizType;
    }

    public void setBizType(String bizType) {
        this.bizType = bizType;
    }

    public String getReqReserved() {
        return reqReserved;
    }

    public void setReqReserved(String reqReserved) {
        this.reqReserved = reqReserved;
    }

    public String getSignature() {
        return signature;
    }

    public void setSignature(String signature) {
        this.signature = signature;
    }

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public String getTxnTime() {
        return txnTime;
    }

    public void setTxnTime(String txnTime) {
        this.txnTime = txnTime;
    }
}
