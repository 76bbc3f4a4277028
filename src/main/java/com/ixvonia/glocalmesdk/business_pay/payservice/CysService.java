/*
 * Runs card payments through a hosted payment form: it fetches the currency list, obtains signed
 * form fields from the backend, renders them as a self-submitting HTML form for the union-pay
 * client, and afterwards reports the trade back to the backend. Every request carries a platform
 * app id chosen from the user's MVNO code among three regions, and those ids are fixed once when
 * the class loads. payCys stores the returned out-trade number in GlocalMeDataManger and
 * callbackCys reads it back from there, so callbackCys must run after a payCys credential has
 * arrived. Each public method returns a UCSubscriptionImpl over the chain's Disposable, or over
 * null without calling back when no api is given.
 */
package com.ixvonia.glocalmesdk.business_pay.payservice;

import android.app.Activity;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.cloudlink.pay.api.PayResult;
import com.cloudlink.pay.api.RxUnionPay;
import com.cloudlink.pay.api.union.UnionPayBean;
import com.ixvonia.glocalmesdk.GlocalMeClient;
import com.ixvonia.glocalmesdk.GlocalMeDataManger;
import com.ixvonia.glocalmesdk.business_pay.payapi.CysApi;
import com.ixvonia.glocalmesdk.business_pay.paymodel.CysCredentialVo;
import com.ixvonia.glocalmesdk.business_pay.paymodel.CysCurrencyVo;
import com.ixvonia.glocalmesdk.business_pay.paymodel.CysFormInputBean;
import com.ixvonia.glocalmesdk.business_pay.payrequest.CallBackCysRequest;
import com.ixvonia.glocalmesdk.business_pay.payrequest.GetCysCredentialRequest;
import com.ixvonia.glocalmesdk.business_pay.payrequest.GetCysCurrencyTypeRequest;
import com.ixvonia.glocalmesdk.common.callback.UCCallback;
import com.ixvonia.glocalmesdk.common.callback.UCCallbackWrapper;
import com.ixvonia.glocalmesdk.common.callback.UCSubscription;
import com.ixvonia.glocalmesdk.common.callback.UCSubscriptionImpl;
import com.ixvonia.glocalmesdk.common.func.CysBaseBeanFunc;
import com.ixvonia.glocalmesdk.common.http.model.CysBaseData;
import com.ixvonia.glocalmesdk.common.http.utils.RxUtil;
import com.ixvonia.glocalmesdk.common.util.AppVersionUtil;

import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import java.util.HashMap;
import java.util.Map;

public class CysService {
    /**
     * These MVNO codes are compared against the user's info to pick the region's app id. A code
     * matching none of the three leaves the request's platAppId unset.
     */
    private static String GLOCALMECN = "GlocalMeCN";
    private static String GLOCALMEEU = "GlocalMeEU";
    private static String GLOCALMEUS = "GlocalMeUS";
    /**
     * These are evaluated during class initialisation, so GlocalMeClient must already hold a
     * config with a Cys pay URL before CysService is first touched. Each region picks one of two
     * constants depending on whether that URL contains the checked substring, and the choice stays
     * the same afterwards even if the config changes.
     */
    private static final String PLATAPPID_CN = GlocalMeClient.getInstance().getConfig().getPayUrlCys().contains("payhost")?"<PLAT_APP_ID_CN_1>":"<PLAT_APP_ID_CN_2>";
    private static final String PLATAPPID_EU = GlocalMeClient.getInstance().getConfig().getPayUrlCys().contains("payhost")?"<PLAT_APP_ID_EU_1>":"<PLAT_APP_ID_EU_2>";
    private static final String PLATAPPID_US = GlocalMeClient.getInstance().getConfig().getPayUrlCys().contains("payhost")?"<PLAT_APP_ID_US_1>":"<PLAT_APP_ID_US_2>";

