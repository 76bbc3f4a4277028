/*
 * Retrofit declaration of the Alipay credential call: posting a GetAlipayCredentialRequest to its
 * relative path from PayServerUrls yields an Observable of the server's BaseResponseData wrapping
 * an AlipayCredentialVo.
 */
package com.ixvonia.glocalmesdk.business_pay.payapi;

import com.ixvonia.glocalmesdk.business_pay.payconstants.PayServerUrls;
import com.ixvonia.glocalmesdk.business_pay.paymodel.AlipayCredentialVo;
import com.ixvonia.glocalmesdk.business_pay.payrequest.GetAlipayCredentialRequest;
import com.ixvonia.glocalmesdk.common.basebean.BaseResponseData;

import io.reactivex.Observable;

import retrofit2.http.Body;
import retrofit2.http.POST;

public interface AliPayApi {
    /**
     * 获取aliPay的认证信息
     */
    @POST(PayServerUrls.GET_ALIPAY_CREDENTIAL)
    Observable<BaseResponseData<AlipayCredentialVo>> getAlipayCredential(@Body GetAlipayCredentialRequest request);
}
