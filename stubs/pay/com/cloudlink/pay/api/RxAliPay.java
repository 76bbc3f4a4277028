// Billing stand-in for the outside payment SDK (com.cloudlink.pay.api); it opens no payment
// page and moves no money. Every requestPay() ends as a cancelled payment (an error).
package com.cloudlink.pay.api;

import android.app.Activity;

import com.cloudlink.pay.api.ali.AliPayResult;

import io.reactivex.Observable;

public class RxAliPay {

    public RxAliPay with(Activity activity, String orderInfo) {
        return this;
    }

    public Observable<AliPayResult> requestPay() {
        return PayResult.cancelled();
    }
}
