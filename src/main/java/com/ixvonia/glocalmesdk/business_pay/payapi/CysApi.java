package com.ixvonia.glocalmesdk.business_pay.payapi;

import com.ixvonia.glocalmesdk.business_pay.payconstants.PayServerUrls;
import com.ixvonia.glocalmesdk.business_pay.paymodel.CysCredentialVo;
import com.ixvonia.glocalmesdk.business_pay.paymodel.CysCurrencyVo;
import com.ixvonia.glocalmesdk.business_pay.payrequest.CallBackCysRequest;
import com.ixvonia.glocalmesdk.business_pay.payrequest.GetCysCredentialRequest;
import com.ixvonia.glocalmesdk.business_pay.payrequest.GetCysCurrencyTypeRequest;
import com.ixvonia.glocalmesdk.common.http.model.CysBaseData;

import io.reactivex.Observable;

import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * Cybersource支付api
 */

public interface CysApi {
    /**
     * 获取认证信息
     */
    @POST(PayServerUrls.GET_CYBERSOURCE_CREDENTIAL)
    Observable<CysCredentialVo> getCysCredentialRequest(@Body GetCysCredentialRequest bean);
    /**
     * 获取交易币种
     */
    @POST(PayServerUrls.GET_CYBERSOURCE_CREDENTIAL)
    Observable<CysCurrencyVo> getCysCurrencyTypeRequest(@Body GetCysCurrencyTypeRequest bean);
    /**
     * 支付回调，返回交易结果
     */
    @POST(PayServerUrls.GET_CYBERSOURCE_CREDENTIAL)
    Observable<CysBaseData> callbackCysRequest(@Body CallBackCysRequest bean);
}
