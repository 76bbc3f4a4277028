// Billing stand-in for the outside payment SDK (com.cloudlink.pay.api); it opens no payment
// page and moves no money. Every requestPay() ends as a cancelled payment (an error).
package com.cloudlink.pay.api;

import io.reactivex.Observable;

/**
 * Outcome of a payment: a code (0 = paid) and a message.
 */
public class PayResult {

    public PayResult(int code, String msg) {
    }

    /**
     * What every stand-in requestPay() returns: on subscription, the error of a payment the user
     * cancelled.
     */
    static <T> Observable<T> cancelled() {
        return Observable.error(new Exception("payment cancelled"));
    }
}
