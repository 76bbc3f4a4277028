/*
 * Starts a UnionPay payment and reports the outcome to a UCCallback. payUnion sends the order
 * fields to the server through UnionApi and turns the reply into a UnionCredentialVo. It then
 * passes that credential to RxUnionPay, together with the caller's Activity. getUnionParam
 * flattens the credential into the URL-encoded query string that goes into the UnionPayBean. No
 * state is kept between calls, and each call builds its own request and Rx chain.
 */
package com.ixvonia.glocalmesdk.business_pay.payservice;

import android.app.Activity;

import com.cloudlink.pay.api.PayResult;
import com.cloudlink.pay.api.RxUnionPay;
import com.cloudlink.pay.api.union.UnionPayBean;
import com.ixvonia.glocalmesdk.business_pay.payapi.UnionApi;
import com.ixvonia.glocalmesdk.business_pay.paymodel.UnionCredentialVo;
import com.ixvonia.glocalmesdk.business_pay.payrequest.GetUnionCredentialRequest;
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

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

public class UnionService {

    /**
     * The four order values go straight into the credential request. The result, error or
     * completion reaches callback through UCCallbackWrapper, and the returned UCSubscription lets
     * the caller cancel the chain.
     */
    public static UCSubscription payUnion(UnionApi unionApi, final Activity activity,String orderDescription,String currencyType,String orderId, double amount, UCCallback<PayResult> callback) {
        // With no API there is no request, callback is never invoked, and the returned handle
        // wraps a null Disposable.
        if (unionApi==null)return new UCSubscriptionImpl(null);
        // The wrapper splits the single callback into the separate next, error, complete and
        // subscribe consumers that subscribe() takes.
        UCCallbackWrapper<PayResult> onUCCallbackWrapper = new UCCallbackWrapper<PayResult>(callback);
        GetUnionCredentialRequest unionCredentialRequest=new GetUnionCredentialRequest();
        unionCredentialRequest.setOrderDesc(orderDescription);
        unionCredentialRequest.setOrderSN(orderId);
        unionCredentialRequest.setCurrencyType(currencyType);
        unionCredentialRequest.setAmount(amount);

        // The credential request runs first and the payment SDK call runs only after it succeeds.
        // A server or SDK error at either stage ends the chain in the wrapper's onError.
        Disposable subscription = unionApi.getUnionCredential(unionCredentialRequest)
                .compose(RxUtil._io_main())
                .map(new BaseBeanDataFunc<UnionCredentialVo>())
                .flatMap(new Function<UnionCredentialVo, ObservableSource<PayResult>>() {
                    @Override
                    public ObservableSource<PayResult> apply(UnionCredentialVo unionCredentialVo) throws Exception {
                        // The encoded string is built with the credential's own encoding, so the
                        // same value is also handed to UnionPayBean next to it.
                        String unionParam = getUnionParam(unionCredentialVo);
                        String union_environment = unionCredentialVo.getUnion_environment();
                        String encoding = unionCredentialVo.getEncoding();
                        UnionPayBean unionPayBean = new UnionPayBean(unionParam, encoding,union_environment);
                        // A new RxUnionPay is created for each credential. observeOn moves the pay
                        // result onto the Android main thread before it reaches the callback.
                        return new RxUnionPay().with(activity, unionPayBean).requestPay().observeOn(AndroidSchedulers.mainThread());
                    }
                })
                .subscribe(onUCCallbackWrapper.getOnNext(),
                        onUCCallbackWrapper.getOnError(),
                        onUCCallbackWrapper.getOnComplete(),
                        onUCCallbackWrapper.getOnSubscribe());
        // Wrapping the Disposable lets callers cancel without depending on RxJava types.
        return new UCSubscriptionImpl(subscription);
    }

