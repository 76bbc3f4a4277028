/*
 * Starts a WeChat payment and reports the outcome to a UCCallback. payWechat initialises RxWxPay
 * with the configured Application and fetches a WeixinCredentialVo from the server through
 * WeixinApi. It copies that credential into a WXPayBean and asks RxWxPay to pay. Every emitted
 * WxPayResult is collapsed into a fixed success PayResult. The returned UCSubscription disposes
 * the Rx chain when cancelled.
 */
package com.ixvonia.glocalmesdk.business_pay.payservice;

import com.cloudlink.pay.api.PayResult;
import com.cloudlink.pay.api.RxWxPay;
import com.cloudlink.pay.api.wx.WXPayBean;
import com.cloudlink.pay.api.wx.WxPayResult;
import com.ixvonia.glocalmesdk.GlocalMeClient;
import com.ixvonia.glocalmesdk.business_pay.payapi.WeixinApi;
import com.ixvonia.glocalmesdk.business_pay.paymodel.WeixinCredentialVo;
import com.ixvonia.glocalmesdk.business_pay.payrequest.GetWeixinCredentialRequest;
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

public class WinxinService {

    /**
     * Order values go into the credential request, and the outcome reaches callback through
     * UCCallbackWrapper. Unlike the UnionPay path, no Activity is needed, because RxWxPay is
     * reached through its singleton.
     */
    public static UCSubscription payWechat(WeixinApi weixinApi, String orderDescription,String currencyType,String orderId, double amount, UCCallback<PayResult> callback) {
        // With no API there is no request, callback is never invoked, and the returned handle
        // wraps null.
        if (weixinApi==null)return new UCSubscriptionImpl(null);
        // init runs on every call, before RxWxPay.getInstance() is used in the chain, and it needs
        // GlocalMeClient to be configured already.
        RxWxPay.init(GlocalMeClient.getInstance().getConfig().getApplication());
        final UCCallbackWrapper<PayResult> onUCCallbackWrapper = new UCCallbackWrapper<PayResult>(callback);
        GetWeixinCredentialRequest winxinCredentialRequest=new GetWeixinCredentialRequest();
        winxinCredentialRequest.setOrderDesc(orderDescription);
        winxinCredentialRequest.setOrderSN(orderId);
        winxinCredentialRequest.setCurrencyType(currencyType);
        winxinCredentialRequest.setAmount(amount);
        // The variable is final so the anonymous UCSubscription below can capture it for cancel().
        final Disposable subscription = weixinApi.getWinxinCredential(winxinCredentialRequest)
                .compose(RxUtil._io_main())
                .map(new BaseBeanDataFunc<WeixinCredentialVo>())
                .flatMap(new Function<WeixinCredentialVo, ObservableSource<WxPayResult>>() {
                    @Override
                    public ObservableSource<WxPayResult> apply(WeixinCredentialVo weixinCredentialVo) throws Exception {
                        WXPayBean wxPayBean = new WXPayBean();
                        wxPayBean.setAppid(weixinCredentialVo.getAppid());
                        // extData is always the constant "app data" and is not taken from the
                        // server credential.
                        wxPayBean.setExtData("app data");
                        wxPayBean.setNoncestr(weixinCredentialVo.getNoncestr());
                        // The credential's mPackage field feeds the bean's packageValue.
                        wxPayBean.setPackageValue(weixinCredentialVo.getmPackage());
                        wxPayBean.setPartnerid(weixinCredentialVo.getPartnerid());
                        wxPayBean.setPrepayid(weixinCredentialVo.getPrepayid());
                        wxPayBean.setSign(weixinCredentialVo.getSign());
                        wxPayBean.setTimestamp(weixinCredentialVo.getTimestamp());
                        // observeOn delivers the pay result to the callback on the Android main
                        // thread.
                        return RxWxPay.getInstance().withWxPayBean(wxPayBean).requestPay().observeOn(AndroidSchedulers.mainThread());
                    }
                }).map(new Function<WxPayResult, PayResult>() {
                    @Override
                    public PayResult apply(WxPayResult wxPayResult) throws Exception {
                        // The WxPayResult content is ignored, so each emission becomes
                        // PayResult(0, "success"). Failures reach the callback only through
                        // onError.
                        return new PayResult(0, "success");
                    }
                })
                .subscribe(onUCCallbackWrapper.getOnNext(),
                        onUCCallbackWrapper.getOnError(),
                        onUCCallbackWrapper.getOnComplete(),
                        onUCCallbackWrapper.getOnSubscribe());

        return new UCSubscription() {
            @Override
            public void cancel() {
                // The null and isDisposed checks make cancel() a no-op when the chain has already
                // finished or been cancelled.
                if (subscription!=null&&!subscription.isDisposed()){
                    subscription.dispose();
                }
            }
        };

    }
}
