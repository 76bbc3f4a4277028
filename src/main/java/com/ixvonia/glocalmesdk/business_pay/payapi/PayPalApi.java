package com.ixvonia.glocalmesdk.business_pay.payapi;

import com.ixvonia.glocalmesdk.business_pay.payconstants.PayServerUrls;
import com.ixvonia.glocalmesdk.business_pay.paymodel.PaypalCredentialVo;
import com.ixvonia.glocalmesdk.business_pay.paymodel.PaypalCurrencyVo;
import com.ixvonia.glocalmesdk.business_pay.payrequest.GetPaypalCredentialRequest;
import com.ixvonia.glocalmesdk.business_pay.payrequest.GetPaypalCurrencyTypeRequest;
import com.ixvonia.glocalmesdk.common.basebean.BaseResponseData;

import io.reactivex.Observable;

import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * PayPal支付api
 */

public interface PayPalApi {
    /**
     * 获取认证信息
     */
    @POST(PayServerUrls.GET_PAYPAL_CREDENTIAL)
    Observable<BaseResponseData<PaypalCredentialVo>> getPaypalCredential(@Body GetPaypalCredentialRequest bean);
    /**
     * 获取交易币种
     */
    @POST(PayServerUrls.GET_PAYPAL_CURRENCY_TYPE)
    Observable<BaseResponseData<PaypalCurrencyVo>> getPaypalCurrencyType(@Body GetPaypalCurrencyTypeRequest bean);
}
