package com.ixvonia.glocalmesdk.common.http.utils;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.Callable;

public class RxUtil {

    /**
     * Subscribes on the io scheduler and delivers on the main thread.
     * The transformer is raw: chains that name a type argument different from their stream's
     * (CysService) compile as they are, and the result of compose is a raw Observable.
     */
    @SuppressWarnings("unchecked")
    public static <T> ObservableTransformer _io_main() {
        return new ObservableTransformer() {
            @Override
            public ObservableSource apply(Observable upstream) {
                // Disposing also runs on io, so tearing a request down never blocks the main
                // thread.
                return upstream.subscribeOn(Schedulers.io())
                        .unsubscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread());
            }
        };
    }

    /**
     * Hands the observable out only when it is subscribed to.
     */
    public static <T> Observable<T> getDeferObserver(final Observable<T> observable) {
        // Nothing is built when this is called; each subscriber gets the same instance, subscribed
        // anew, so a cold source repeats its work per subscription.
        return Observable.defer(new Callable<ObservableSource<? extends T>>() {
            @Override
            public ObservableSource<? extends T> call() throws Exception {
                return observable;
            }
        });
    }
}
