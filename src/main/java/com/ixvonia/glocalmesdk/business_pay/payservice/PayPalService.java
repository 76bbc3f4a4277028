/*
 * Handles PayPal payments in two steps: getPaypalCurrencyType fetches the supported currency and
 * caches it in GlocalMeDataManger, and payPaypal requests a credential for an order, turns it into
 * a form-encoded parameter string and hands it to the RxPayPal client. payPaypal reads the cached
 * currency when it initialises RxPayPal, so getPaypalCurrencyType must have completed first.
 * getPaypalCredential issues the same credential request but returns the credential to the caller
 * without starting a payment. Each method returns a UCSubscriptionImpl over the chain's
 * Disposable, or over null without calling back when no api is given.
 */
package com.ixvonia.glocalmesdk.business_pay.payservice;

import com.cloudlink.pay.api.PayResult;
import com.cloudlink.pay.api.RxPayPal;
import com.cloudlink.pay.api.paypal.PayPalBean;
import com.ixvonia.glocalmesdk.GlocalMeClient;
import com.ixvonia.glocalmesdk.GlocalMeDataManger;
import com.ixvonia.glocalmesdk.business_pay.payapi.PayPalApi;
import com.ixvonia.glocalmesdk.business_pay.paymodel.PaypalCredentialVo;
import com.ixvonia.glocalmesdk.business_pay.paymodel.PaypalCurrencyVo;
import com.ixvonia.glocalmesdk.business_pay.payrequest.GetPaypalCredentialRequest;
import com.ixvonia.glocalmesdk.business_pay.payrequest.GetPaypalCurrencyTypeRequest;
import com.ixvonia.glocalmesdk.common.callback.UCCallback;
import com.ixvonia.glocalmesdk.common.callback.UCCallbackWrapper;
import com.ixvonia.glocalmesdk.common.callback.UCSubscription;
import com.ixvonia.glocalmesdk.common.callback.UCSubscriptionImpl;
import com.ixvonia.glocalmesdk.common.func.BaseBeanDataFunc;
import com.ixvonia.glocalmesdk.common.http.utils.RxUtil;

import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

public class PayPalService {

    /**
     * The request carries no fields. doOnNext stores the unwrapped PaypalCurrencyVo in
     * GlocalMeDataManger before the callback receives it, and payPaypal later reads that value.
     */
    public static UCSubscription getPaypalCurrencyType(PayPalApi payPalApi, final UCCallback<PaypalCurrencyVo> callback) {
        if (payPalApi == null) {
            return new UCSubscriptionImpl(null);
        }

        UCCallbackWrapper wrapper = new UCCallbackWrapper<>(callback);
        GetPaypalCurrencyTypeRequest data = new GetPaypalCurrencyTypeRequest();
        Disposable disposable = payPalApi.getPaypalCurrencyType(data)
                .compose(RxUtil._io_main())
                .map(new BaseBeanDataFunc<PaypalCurrencyVo>())
                .doOnNext(new Consumer<PaypalCurrencyVo>() {
                    @Override
                    public void accept(PaypalCurrencyVo paypalCurrencyVo) throws Exception {
                        GlocalMeDataManger.getInstance().setPaypalCurrencyVo(paypalCurrencyVo);
                    }
                })
                .subscribe(wrapper.getOnNext(), wrapper.getOnError(), wrapper.getOnComplete(), wrapper.getOnSubscribe());
        return new UCSubscriptionImpl(disposable);
    }

    /**
     * Builds the same request as payPaypal from the description, serial number, currency and
     * amount, and delivers the unwrapped PaypalCredentialVo to the callback.
     */
    public static UCSubscription getPaypalCredential(PayPalApi payPalApi, String orderDesc, String currencyType, String orderSn, double amount, final UCCallback<PaypalCredentialVo> callback) {
        if (payPalApi == null) {
            return new UCSubscriptionImpl(null);
        } else {
            UCCallbackWrapper wrapper = new UCCallbackWrapper<PaypalCredentialVo>(callback);
            GetPaypalCredentialRequest getPaypalCredentialRequest = new GetPaypalCredentialRequest();
            getPaypalCredentialRequest.setOrderDesc(orderDesc);
            getPaypalCredentialRequest.setOrderSN(orderSn);
            getPaypalCredentialRequest.setCurrencyType(currencyType);
            getPaypalCredentialRequest.setAmount(amount);
            Disposable disposable = payPalApi.getPaypalCredential(getPaypalCredentialRequest)
                    .compose(RxUtil._io_main())
                    .map(new BaseBeanDataFunc<PaypalCredentialVo>())
                    .subscribe(wrapper.getOnNext(), wrapper.getOnError(), wrapper.getOnComplete(), wrapper.getOnSubscribe());
            return new UCSubscriptionImpl(disposable);
        }
    }

