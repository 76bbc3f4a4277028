package com.ixvonia.glocalmesdk.business_pay.payapi;

import com.ixvonia.glocalmesdk.business_pay.payconstants.PayServerUrls;
import com.ixvonia.glocalmesdk.business_pay.paymodel.UnionCredentialVo;
import com.ixvonia.glocalmesdk.business_pay.payrequest.GetUnionCredentialRequest;
import com.ixvonia.glocalmesdk.common.basebean.BaseResponseData;

import io.reactivex.Observable;

import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * 银联支付api
 */

public interface UnionApi {
    /**
     * 获取银联认证信息
     */
    @POST(PayServerUrls.GET_UNION_CREDENTIAL)
    Observable<BaseResponseData<UnionCredentialVo>> getUnionCredential(@Body GetUnionCredentialRequest bean);
}
