// Billing stand-in for the outside payment SDK (com.cloudlink.pay.api); it opens no payment
// page and moves no money. Every requestPay() ends as a cancelled payment (an error).
package com.cloudlink.pay.api;

import android.app.Activity;

import com.cloudlink.pay.api.union.UnionPayBean;

import io.reactivex.Observable;

public class RxUnionPay {

    public RxUnionPay with(Activity activity, UnionPayBean payBean) {
        return this;
    }

    public Observable<PayResult> requestPay() {
        return PayResult.cancelled();
    }
}