    /**
     * Joins 18 name=value pairs with "&", in a fixed order from txnType to txnTime, and
     * URL-encodes each value. For example, a txnAmt of "a b&c" is appended as "txnAmt=a+b%26c".
     */
    private static String getUnionParam(UnionCredentialVo unionCredentialVo){
        StringBuilder stringBuilder = new StringBuilder();
        // The charset name comes from the server reply and is used to encode every value,
        // including the encoding field itself.
        String encoding = unionCredentialVo.getEncoding();
        try {
            stringBuilder.append("txnType=");
            stringBuilder.append(URLEncoder.encode(unionCredentialVo.getTxnType(), encoding));
            stringBuilder.append("&");

            stringBuilder.append("frontUrl=");
            stringBuilder.append(URLEncoder.encode(unionCredentialVo.getFrontUrl(), encoding));
            stringBuilder.append("&");

            stringBuilder.append("channelType=");
            stringBuilder.append(URLEncoder.encode(unionCredentialVo.getChannelType(), encoding));
            stringBuilder.append("&");

            stringBuilder.append("currencyCode=");
            stringBuilder.append(URLEncoder.encode(unionCredentialVo.getCurrencyCode(), encoding));
            stringBuilder.append("&");

            stringBuilder.append("merId=");
            stringBuilder.append(URLEncoder.encode(unionCredentialVo.getMerId(), encoding));
            stringBuilder.append("&");

            stringBuilder.append("txnSubType=");
            stringBuilder.append(URLEncoder.encode(unionCredentialVo.getTxnSubType(), encoding));
            stringBuilder.append("&");

            stringBuilder.append("txnAmt=");
            stringBuilder.append(URLEncoder.encode(unionCredentialVo.getTxnAmt(), encoding));
            stringBuilder.append("&");

            stringBuilder.append("version=");
            stringBuilder.append(URLEncoder.encode(unionCredentialVo.getVersion(), encoding));
            stringBuilder.append("&");

            stringBuilder.append("signMethod=");
            stringBuilder.append(URLEncoder.encode(unionCredentialVo.getSignMethod(), encoding));
            stringBuilder.append("&");

            stringBuilder.append("backUrl=");
            stringBuilder.append(URLEncoder.encode(unionCredentialVo.getBackUrl(), encoding));
            stringBuilder.append("&");

            stringBuilder.append("certId=");
            stringBuilder.append(URLEncoder.encode(unionCredentialVo.getCertId(), encoding));
            stringBuilder.append("&");

            stringBuilder.append("accessType=");
            stringBuilder.append(URLEncoder.encode(unionCredentialVo.getAccessType(), encoding));
            stringBuilder.append("&");

            stringBuilder.append("encoding=");
            stringBuilder.append(URLEncoder.encode(unionCredentialVo.getEncoding(), encoding));
            stringBuilder.append("&");

            stringBuilder.append("bizType=");
            stringBuilder.append(URLEncoder.encode(unionCredentialVo.getBizType(), encoding));
            stringBuilder.append("&");

            stringBuilder.append("reqReserved=");
            stringBuilder.append(URLEncoder.encode(unionCredentialVo.getReqReserved(), encoding));
            stringBuilder.append("&");

            stringBuilder.append("signature=");
            stringBuilder.append(URLEncoder.encode(unionCredentialVo.getSignature(), encoding));
            stringBuilder.append("&");

            stringBuilder.append("orderId=");
            stringBuilder.append(URLEncoder.encode(unionCredentialVo.getOrderId(), encoding));
            stringBuilder.append("&");

            stringBuilder.append("txnTime=");
            // txnTime is the last pair, so no "&" follows it.
            stringBuilder.append(URLEncoder.encode(unionCredentialVo.getTxnTime(), encoding));

        } catch (UnsupportedEncodingException e) {
            // The exception is logged and the partial builder is still returned. If the charset is
            // unsupported, the first encode call throws, and the result is just "txnType=".
            e.printStackTrace();
        }

        return stringBuilder.toString();
    }
}
