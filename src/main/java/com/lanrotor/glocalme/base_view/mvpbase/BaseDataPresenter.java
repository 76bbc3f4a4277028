package com.lanrotor.glocalme.base_view.mvpbase;

import android.app.Activity;

import com.ixvonia.glocalmesdk.common.callback.UCSubscription;
import com.ixvonia.glocalmesdk.common.callback.UCSubscriptionImpl;
import com.lanrotor.glocalme.util.RxBus;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/**
 * Base of every presenter. It holds its view weakly (the view is the screen activity) and
 * collects the requests and RxBus subscriptions it starts, so onDestroy can cancel them all.
 */
public abstract class BaseDataPresenter {

    /**
     * Held weakly so a presenter that outlives its screen does not keep the activity alive. Once
     * the activity is collected, getActivity returns null.
     */
    private final WeakReference<BaseView> mViewRef;
    /**
     * A plain ArrayList, so addSubscription and onDestroy must run on the same thread.
     */
    private final List<UCSubscription> mSubscriptions = new ArrayList<>();

    public BaseDataPresenter(BaseView view) {
        mViewRef = new WeakReference<>(view);
    }

    public abstract void start();

    /**
     * Cancels every subscription added so far. Subclasses overriding this call super.
     */
    public void onDestroy() {
        for (UCSubscription subscription : mSubscriptions) {
            if (subscription != null) {
                subscription.cancel();
            }
        }
        // Clearing means a second onDestroy cancels nothing twice. Subscriptions added later are
        // kept until the next onDestroy.
        mSubscriptions.clear();
    }

    /**
     * The view as an Activity, or null once the view is gone or when it is not an Activity.
     */
    protected Activity getActivity() {
        BaseView view = mViewRef.get();
        if (view instanceof Activity) {
            return (Activity) view;
        }
        return null;
    }

    /**
     * A finishing activity counts as inactive, so a result arriving while the screen closes can be
     * dropped.
     */
    protected boolean isActive(Activity activity) {
        return activity != null && !activity.isFinishing();
    }

    /**
     * A null subscription is kept and skipped in onDestroy.
     */
    protected void addSubscription(UCSubscription subscription) {
        mSubscriptions.add(subscription);
    }

    /**
     * Listens for RxBus events of the given type on the main thread until onDestroy.
     */
    protected <T> void addSubscription(Class<T> eventType, Consumer<T> onNext) {
        // Both scheduler arguments are the main thread, so onNext always runs on the UI thread.
        addSubscription(new UCSubscriptionImpl(RxBus.getInstance().toObservable(eventType, AndroidSchedulers.mainThread(), AndroidSchedulers.mainThread(), onNext)));
    }
}