    /**
     * Fetches the currencies available for this region's app id. doOnNext stores the unwrapped
     * CysCurrencyVo in GlocalMeDataManger before the callback sees it, so later readers of the
     * data manager get the same value.
     */
    public static UCSubscription getCysCurrencyType(CysApi api, UCCallback<CysCurrencyVo> callback) {
        if (api == null) {
            return new UCSubscriptionImpl(null);
        } else {
            UCCallbackWrapper wrapper = new UCCallbackWrapper<>(callback);

            GetCysCurrencyTypeRequest data = new GetCysCurrencyTypeRequest();
            if (GlocalMeDataManger.getInstance().getUserInfo().getMvnoCode().equals(GLOCALMECN)){
                data.setPlatAppId(PLATAPPID_CN);
            }else if (GlocalMeDataManger.getInstance().getUserInfo().getMvnoCode().equals(GLOCALMEUS)){
                data.setPlatAppId(PLATAPPID_US);
            }else if (GlocalMeDataManger.getInstance().getUserInfo().getMvnoCode().equals(GLOCALMEEU)){
                data.setPlatAppId(PLATAPPID_EU);
            }
            Disposable disposable = api.getCysCurrencyTypeRequest(data)
                    .compose(RxUtil.<CysBaseData<CysCurrencyVo>>_io_main())
                    .map(new CysBaseBeanFunc<CysCurrencyVo>())
                    .doOnNext(new Consumer<CysCurrencyVo>() {
                        @Override
                        public void accept(CysCurrencyVo cysCurrencyVo) throws Exception {
                            GlocalMeDataManger.getInstance().setCysCurrencyVo(cysCurrencyVo);
                        }
                    })
                    .subscribe(wrapper.getOnNext(), wrapper.getOnError(), wrapper.getOnComplete(), wrapper.getOnSubscribe());
            return new UCSubscriptionImpl(disposable);
        }
    }


    /**
     * Reports a trade back to the backend using the out-trade number that payCys saved. If payCys
     * has not yet received a credential, whatever GlocalMeDataManger currently holds is sent
     * instead.
     */
    public static UCSubscription callbackCys(CysApi api, final UCCallback<CysBaseData> callback) {
        if (api == null) {
            return new UCSubscriptionImpl(null);
        } else {
            UCCallbackWrapper wrapper = new UCCallbackWrapper<>(callback);

            CallBackCysRequest data = new CallBackCysRequest();

            if (GlocalMeDataManger.getInstance().getUserInfo().getMvnoCode().equals(GLOCALMECN)){
                data.setPlatAppId(PLATAPPID_CN);
            }else if (GlocalMeDataManger.getInstance().getUserInfo().getMvnoCode().equals(GLOCALMEUS)){
                data.setPlatAppId(PLATAPPID_US);
            }else if (GlocalMeDataManger.getInstance().getUserInfo().getMvnoCode().equals(GLOCALMEEU)){
                data.setPlatAppId(PLATAPPID_EU);
            }
            data.setOutTradeNo(GlocalMeDataManger.getInstance().getOutTradeNo());

            Disposable disposable = api.callbackCysRequest(data)
                    .compose(RxUtil._io_main())
                    .map(new CysBaseBeanFunc<>())
                    .subscribe(wrapper.getOnNext(), wrapper.getOnError(), wrapper.getOnComplete(), wrapper.getOnSubscribe());
            return new UCSubscriptionImpl(disposable);
        }
    }

