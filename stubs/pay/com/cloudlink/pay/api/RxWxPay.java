// Billing stand-in for the outside payment SDK (com.cloudlink.pay.api); it opens no payment
// page and moves no money. Every requestPay() ends as a cancelled payment (an error).
package com.cloudlink.pay.api;

import android.app.Application;

import com.cloudlink.pay.api.wx.WXPayBean;
import com.cloudlink.pay.api.wx.WxPayResult;

import io.reactivex.Observable;

public class RxWxPay {
    private static final RxWxPay INSTANCE = new RxWxPay();

    public static void init(Application application) {
    }

    public static RxWxPay getInstance() {
        return INSTANCE;
    }

    public RxWxPay withWxPayBean(WXPayBean payBean) {
        return this;
    }

    public Observable<WxPayResult> requestPay() {
        return PayResult.cancelled();
    }
}
