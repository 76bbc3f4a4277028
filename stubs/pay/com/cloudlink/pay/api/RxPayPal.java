// Billing stand-in for the outside payment SDK (com.cloudlink.pay.api); it opens no payment
// page and moves no money. Every requestPay() ends as a cancelled payment (an error).
package com.cloudlink.pay.api;

import android.app.Application;

import com.cloudlink.pay.api.paypal.PayPalBean;

import io.reactivex.Observable;

public class RxPayPal {
    private static final RxPayPal INSTANCE = new RxPayPal();

    public static void init(Application application, String currencyType) {
    }

    public static RxPayPal getInstance() {
        return INSTANCE;
    }

    public RxPayPal withPayBean(PayPalBean payBean) {
        return this;
    }

    public Observable<PayResult> requestPay() {
        return PayResult.cancelled();
    }
}
