// Billing stand-in for the outside payment SDK (com.cloudlink.pay.api); it opens no payment
// page and moves no money. Every requestPay() ends as a cancelled payment (an error), unless a
// test has called PayResult.setPaid(true).
package com.cloudlink.pay.api;

import io.reactivex.Observable;

import java.util.concurrent.Callable;

/**
 * Outcome of a payment: a code (0 = paid) and a message.
 */
public class PayResult {
    private static volatile boolean paid;

    private final int code;
    private final String msg;

    public PayResult(int code, String msg) {
        this.code = code;
        this.msg = msg;
    }

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    /**
     * For tests only: true makes every later requestPay() succeed, false (the default) makes it
     * end as cancelled.
     */
    public static void setPaid(boolean isPaid) {
        paid = isPaid;
    }

    /**
     * What every stand-in requestPay() returns: on subscription, the given result when a test
     * switched to paid, otherwise the error of a payment the user cancelled.
     */
    static <T> Observable<T> answer(final T paidResult) {
        return Observable.defer(new Callable<Observable<T>>() {
            @Override
            public Observable<T> call() {
                if (paid) {
                    return Observable.just(paidResult);
                }
                return Observable.error(new Exception("payment cancelled"));
            }
        });
    }
}
