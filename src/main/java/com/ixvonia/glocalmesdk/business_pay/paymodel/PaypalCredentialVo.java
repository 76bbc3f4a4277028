/*
 * Serializable holder for the PayPal payment parameters that PayPalApi.getPaypalCredential returns
 * inside BaseResponseData; its fields are public and are read and written directly, not through
 * accessors.
 */
package com.ixvonia.glocalmesdk.business_pay.paymodel;

import java.io.Serializable;

/**
 * Paypal的支付认证信息
 */

public class PaypalCredentialVo implements Serializable {
    /**
     * Pinned so Java serialization does not derive a new ID whenever the class changes.
     */
    private static final long serialVersionUID = -6223196095219316282L;
    public String return_url;
    public String notify_url;
    public String cmd;
    public String business;
    public String upload;
    public String item_name;
    public String custom;
    public String invoice;
    public String charset;
    public String add;
    public double amount;
    public String currency_code;
    public String paypal_environment;

}