    /**
     * Takes the same parameters as getPaypalCredential, but uses the credential here instead of
     * returning it, so the callback receives the PayResult from the PayPal client.
     */
    public static UCSubscription payPaypal(PayPalApi payPalApi, String orderDesc, String currencyType, String orderSn, double amount, UCCallback<PayResult> callback) {
        if (payPalApi == null) {
            return new UCSubscriptionImpl(null);
        } else {
            UCCallbackWrapper wrapper = new UCCallbackWrapper<PayResult>(callback);

            GetPaypalCredentialRequest getPaypalCredentialRequest = new GetPaypalCredentialRequest();
            getPaypalCredentialRequest.setOrderDesc(orderDesc);
            getPaypalCredentialRequest.setOrderSN(orderSn);
            getPaypalCredentialRequest.setCurrencyType(currencyType);
            getPaypalCredentialRequest.setAmount(amount);
            Disposable disposable = payPalApi.getPaypalCredential(getPaypalCredentialRequest)
                    .compose(RxUtil._io_main())
                    .map(new BaseBeanDataFunc<PaypalCredentialVo>())
                    .flatMap(new Function<PaypalCredentialVo, ObservableSource<PayResult>>() {
                        @Override
                        public ObservableSource<PayResult> apply(PaypalCredentialVo result) throws Exception {
                            // RxPayPal is re-initialised on every payment with the application and
                            // the cached currency type, which must already be set. It then pays
                            // with the parameter string from getParam plus the credential's
                            // charset and environment, and the result is observed on the main
                            // thread.
                            RxPayPal.init(GlocalMeClient.getInstance().getConfig().getApplication(), GlocalMeDataManger.getInstance().getPaypalCurrencyVo().getCurrencyType());
                            String param = getParam(result);
                            PayPalBean payPalBean = new PayPalBean(param, result.charset, result.paypal_environment);
                            return RxPayPal.getInstance().withPayBean(payPalBean).requestPay().observeOn(AndroidSchedulers.mainThread());
                        }
                    })
                    .subscribe(wrapper.getOnNext(), wrapper.getOnError(), wrapper.getOnComplete(), wrapper.getOnSubscribe());
            return new UCSubscriptionImpl(disposable);
        }
    }

    /**
     * Serialises the credential into a query string. Each value is URL-encoded with the
     * credential's own charset, the return link is fixed, and lc carries a locale picked from the
     * configured language. Every encode uses the same charset, so an unsupported charset fails at
     * the very first one: the stack trace is printed and only invoice= is returned.
     */
    private static String getParam(PaypalCredentialVo result) {
        StringBuilder param = new StringBuilder();
        String charset = result.charset;
        String lang = "en_US";

        // Only the language prefix is checked: fr-CA gives fr_FR, es gives es_ES, ar-SA gives
        // ar_EG, and anything else, e.g. de, keeps en_US.
        String language = GlocalMeClient.getInstance().getConfig().getLangType();
        if (language.startsWith("fr")) {
            lang = "fr_FR";
        } else if (language.startsWith("es")) {
            lang = "es_ES";
        } else if (language.startsWith("ar")) {
            lang = "ar_EG";
        } else {
            lang = "en_US";
        }

        try {
            // amount is a double passed through String.valueOf, so an amount of ten is sent as
            // 10.0. lc is appended without encoding, and its four possible values contain no
            // reserved characters.
            param.append("invoice=").append(URLEncoder.encode(result.invoice, charset))
                    .append("&").append("notify_url=").append(URLEncoder.encode(result.notify_url, charset))
                    .append("&").append("charset=").append(URLEncoder.encode(result.charset, charset))
                    .append("&").append("add=").append(URLEncoder.encode(result.add, charset))
                    .append("&").append("business=").append(URLEncoder.encode(result.business, charset))
                    .append("&").append("upload=").append(URLEncoder.encode(result.upload, charset))
                    .append("&").append("return=").append(URLEncoder.encode("http://paypalpaysuccess.returnpage.example", charset))
                    .append("&").append("amount=").append(URLEncoder.encode(String.valueOf(result.amount), charset))
                    .append("&").append("cmd=").append(URLEncoder.encode(result.cmd, charset))
                    .append("&").append("item_name=").append(URLEncoder.encode(result.item_name, charset))
                    .append("&").append("currency_code=").append(URLEncoder.encode(result.currency_code, charset))
                    .append("&").append("custom=").append(URLEncoder.encode(result.custom, charset))
                    .append("&").append("lc=").append(lang);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return param.toString();
    }
}
