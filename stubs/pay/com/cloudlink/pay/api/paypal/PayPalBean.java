// Billing stand-in for the outside payment SDK (com.cloudlink.pay.api); it opens no payment
// page and moves no money. Every requestPay() ends as a cancelled payment (an error).
package com.cloudlink.pay.api.paypal;

public class PayPalBean {

    public PayPalBean(String param, String charset, String environment) {
    }
}