    /**
     * Requests signed form fields for the order, then opens them in the union-pay client and emits
     * its PayResult on the main thread. totle is passed unchanged as the total amount, and
     * orderDesc fills both the description and the subject.
     */
    public static UCSubscription payCys(CysApi api, final Activity activity, String orderSn, int totle, String orderDesc, String orderCurrency, UCCallback<PayResult> callback) {
        if (api == null) {
            return new UCSubscriptionImpl(null);
        } else {
            UCCallbackWrapper wrapper = new UCCallbackWrapper<>(callback);

            GetCysCredentialRequest getCredentialRequest = new GetCysCredentialRequest();
            getCredentialRequest.setOrderSn(orderSn);
            getCredentialRequest.setTotalAmount(totle);
            getCredentialRequest.setOrderDesc(orderDesc);
            getCredentialRequest.setOrderSubject(orderDesc);
            // The client description is the fixed label followed by the app version, e.g. version
            // 3.2 gives glocalme_android_v3.2.
            getCredentialRequest.setClientDesc("glocalme_android_v"+ AppVersionUtil.getCurVersion(activity));
            // The order serial number is appended to the return and cancel links as a raw query
            // value, without URL encoding.
            getCredentialRequest.setReturnUrl("https://pay.payhost.example/cybersource?redirect=cyspaysuccess&chargeOrderSN="+orderSn);
            getCredentialRequest.setCancelUrl("https://pay.payhost.example/cybersource?redirect=cyspaysuccess&chargeOrderSN="+orderSn);
            getCredentialRequest.setCurrencyCode(orderCurrency);
            if (GlocalMeDataManger.getInstance().getUserInfo().getMvnoCode().equals(GLOCALMECN)){
                getCredentialRequest.setPlatAppId(PLATAPPID_CN);
            }else if (GlocalMeDataManger.getInstance().getUserInfo().getMvnoCode().equals(GLOCALMEUS)){
                getCredentialRequest.setPlatAppId(PLATAPPID_US);
            }else if (GlocalMeDataManger.getInstance().getUserInfo().getMvnoCode().equals(GLOCALMEEU)){
                getCredentialRequest.setPlatAppId(PLATAPPID_EU);
            }
            Disposable disposable = api.getCysCredentialRequest(getCredentialRequest)
                    .compose(RxUtil.<CysBaseData<CysCredentialVo>>_io_main())
                    .map(new CysBaseBeanFunc<CysCredentialVo>())
                    .flatMap(new Function<CysCredentialVo, ObservableSource<PayResult>>() {
                        @Override
                        public ObservableSource<PayResult> apply(CysCredentialVo cysCredentialVo) throws Exception {
                            // The HTML form string goes in the URL slot of UnionPayBean, and the
                            // other two fields are left empty. The out-trade number is saved
                            // before the pay client starts, so a later callbackCys call sends it.
                            String url = getCysParamUrl(cysCredentialVo);
                            final UnionPayBean payBean = new UnionPayBean("", "", url);
                            GlocalMeDataManger.getInstance().setOutTradeNo(cysCredentialVo.getOutTradeNo());
                            return new RxUnionPay().with(activity, payBean).requestPay().observeOn(AndroidSchedulers.mainThread());
                        }
                    })
                    .subscribe(wrapper.getOnNext(), wrapper.getOnError(), wrapper.getOnComplete(), wrapper.getOnSubscribe());
            return new UCSubscriptionImpl(disposable);
        }
    }


    // Builds an auto-submitting HTML form carrying the payment fields
    private static String getCysParamUrl(CysCredentialVo cysCredentialVo) {

        // The form fields are decoded from the credential's JSON formInput. Because they are
        // collected in a HashMap, the hidden inputs come out in hash order, not in the order
        // listed here.
        Map<String, String> param = new HashMap<>();
        CysFormInputBean inputBean = JSON.parseObject(cysCredentialVo.getFormInput(), CysFormInputBean.class);

        param.put("access_key", inputBean.getAccess_key());
        param.put("amount", inputBean.getAmount());
        param.put("currency", inputBean.getCurrency());
        param.put("locale", inputBean.getLocale());
        param.put("override_backoffice_post_url", inputBean.getOverride_backoffice_post_url());
        param.put("override_custom_receipt_page", inputBean.getOverride_custom_receipt_page());
        param.put("override_custom_cancel_page", inputBean.getOverride_custom_cancel_page());
        param.put("profile_id", inputBean.getProfile_id());
        param.put("reference_number", inputBean.getReference_number());
        param.put("signature", inputBean.getSignature());
        param.put("signed_date_time", inputBean.getSigned_date_time());
        param.put("signed_field_names", inputBean.getSigned_field_names());
        param.put("transaction_type", inputBean.getTransaction_type());
        param.put("transaction_uuid", inputBean.getTransaction_uuid());
        param.put("unsigned_field_names", inputBean.getUnsigned_field_names());

        StringBuilder html = new StringBuilder();
        // The form action and every input name and value pass through htmlAttr, so quotes, angle
        // brackets and ampersands inside them are written as entities. A field missing from the
        // JSON is rendered as the text null.
        html.append("<form action=\""+htmlAttr(cysCredentialVo.getFormAction())+"\" method=\"post\" name=\"payform\" id=\"payform\">");
        for (Map.Entry<String, String> entry: param.entrySet()) {
            html.append("<input  type=\"hidden\" name=\"").append(htmlAttr(entry.getKey())).append("\" value=\"").append(htmlAttr(entry.getValue())).append("\"/>");
        }

        // The inline script submits the form as soon as the page loads, so the fields are posted
        // to the action URL with no user input.
        html.append("</form>").append("<script>document.getElementById('payform').submit()</script>");

        return html.toString();
    }

    /**
     * String.valueOf turns a null value into the text null before TextUtils.htmlEncode escapes it,
     * and a"b, for example, becomes a&quot;b.
     */
    private static String htmlAttr(String value) {
        return TextUtils.htmlEncode(String.valueOf(value));
    }
}
