/*
 * Turns the SDK's zipped query observables into callback calls. Each public query hands its
 * observable to subscribe. subscribe runs the work on the io scheduler, delivers on the main
 * thread and routes next, error and complete through a UCCallbackWrapper built around the caller's
 * UCCallback. The Disposable from subscribe is returned wrapped in a UCSubscriptionImpl.
 */
package com.lanrotor.glocalme.api;

import com.ixvonia.glocalmesdk.GlocalMeClient;
import com.ixvonia.glocalmesdk.business_app.appmodol.ZipUserBalance;
import com.ixvonia.glocalmesdk.business_app.appmodol.ZipUserOffListBean;
import com.ixvonia.glocalmesdk.common.callback.UCCallback;
import com.ixvonia.glocalmesdk.common.callback.UCCallbackWrapper;
import com.ixvonia.glocalmesdk.common.callback.UCSubscription;
import com.ixvonia.glocalmesdk.common.callback.UCSubscriptionImpl;
import com.ixvonia.glocalmesdk.common.http.utils.RxUtil;

import io.reactivex.Observable;

/**
 * Callback forms of the SDK's zipped queries; callbacks arrive on the main thread.
 */
public class LocalApi {

    public static UCSubscription queryZipUserBalance(UCCallback<ZipUserBalance> ucCallback) {
        return subscribe(GlocalMeClient.APP.queryZipUserBalance(), ucCallback);
    }

    public static UCSubscription queryUserOfferListAndUsingGoodsInfo(String iso2, String trafficFlag, String usingGoodsIso2, UCCallback<ZipUserOffListBean> ucCallback) {
        return subscribe(GlocalMeClient.APP.queryUserOfferListAndUsingGoodsInfo(iso2, trafficFlag, usingGoodsIso2), ucCallback);
    }

    public static <T> UCSubscription subscribe(Observable<T> observable, UCCallback<T> ucCallback) {
        UCCallbackWrapper ucCallbackWrapper = new UCCallbackWrapper(ucCallback);
        // compose returns a raw Observable (see RxUtil._io_main), so the raw wrapper's consumers
        // are accepted without a type check against T.
        return new UCSubscriptionImpl(observable
                .compose(RxUtil._io_main())
                .subscribe(ucCallbackWrapper.getOnNext(),
                        ucCallbackWrapper.getOnError(),
                        ucCallbackWrapper.getOnComplete()));
    }
}
