/*
 * Builds a request with the configured language and returns an Observable of a String-to-String
 * map from the given API, or an empty Observable when no API is passed.
 */
package com.ixvonia.glocalmesdk.business_app.appservice;

import com.ixvonia.glocalmesdk.GlocalMeClient;
import com.ixvonia.glocalmesdk.business_app.appapi.AppErrorDescApi;
import com.ixvonia.glocalmesdk.business_app.apprequest.GetI18nRequest;
import com.ixvonia.glocalmesdk.common.func.BaseBeanDataFunc;
import com.ixvonia.glocalmesdk.common.http.func.HttpResponseFunc;
import com.ixvonia.glocalmesdk.common.http.utils.RxUtil;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;

public class AppErrorDescService {
    public static Observable<HashMap<String,String>> GetI18n(AppErrorDescApi api){
        if(api ==null) return Observable.empty();
        GetI18nRequest getI18nRequest = new GetI18nRequest();
        // Converts the config's language type to hyphen form, so zh_CN becomes zh-CN; it is read
        // when GetI18n is called, not when the Observable is subscribed.
        getI18nRequest.setLang(GlocalMeClient.getInstance().getConfig().getLangType().replace("_","-"));
        // Subscription runs on the io scheduler, errors pass through HttpResponseFunc on the main
        // thread, and BaseBeanDataFunc then unwraps the result back on io.
        return RxUtil.getDeferObserver(api.GetI18n(getI18nRequest))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .onErrorResumeNext(new HttpResponseFunc())
                .observeOn(Schedulers.io())
                .map(new BaseBeanDataFunc<>());
    }


}
