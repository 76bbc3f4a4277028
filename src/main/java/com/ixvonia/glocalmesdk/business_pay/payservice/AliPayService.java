/*
 * Requests an Alipay order string from the backend for one order and hands it to the Alipay
 * client, reporting a PayResult through the caller's callback. The single static method builds the
 * credential request and chains the network call into the Alipay launch with flatMap. It returns a
 * UCSubscriptionImpl over the RxJava Disposable so the caller can cancel the chain.
 */
package com.ixvonia.glocalmesdk.business_pay.payservice;

import android.app.Activity;

import com.cloudlink.pay.api.PayResult;
import com.cloudlink.pay.api.RxAliPay;
import com.cloudlink.pay.api.ali.AliPayResult;
import com.ixvonia.glocalmesdk.business_pay.payapi.AliPayApi;
import com.ixvonia.glocalmesdk.business_pay.paymodel.AlipayCredentialVo;
import com.ixvonia.glocalmesdk.business_pay.payrequest.GetAlipayCredentialRequest;
import com.ixvonia.glocalmesdk.common.callback.UCCallback;
import com.ixvonia.glocalmesdk.common.callback.UCCallbackWrapper;
import com.ixvonia.glocalmesdk.common.callback.UCSubscription;
import com.ixvonia.glocalmesdk.common.callback.UCSubscriptionImpl;
import com.ixvonia.glocalmesdk.common.func.BaseBeanDataFunc;
import com.ixvonia.glocalmesdk.common.http.utils.RxUtil;

import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

public class AliPayService {

    /**
     * When payApi is null, it returns a subscription over null, sends no request and never invokes
     * the callback.
     */
    public static UCSubscription payAlipay(AliPayApi payApi, final Activity activity, String orderDesc, String currencyType, String orderSn, double amount, UCCallback<PayResult> callback) {
        if (payApi == null) {
            return new UCSubscriptionImpl(null);
        } else {
            GetAlipayCredentialRequest getAlipayCredentialRequest = new GetAlipayCredentialRequest();
            getAlipayCredentialRequest.setOrderDesc(orderDesc);
            getAlipayCredentialRequest.setOrderSN(orderSn);
            getAlipayCredentialRequest.setCurrencyType(currencyType);
            getAlipayCredentialRequest.setAmount(amount);
            UCCallbackWrapper wrapper = new UCCallbackWrapper<>(callback);
            // BaseBeanDataFunc unwraps the server response to its data. observeOn(Schedulers.io())
            // then moves the flatMap off whatever thread compose left it on, so the Alipay request
            // starts on an io thread. Its result is switched back to the main thread before it
            // reaches the callback.
            Disposable disposable = payApi.getAlipayCredential(getAlipayCredentialRequest)
                    .compose(RxUtil._io_main())
                    .map(new BaseBeanDataFunc<AlipayCredentialVo>())
                    .observeOn(Schedulers.io())
                    .flatMap(new Function<AlipayCredentialVo, ObservableSource<AliPayResult>>() {
                        @Override
                        public ObservableSource<AliPayResult> apply(AlipayCredentialVo alipayCredentialVo) throws Exception {
                            return new RxAliPay().with(activity, alipayCredentialVo.getOrderString()).requestPay().observeOn(AndroidSchedulers.mainThread());
                        }
                    })
                    .map(new Function<AliPayResult, PayResult>() {
                        @Override
                        public PayResult apply(AliPayResult aliPayResult) throws Exception {
                            // Each AliPayResult emitted is replaced by the same PayResult with
                            // code 0 and message "success", and its fields are not read.
                            return new PayResult(0, "success");
                        }
                    })
                    .subscribe(wrapper.getOnNext(), wrapper.getOnError(), wrapper.getOnComplete(), wrapper.getOnSubscribe());
            return new UCSubscriptionImpl(disposable);
        }
    }
}
