/*
 * Relative endpoint paths for the payment Retrofit interfaces; because they are compile-time
 * constants, they can be used inside @POST annotations.
 */
package com.ixvonia.glocalmesdk.business_pay.payconstants;

/**
 * 支付接口URL
 */

public class PayServerUrls {
    public static final String GET_PAYPAL_CREDENTIAL = "paypal/GetPaypalCredential";
    public static final String GET_PAYPAL_CURRENCY_TYPE = "paypal/GetPaypalCurrencyType";
    /**
     * CysApi posts its credential, currency and callback calls all to this one path, and the
     * apiMethod in each request body tells them apart.
     */
    public static final String GET_CYBERSOURCE_CREDENTIAL = "payment/gateway";
    public static final String GET_ALIPAY_CREDENTIAL = "alipay/GetAlipayCredential";
    public static final String GET_UNION_CREDENTIAL = "union/GetUnionCredential";
    public static final String GET_WEIXIN_CREDENTIAL = "weixin/GetWeixinCredential";
}
