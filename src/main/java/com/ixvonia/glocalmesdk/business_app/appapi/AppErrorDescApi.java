/*
 * Retrofit endpoint that fetches localized description strings as a key-to-text map, posting to a
 * path relative to the base URL.
 */
package com.ixvonia.glocalmesdk.business_app.appapi;

import com.ixvonia.glocalmesdk.business_app.apprequest.GetI18nRequest;
import com.ixvonia.glocalmesdk.common.basebean.BaseResponseData;

import io.reactivex.Observable;

import java.util.HashMap;

import retrofit2.http.Body;
import retrofit2.http.POST;

public interface AppErrorDescApi {

    /**
     * 查询所有国际化描述
     */
    @POST("webmps/app/get_i18n")
    Observable<BaseResponseData<HashMap<String, String>>> GetI18n(@Body GetI18nRequest request);
}
