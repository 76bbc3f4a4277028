/*
 * Provides one app-wide event bus built on a serialized BehaviorRelay. post pushes any object, and
 * each toObservable overload subscribes to the objects of one class. By default, subscription
 * happens on the io scheduler and delivery happens on the Android main thread. Each overload
 * returns a Disposable, which callers pass back to unregister to stop receiving events.
 */
package com.lanrotor.glocalme.util;

import android.support.annotation.NonNull;

import com.jakewharton.rxrelay2.BehaviorRelay;
import com.jakewharton.rxrelay2.Relay;

import io.reactivex.Observable;
import io.reactivex.Scheduler;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

public class RxBus {

    private Relay<Object> rxBus = null;

    private RxBus() {
        // toSerialized lets post be called from several threads at once. BehaviorRelay replays the
        // last posted object to each new subscriber, so a late subscriber of a matching type
        // receives it immediately.
        rxBus = BehaviorRelay.create().toSerialized();
    }

    private static RxBus instance;

    /**
     * The holder class is loaded only on the first getInstance call, and JVM class initialization
     * then builds the single RxBus exactly once across threads.
     */
    private static class IRxBusHolder{
        private static final RxBus INSTANCE = new RxBus();
    }

    public static final RxBus getInstance(){
        return IRxBusHolder.INSTANCE;
    }

    /**
     * 判断是否有订阅者
     */
    public boolean isObserver() {
        // Counts subscribers of any event type, not of one class.
        return rxBus.hasObservers();
    }


    public void post(Object o) {
        rxBus.accept(o);
    }

    private <T> Observable<T> register(@NonNull Class<T> clazz) {
        // ofType passes only objects that are instances of clazz, subclasses included, cast to
        // that type.
        return rxBus.ofType(clazz);
    }

    public <T> Disposable toObservable(@NonNull Class<T> type, @NonNull Consumer<T> onNext) {
        // A Consumer without an error handler means an error reaching this subscription is handed
        // to RxJava's global error handler; the bus itself never emits one.
        return toObservable(type, Schedulers.io(), AndroidSchedulers.mainThread(), onNext);
    }

    public <T> Disposable toObservable(@NonNull Class<T> type,
                                       @NonNull Consumer<T> onNext,
                                       @NonNull Consumer onError) {
        return toObservable(type, Schedulers.io(), AndroidSchedulers.mainThread(), onNext, onError);
    }

    public <T> Disposable toObservable(@NonNull Class<T> type, @NonNull Scheduler subScheduler, @NonNull Scheduler obsScheduler, @NonNull Consumer<T> onNext) {
        return register(type).subscribeOn(subScheduler).observeOn(obsScheduler).subscribe(onNext);
    }

    public <T> Disposable toObservable(@NonNull Class<T> type,
                                       @NonNull Scheduler subScheduler,
                                       @NonNull Scheduler obsScheduler,
                                       @NonNull Consumer<T> onNext,
                                       @NonNull Consumer onError) {
        return register(type).subscribeOn(subScheduler).observeOn(obsScheduler).subscribe(onNext, onError);
    }

    public <T> Disposable toObservable(@NonNull Class<T> type,
                                       @NonNull Consumer<T> onNext,
                                       @NonNull Consumer onError,
                                       @NonNull Action action) {
        return toObservable(type, Schedulers.io(), AndroidSchedulers.mainThread(), onNext, onError, action);
    }

    public <T> Disposable toObservable(@NonNull Class<T> type,
                                       @NonNull Scheduler subScheduler,
                                       @NonNull Scheduler obsScheduler,
                                       @NonNull Consumer<T> onNext,
                                       @NonNull Consumer onError,
                                       @NonNull Action action) {
        // The Action runs on completion, which a relay never signals, so it only runs if the
        // stream is ended some other way.
        return register(type).subscribeOn(subScheduler).observeOn(obsScheduler).subscribe(onNext, onError, action);
    }

    public <T> Disposable toObservable(@NonNull Class<T> type,
                                       @NonNull Consumer<T> onNext,
                                       @NonNull Consumer onError,
                                       @NonNull Action action,
                                       @NonNull Consumer onSubscribe) {
        return toObservable(type, Schedulers.io(), AndroidSchedulers.mainThread(), onNext, onError, action, onSubscribe);
    }

    public <T> Disposable toObservable(@NonNull Class<T> type,
                                       @NonNull Scheduler subScheduler,
                                       @NonNull Scheduler obsScheduler,
                                       @NonNull Consumer<T> onNext,
                                       @NonNull Consumer onError,
                                       @NonNull Action action,
                                       @NonNull Consumer onSubscribe) {
        // onSubscribe receives the upstream Disposable as the subscription is made, before any
        // event arrives.
        return register(type).subscribeOn(subScheduler).observeOn(obsScheduler).subscribe(onNext, onError, action, onSubscribe);
    }

    public void unregister(Disposable disposable) {
        // Skips null and already-disposed handles, so calling it twice for the same subscription
        // is harmless.
        if (disposable != null && !disposable.isDisposed())
            disposable.dispose();
    }

}
