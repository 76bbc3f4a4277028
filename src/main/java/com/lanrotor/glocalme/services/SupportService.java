/*
 * Runs location lookups in the background as a started, unbound service. onCreate subscribes to
 * EventLocationItem on RxBus and builds a GetLoctionTask. onStartCommand starts a lookup when it
 * receives the location action, and every published item is stored in UserDataManager, which ends
 * the task's retries. onDestroy cancels the RxBus subscriptions.
 */
package com.lanrotor.glocalme.services;

import android.app.Activity;
import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.util.Log;

import com.ixvonia.glocalmesdk.common.callback.UCSubscription;
import com.ixvonia.glocalmesdk.common.callback.UCSubscriptionImpl;
import com.lanrotor.glocalme.event.EventLocationItem;
import com.lanrotor.glocalme.model.util.UserDataManager;
import com.lanrotor.glocalme.util.RxBus;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;

/**
 * @Description: 辅助服务
 */
public class SupportService extends Service {
    private final static String TAG = "SupportService";
    public static final String SUPPORT_REQUEST_LOCATION = "services.support.request.location";
    //请求地理定位
    private GetLoctionTask mGetLoctionTask;
    private ArrayList<UCSubscription> ucSubscriptions;

    @Override
    public IBinder onBind(Intent intent) {
        // Returns null, so the service can only be started, never bound.
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        Log.d(TAG, "onCreate");
        // Subscribes before the task exists, so no location event the task posts can be missed.
        registerRxBus();
        init();
    }

    private void init() {
        mGetLoctionTask = new GetLoctionTask(this);
    }

    private void registerRxBus() {

        addSubscription(EventLocationItem.class, new Consumer<EventLocationItem>() {
            @Override
            public void accept(EventLocationItem item) throws Exception {
                // Storing the item makes getCurrentLocationISO2 non-empty, which is what stops
                // CyclicTask from rescheduling.
                UserDataManager.getInstance().setLocationItem(item);
            }
        });

    }


    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        Log.d(TAG, "onStartCommand");
        // A null intent or an intent without an action does nothing beyond the default start
        // handling.
        if (intent == null || intent.getAction() == null) {
            return super.onStartCommand(intent, flags, startId);
        }
        String action = intent.getAction();
        Log.d(TAG, "action:" + action);
        // Only SUPPORT_REQUEST_LOCATION is handled; any other action is ignored.
        switch (action) {
            case SUPPORT_REQUEST_LOCATION:
                mGetLoctionTask.requestLocation();
                break;
        }
        return super.onStartCommand(intent, flags, startId);

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        Log.d(TAG, "onDestroy");
        // Cancels each non-null subscription so the RxBus consumer no longer fires after the
        // service is gone.
        if (ucSubscriptions != null && ucSubscriptions.size() != 0) {
            for (UCSubscription ucSubscription : ucSubscriptions) {
                if (ucSubscription != null) {
                    ucSubscription.cancel();
                }
            }
        }
    }

    public void addSubscription(UCSubscription subscription) {
        if (ucSubscriptions == null) {
            ucSubscriptions = new ArrayList<>();
        }
        ucSubscriptions.add(subscription);
    }

    /**
     * True only for a non-null activity that is not finishing.
     */
    public boolean isActive(Activity activity) {
        return activity != null && !activity.isFinishing();
    }

    /**
     * Passes the main-thread scheduler for both scheduler arguments, then tracks the subscription
     * so onDestroy cancels it.
     */
    public <T> void addSubscription(Class<T> eventType, Consumer<T> onNext) {
        addSubscription(new UCSubscriptionImpl(RxBus.getInstance().toObservable(eventType, AndroidSchedulers.mainThread(), AndroidSchedulers.mainThread(), onNext)));
    }
}
