package com.ixvonia.glocalmesdk.business_pay.payapi;

import com.ixvonia.glocalmesdk.business_pay.payconstants.PayServerUrls;
import com.ixvonia.glocalmesdk.business_pay.paymodel.WeixinCredentialVo;
import com.ixvonia.glocalmesdk.business_pay.payrequest.GetWeixinCredentialRequest;
import com.ixvonia.glocalmesdk.common.basebean.BaseResponseData;

import io.reactivex.Observable;

import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * 微信支付api
 */

public interface WeixinApi {
    /**
     * 获取微信认证信息
     */
    @POST(PayServerUrls.GET_WEIXIN_CREDENTIAL)
    Observable<BaseResponseData<WeixinCredentialVo>> getWinxinCredential(@Body GetWeixinCredentialRequest bean);
}
