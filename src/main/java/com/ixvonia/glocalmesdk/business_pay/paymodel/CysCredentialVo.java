package com.ixvonia.glocalmesdk.business_pay.paymodel;

import com.ixvonia.glocalmesdk.common.http.model.CysBaseData;

/**
 * Cybersource的支付认证信息. The reply carries code and msg itself, so it extends CysBaseData
 * and is checked by CysBaseBeanFunc.
 */
public class CysCredentialVo extends CysBaseData {
    /**
     * Trade number reported back by callbackCys.
     */
    private String outTradeNo;
    /**
     * JSON object of the form fields, parsed into CysFormInputBean.
     */
    private String formInput;
    /**
     * URL the payment form is posted to.
     */
    private String formAction;

    public String getOutTradeNo() {
        return outTradeNo;
    }

    public void setOutTradeNo(String outTradeNo) {
        this.outTradeNo = outTradeNo;
    }

    /**
     * Held as the raw JSON string; parsing happens in CysFormInputBean, so a new form field needs
     * no change here.
     */
    public String getFormInput() {
        return formInput;
    }

    public void setFormInput(String formInput) {
        this.formInput = formInput;
    }

    /**
     * Kept as received; no URL check is made here.
     */
    public String getFormAction() {
        return formAction;
    }

    public void setFormAction(String formAction) {
        this.formAction = formAction;
    }
}
