/*
 * Sends requests to a connected device through DeviceManager and delivers each typed reply to a
 * UCCallback supplied by the caller. Every public method follows one pattern: wrap the callback in
 * a UCCallbackWrapper, pass a request object to sendMsg, cast the untyped Object reply to the
 * expected response class, subscribe on the RxJava io scheduler, deliver on the Android main
 * thread, and return a UCSubscriptionImpl around the resulting Disposable so the caller can
 * cancel. Most methods make one request. The network query repeats on a timer, and the
 * three-argument login chains info, auth, optional logout and login requests into one stream.
 */
package com.ixvonia.glocalmesdk.business_device.deviceservice;

import android.text.TextUtils;

import com.ixvonia.glocalmesdk.common.callback.UCCallback;
import com.ixvonia.glocalmesdk.common.callback.UCCallbackWrapper;
import com.ixvonia.glocalmesdk.common.callback.UCSubscription;
import com.ixvonia.glocalmesdk.common.callback.UCSubscriptionImpl;
import com.ixvonia.glocalmesdk.common.mina.DeviceManager;
import com.ixvonia.glocalmesdk.common.mina.msg.FotaDiagNetworkReq;
import com.ixvonia.glocalmesdk.common.mina.msg.FotaDiagNetworkRsp;
import com.ixvonia.glocalmesdk.common.mina.msg.G2AddBlackListReq;
import com.ixvonia.glocalmesdk.common.mina.msg.G2AddBlackListRsp;
import com.ixvonia.glocalmesdk.common.mina.msg.G2AuthReq;
import com.ixvonia.glocalmesdk.common.mina.msg.G2AuthRsp;
import com.ixvonia.glocalmesdk.common.mina.msg.G2BlackDeviceReq;
import com.ixvonia.glocalmesdk.common.mina.msg.G2BlackDeviceRsp;
import com.ixvonia.glocalmesdk.common.mina.msg.G2ConnectedDeviceInfoReq;
import com.ixvonia.glocalmesdk.common.mina.msg.G2ConnectedDeviceInfoRsp;
import com.ixvonia.glocalmesdk.common.mina.msg.G2DeviceInfoReq;
import com.ixvonia.glocalmesdk.common.mina.msg.G2DeviceInfoRsp;
import com.ixvonia.glocalmesdk.common.mina.msg.G2DeviceWifiInfoReq;
import com.ixvonia.glocalmesdk.common.mina.msg.G2DeviceWifiInfoRsp;
import com.ixvonia.glocalmesdk.common.mina.msg.G2LoginReq;
import com.ixvonia.glocalmesdk.common.mina.msg.G2LoginRsp;
import com.ixvonia.glocalmesdk.common.mina.msg.G2LogoutReq;
import com.ixvonia.glocalmesdk.common.mina.msg.G2LogoutRsp;
import com.ixvonia.glocalmesdk.common.mina.msg.G2RemoveBlackListReq;
import com.ixvonia.glocalmesdk.common.mina.msg.G2RemoveBlackListRsp;
import com.ixvonia.glocalmesdk.common.mina.msg.G2ResetFactorReq;
import com.ixvonia.glocalmesdk.common.mina.msg.G2ResetFactorRsp;
import com.ixvonia.glocalmesdk.common.mina.msg.G2RestartDeviceReq;
import com.ixvonia.glocalmesdk.common.mina.msg.G2RestartDeviceRsp;
import com.ixvonia.glocalmesdk.common.mina.msg.G2ShutdownDeviceReq;
import com.ixvonia.glocalmesdk.common.mina.msg.G2ShutdownDeviceRsp;
import com.ixvonia.glocalmesdk.common.mina.msg.G2SimCardSetReq;
import com.ixvonia.glocalmesdk.common.mina.msg.G2SimCardSetRsp;
import com.ixvonia.glocalmesdk.common.mina.msg.G2SimCardStateReq;
import com.ixvonia.glocalmesdk.common.mina.msg.G2SimCardStateRsp;
import com.ixvonia.glocalmesdk.common.mina.msg.G2SupportFerturesReq;
import com.ixvonia.glocalmesdk.common.mina.msg.G2SupportFerturesRsp;
import com.ixvonia.glocalmesdk.common.mina.msg.G2TrafficProtectSetReq;
import com.ixvonia.glocalmesdk.common.mina.msg.G2TrafficProtectSetRsp;
import com.ixvonia.glocalmesdk.common.mina.msg.G2TrafficProtectStateReq;
import com.ixvonia.glocalmesdk.common.mina.msg.G2TrafficProtectStateRsp;
import com.ixvonia.glocalmesdk.common.mina.msg.G2WifiSetReq;
import com.ixvonia.glocalmesdk.common.mina.msg.G2WifiSetRsp;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

/**
 * Holds only static entry points and no fields, so each call builds and subscribes its own stream.
 * Calls share nothing except the object returned by DeviceManager.get().
 */
public class DeviceService {


    /**
     * Polls the network diagnostic every 10 seconds until the returned subscription is disposed.
     * The interval source never completes on its own, so the complete consumer is not reached by
     * the timer and the caller must dispose the subscription to stop polling.
     */
    public static UCSubscription queryDeviceNetWorkSingle(UCCallback<FotaDiagNetworkRsp> UCCallback){
        // The wrapper supplies the four consumers (next, error, complete, subscribe) that are
        // handed to subscribe below. A fresh wrapper is created on every call, so separate
        // subscriptions never share consumers.
        UCCallbackWrapper<FotaDiagNetworkRsp> UCCallbackWrapper = new UCCallbackWrapper<>(UCCallback);

        // interval emits its first tick only after the first 10-second delay, so requests go out
        // at about 10 s, 20 s, 30 s and so on, never at subscription time. By default interval
        // times itself on RxJava's computation scheduler, so subscribeOn(io) below does not move
        // the timer. flatMap subscribes to each reply stream as soon as its tick arrives, so a
        // slow reply does not hold back the next request, and replies reach the callback in
        // whatever order they arrive.
        Disposable disposable =
                Observable.interval(10, TimeUnit.SECONDS)
                        .flatMap(new Function<Long, ObservableSource<Object>>() {
                            @Override
                            public ObservableSource<Object> apply(Long aLong) throws Exception {
                                // A new request object is built on each tick rather than reused
                                // across ticks.
                                return DeviceManager.get().sendMsg(new FotaDiagNetworkReq());
                            }
                        })
                        .map(new Function<Object, FotaDiagNetworkRsp>() {
                            @Override
                            public FotaDiagNetworkRsp apply(Object o) throws Exception {
                                // This cast is the only step that turns the untyped reply into the
                                // callback's type. If sendMsg emits an object of another class,
                                // RxJava routes the ClassCastException thrown inside map to the
                                // error consumer instead of the next consumer. Every method in
                                // this class relies on the same mechanism.
                                return (FotaDiagNetworkRsp) o;
                            }
                        })
                        .subscribeOn(Schedulers.io())
                        .unsubscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(UCCallbackWrapper.getOnNext(),
                                UCCallbackWrapper.getOnError(),
                                UCCallbackWrapper.getOnComplete(),
                                UCCallbackWrapper.getOnSubscribe());
        // Disposing this subscription cancels the interval chain, which stops further ticks and
        // with them any further requests.
        return new UCSubscriptionImpl(disposable);

    }

    /**
     * Makes a single device-information request. The same request type supplies the IMEI and the
     * default-account flag that the three-argument login reads.
     */
    public static UCSubscription deviceInfo(UCCallback<G2DeviceInfoRsp> UCCallback) {
        UCCallbackWrapper<G2DeviceInfoRsp> UCCallbackWrapper = new UCCallbackWrapper<>(UCCallback);
        // subscribeOn(io) starts the subscription to sendMsg on an io thread, and
        // unsubscribeOn(io) moves disposal work there as well. observeOn(mainThread) makes all
        // four consumers run on the Android main thread. The same three scheduler calls appear in
        // every method, so callbacks in this class always run on the main thread.
        Disposable disposable = DeviceManager.get().sendMsg(new G2DeviceInfoReq())
                .map(new Function<Object, G2DeviceInfoRsp>() {
                    @Override
                    public G2DeviceInfoRsp apply(Object o) throws Exception {
                        return (G2DeviceInfoRsp) o;
                    }
                }).subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(UCCallbackWrapper.getOnNext(),
                        UCCallbackWrapper.getOnError(),
                        UCCallbackWrapper.getOnComplete(),
                        UCCallbackWrapper.getOnSubscribe());
        // The caller keeps this handle to cancel. After disposal RxJava delivers nothing further
        // to the consumers, so a reply that arrives later is dropped.
        return new UCSubscriptionImpl(disposable);

    }

    /**
     * Sends an auth request carrying the given IMEI string unchanged. The G2AuthRsp it returns
     * holds the status and token that the login and logout requests take.
     */
    public static UCSubscription deviceAuth(String deviceIMEI,UCCallback<G2AuthRsp> UCCallback) {
        UCCallbackWrapper<G2AuthRsp> UCCallbackWrapper = new UCCallbackWrapper<>(UCCallback);
        Disposable disposable =
                DeviceManager.get().sendMsg(new G2AuthReq(deviceIMEI))
                .map(new Function<Object, G2AuthRsp>() {
                    @Override
                    public G2AuthRsp apply(Object o) throws Exception {
                        return (G2AuthRsp) o;
                    }
                })
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(UCCallbackWrapper.getOnNext(),
                        UCCallbackWrapper.getOnError(),
                        UCCallbackWrapper.getOnComplete(),
                        UCCallbackWrapper.getOnSubscribe());
        return new UCSubscriptionImpl(disposable);

    }

    /**
     * Logs in with a token the caller already holds, for example from deviceAuth. It skips the
     * info and auth steps that the three-argument overload performs, and only the single
     * G2LoginRsp reaches the callback.
     */
    public static UCSubscription deviceLogin(String account,String password,String loginId,
                                             String token,UCCallback<G2LoginRsp> UCCallback) {
        UCCallbackWrapper<G2LoginRsp> UCCallbackWrapper = new UCCallbackWrapper<>(UCCallback);
        G2LoginReq g2LoginReq;
        // An account containing "@" is sent unchanged; any other account gets loginId prepended by
        // plain string concatenation. For example, account "abc" with loginId "x" becomes "xabc",
        // while "a@b" stays "a@b". account must be non-null because contains is called on it. The
        // three-argument overload repeats the same rule, so changing one copy without the others
        // would make the two logins send different account strings.
        if (account.contains("@")) {
            g2LoginReq = new G2LoginReq(account, password, loginId, token);
        } else {
            g2LoginReq = new G2LoginReq(loginId + account, password, loginId, token);
        }
        Disposable disposable =
                DeviceManager.get().sendMsg(g2LoginReq)
                        .map(new Function<Object, G2LoginRsp>() {
                            @Override
                            public G2LoginRsp apply(Object o) throws Exception {
                                return (G2LoginRsp) o;
                            }
                        })
                        .subscribeOn(Schedulers.io())
                        .unsubscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(UCCallbackWrapper.getOnNext(),
                                UCCallbackWrapper.getOnError(),
                                UCCallbackWrapper.getOnComplete(),
                                UCCallbackWrapper.getOnSubscribe());
        return new UCSubscriptionImpl(disposable);
    }

    /**
     * login before should logout
     */
    public static UCSubscription deviceLogout(String token,UCCallback<G2LogoutRsp> UCCallback) {
        // Sends a logout that carries only the token. The three-argument login builds the same
        // request internally when the device reports that it is not using the default account.
        UCCallbackWrapper<G2LogoutRsp> UCCallbackWrapper = new UCCallbackWrapper<>(UCCallback);
        Disposable disposable =
                DeviceManager.get().sendMsg(new G2LogoutReq(token))
                        .map(new Function<Object, G2LogoutRsp>() {
                            @Override
                            public G2LogoutRsp apply(Object o) throws Exception {
                                return (G2LogoutRsp) o;
                            }
                        })
                        .subscribeOn(Schedulers.io())
                        .unsubscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(UCCallbackWrapper.getOnNext(),
                                UCCallbackWrapper.getOnError(),
                                UCCallbackWrapper.getOnComplete(),
                                UCCallbackWrapper.getOnSubscribe());
        // As with every method here, the handle covers only this one request.
        return new UCSubscriptionImpl(disposable);
    }

    /**
     * Runs the full login without a caller token. It reads device info, authenticates with the
     * device's own IMEI, reads device info again, and then either logs in directly or logs out
     * first and then logs in, depending on the default-account flag. Every step runs inside one
     * stream, so disposing the returned subscription at any point stops the remaining requests.
     * The callback receives only the final G2LoginRsp, never the intermediate info, auth or logout
     * replies.
     */
    public static UCSubscription deviceLogin(String account,String password,String loginId,
                                             UCCallback<G2LoginRsp> UCCallback){
        UCCallbackWrapper<G2LoginRsp> UCCallbackWrapper = new UCCallbackWrapper<>(UCCallback);
        // This first info request exists only to obtain the IMEI for the auth request that
        // follows.
        Disposable disposable =
                DeviceManager.get().sendMsg(new G2DeviceInfoReq())
                        .map(new Function<Object, G2DeviceInfoRsp>() {
                            @Override
                            public G2DeviceInfoRsp apply(Object o) throws Exception {
                                return (G2DeviceInfoRsp) o;
                            }
                        })
                        .flatMap(new Function<G2DeviceInfoRsp, ObservableSource<G2AuthRsp>>() {
                            @Override
                            public ObservableSource<G2AuthRsp> apply(G2DeviceInfoRsp g2DeviceInfoRsp) throws Exception {
                                // The IMEI reported by the device is passed to the auth request
                                // without any check.
                                String deviceIMEI = g2DeviceInfoRsp.getDeviceIMEI();
                                G2AuthReq authReq = new G2AuthReq(deviceIMEI);
                                return DeviceManager.get().sendMsg(authReq)
                                        .map(new Function<Object, G2AuthRsp>() {
                                            @Override
                                            public G2AuthRsp apply(Object o) throws Exception {
                                                return (G2AuthRsp) o;
                                            }
                                        });
                            }
                        })
                        .flatMap(new Function<G2AuthRsp, ObservableSource<G2LoginRsp>>() {
                            @Override
                            public ObservableSource<G2LoginRsp> apply(G2AuthRsp g2AuthRsp) throws Exception {
                                // The chain continues only when the auth status equals
                                // STATUS_SUCCESS and the token is neither null nor empty;
                                // TextUtils.isEmpty treats both cases as empty. The token from
                                // this reply is the one later sent with the logout and login
                                // requests.
                                int status = g2AuthRsp.getStatus();
                                String token = g2AuthRsp.getToken();
                                if (status == G2AuthRsp.STATUS_SUCCESS && !TextUtils.isEmpty(token)) {
                                    // Device information is fetched a second time, after
                                    // authentication, and its default-account flag decides the
                                    // branch below. The reply fetched before authentication is not
                                    // reused for this decision.
                                    return DeviceManager.get().sendMsg(new G2DeviceInfoReq())
                                            .map(new Function<Object, G2DeviceInfoRsp>() {
                                                @Override
                                                public G2DeviceInfoRsp apply(Object o) throws Exception {
                                                    return (G2DeviceInfoRsp) o;
                                                }
                                            })
                                            .flatMap(new Function<G2DeviceInfoRsp, ObservableSource<G2LoginRsp>>() {
                                                @Override
                                                public ObservableSource<G2LoginRsp> apply
                                                        (G2DeviceInfoRsp g2DeviceInfoRsp)
                                                        throws Exception {
                                                    // When the flag is true, the login is sent at once.
                                                    // When it is false, the token is first used to log
                                                    // out, and the login follows only after the logout
                                                    // is accepted.
                                                    boolean defaultAccount = g2DeviceInfoRsp.isDefaultAccount();
                                                    // The initial value is overwritten in both branches.
                                                    // The result follows the same "@" rule as the
                                                    // four-argument overload, so "abc" with loginId "x"
                                                    // becomes "xabc".
                                                    String g2Account = account;
                                                    if (account.contains("@")) {
                                                        g2Account = account;
                                                    } else {
                                                        g2Account = loginId + account;
                                                    }
                                                    if (defaultAccount) {
                                                        // A direct login with the token from the auth step;
                                                        // its G2LoginRsp becomes the item delivered to the
                                                        // callback.
                                                        return DeviceManager.get()
                                                                .sendMsg(new G2LoginReq
                                                                        (g2Account, password, loginId, token))
                                                                .map(new Function<Object, G2LoginRsp>() {
                                                                    @Override
                                                                    public G2LoginRsp apply(Object o) throws Exception {
                                                                        return (G2LoginRsp) o;
                                                                    }
                                                                });
                                                    }


                                                /*not default account*/
                                                    return DeviceManager.get().sendMsg(
                                                            new G2LogoutReq(token))
                                                            .map(new Function<Object, G2LogoutRsp>() {
                                                                @Override
                                                                public G2LogoutRsp apply(Object o) throws Exception {
                                                                    return (G2LogoutRsp) o;
                                                                }
                                                            })
                                                            .flatMap(new Function<G2LogoutRsp,
                                                                    ObservableSource<G2LoginRsp>>() {
                                                                @Override
                                                                public ObservableSource<G2LoginRsp>
                                                                apply(G2LogoutRsp g2LogoutRsp)
                                                                        throws Exception {
                                                                    // Only a logout status equal to STATUS_ACCEPTED
                                                                    // leads on to the login request. This local status
                                                                    // shadows the auth status in the enclosing function,
                                                                    // so the two checks never mix.
                                                                    int status = g2LogoutRsp.getStatus();
                                                                    if (status == G2LogoutRsp.STATUS_ACCEPTED) {
                                                                        // The account string is derived a third time from
                                                                        // the captured method arguments account and loginId.
                                                                        // The anonymous classes can capture them only
                                                                        // because they are effectively final, so reassigning
                                                                        // either parameter inside the method would stop this
                                                                        // code from compiling.
                                                                        String g2Account = account;
                                                                        if (account.contains("@")) {
                                                                            g2Account = account;
                                                                        } else {
                                                                            g2Account = loginId + account;
                                                                        }
                                                                        // Logs in after the accepted logout, using the same
                                                                        // token returned by the auth step rather than
                                                                        // anything from the logout reply.
                                                                        return DeviceManager.get().sendMsg(new G2LoginReq
                                                                                (g2Account, password, loginId, token))
                                                                                .map(new Function<Object, G2LoginRsp>() {
                                                                                    @Override
                                                                                    public G2LoginRsp apply(Object o) throws Exception {
                                                                                        return (G2LoginRsp) o;
                                                                                    }
                                                                                });
                                                                    }
                                                                    return null;
                                                                }
                                                            });

                                                }
                                            });

                                }
                                return null;
                            }
                        })
                        .subscribeOn(Schedulers.io())
                        .unsubscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(UCCallbackWrapper.getOnNext(), UCCallbackWrapper.getOnError(),
                                UCCallbackWrapper.getOnComplete(), UCCallbackWrapper.getOnSubscribe());
        // The returned subscription covers the entire chain, including requests that have not been
        // sent yet.
        return new UCSubscriptionImpl(disposable);
    }



    /**
     * Reads the device's Wi-Fi information with a single request and no arguments.
     */
    public static UCSubscription deviceWifiInfo(UCCallback<G2DeviceWifiInfoRsp> UCCallback) {
        UCCallbackWrapper<G2DeviceWifiInfoRsp> UCCallbackWrapper = new UCCallbackWrapper<>(UCCallback);
        Disposable disposable =
                DeviceManager.get().sendMsg(new G2DeviceWifiInfoReq())
                        .map(new Function<Object, G2DeviceWifiInfoRsp>() {
                            @Override
                            public G2DeviceWifiInfoRsp apply(Object o) throws Exception {
                                return (G2DeviceWifiInfoRsp) o;
                            }
                        }).subscribeOn(Schedulers.io())
                        .unsubscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(UCCallbackWrapper.getOnNext(),
                                UCCallbackWrapper.getOnError(),
                                UCCallbackWrapper.getOnComplete(),
                                UCCallbackWrapper.getOnSubscribe());
        return new UCSubscriptionImpl(disposable);
    }

    /**
     * Sends the new SSID and password together in one G2WifiSetReq, passing both strings through
     * without validation; the reply arrives as a G2WifiSetRsp.
     */
    public static UCSubscription deviceResetSsid(String ssid,String password,UCCallback<G2WifiSetRsp> UCCallback) {
        UCCallbackWrapper<G2WifiSetRsp> UCCallbackWrapper = new UCCallbackWrapper<>(UCCallback);
        Disposable disposable =
                DeviceManager.get().sendMsg(new G2WifiSetReq(ssid,password))
                        .map(new Function<Object, G2WifiSetRsp>() {
                            @Override
                            public G2WifiSetRsp apply(Object o) throws Exception {
                                return (G2WifiSetRsp) o;
                            }
                        }).subscribeOn(Schedulers.io())
                        .unsubscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(UCCallbackWrapper.getOnNext(),
                                UCCallbackWrapper.getOnError(),
                                UCCallbackWrapper.getOnComplete(),
                                UCCallbackWrapper.getOnSubscribe());
        return new UCSubscriptionImpl(disposable);
    }


    /**
     * Asks the device for information about its connected clients with a single request; the
     * reply's contents are defined by G2ConnectedDeviceInfoRsp.
     */
    public static UCSubscription connectedDeviceInfo(UCCallback<G2ConnectedDeviceInfoRsp> UCCallback) {
        UCCallbackWrapper<G2ConnectedDeviceInfoRsp> UCCallbackWrapper = new UCCallbackWrapper<>(UCCallback);
        Disposable disposable =
                DeviceManager.get().sendMsg(new G2ConnectedDeviceInfoReq())
                        .map(new Function<Object, G2ConnectedDeviceInfoRsp>() {
                            @Override
                            public G2ConnectedDeviceInfoRsp apply(Object o) throws Exception {
                                return (G2ConnectedDeviceInfoRsp) o;
                            }
                        }).subscribeOn(Schedulers.io())
                        .unsubscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(UCCallbackWrapper.getOnNext(),
                                UCCallbackWrapper.getOnError(),
                                UCCallbackWrapper.getOnComplete(),
                                UCCallbackWrapper.getOnSubscribe());
        return new UCSubscriptionImpl(disposable);
    }

    /**
     * Reads the device's black-list entries. addBlackList and removeBlackList change that list one
     * MAC string at a time.
     */
    public static UCSubscription blackDeviceInfo(UCCallback<G2BlackDeviceRsp> UCCallback) {
        UCCallbackWrapper<G2BlackDeviceRsp> UCCallbackWrapper = new UCCallbackWrapper<>(UCCallback);
        Disposable disposable =
                DeviceManager.get().sendMsg(new G2BlackDeviceReq())
                        .map(new Function<Object, G2BlackDeviceRsp>() {
                            @Override
                            public G2BlackDeviceRsp apply(Object o) throws Exception {
                                return (G2BlackDeviceRsp) o;
                            }
                        }).subscribeOn(Schedulers.io())
                        .unsubscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(UCCallbackWrapper.getOnNext(),
                                UCCallbackWrapper.getOnError(),
                                UCCallbackWrapper.getOnComplete(),
                                UCCallbackWrapper.getOnSubscribe());
        return new UCSubscriptionImpl(disposable);
    }

    /**
     * Passes the state integer unchanged to G2TrafficProtectSetReq. No range check is made here,
     * so any value accepted by the request class is sent. trafficProtectState reads the setting
     * back.
     */
    public static UCSubscription trafficProtectSet(int state, UCCallback<G2TrafficProtectSetRsp> UCCallback) {
        UCCallbackWrapper<G2TrafficProtectSetRsp> UCCallbackWrapper = new UCCallbackWrapper<>(UCCallback);
        Disposable disposable =
                DeviceManager.get().sendMsg(new G2TrafficProtectSetReq(state))
                        .map(new Function<Object, G2TrafficProtectSetRsp>() {
                            @Override
                            public G2TrafficProtectSetRsp apply(Object o) throws Exception {
                                return (G2TrafficProtectSetRsp) o;
                            }
                        })
                        .subscribeOn(Schedulers.io())
                        .unsubscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(UCCallbackWrapper.getOnNext(),
                                UCCallbackWrapper.getOnError(),
                                UCCallbackWrapper.getOnComplete(),
                                UCCallbackWrapper.getOnSubscribe());
        return new UCSubscriptionImpl(disposable);
    }

    /**
     * The three integers are passed to G2SimCardSetReq in this order: network, roamingProtect,
     * autoSwitchNetwork. No range check is made here, and swapping arguments at a call site would
     * not be caught. simcardState reads the values back.
     */
    public static UCSubscription simcardSet(int network,
                                            int roamingProtect,
                                            int autoSwitchNetwork,UCCallback<G2SimCardSetRsp> UCCallback) {
        UCCallbackWrapper<G2SimCardSetRsp> UCCallbackWrapper = new UCCallbackWrapper<>(UCCallback);
        Disposable disposable =
                DeviceManager.get().sendMsg(new G2SimCardSetReq(network,roamingProtect,autoSwitchNetwork))
                        .map(new Function<Object, G2SimCardSetRsp>() {
                            @Override
                            public G2SimCardSetRsp apply(Object o) throws Exception {
                                return (G2SimCardSetRsp) o;
                            }
                        })
                        .subscribeOn(Schedulers.io())
                        .unsubscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(UCCallbackWrapper.getOnNext(),
                                UCCallbackWrapper.getOnError(),
                                UCCallbackWrapper.getOnComplete(),
                                UCCallbackWrapper.getOnSubscribe());
        return new UCSubscriptionImpl(disposable);
    }
    /**
     * Sends the reset request as soon as it is called. No confirmation step or precondition is
     * checked in this method.
     */
    public static UCSubscription resetFactor(UCCallback<G2ResetFactorRsp> UCCallback) {
        UCCallbackWrapper<G2ResetFactorRsp> UCCallbackWrapper = new UCCallbackWrapper<>(UCCallback);
        Disposable disposable =
                DeviceManager.get().sendMsg(new G2ResetFactorReq())
                        .map(new Function<Object, G2ResetFactorRsp>() {
                            @Override
                            public G2ResetFactorRsp apply(Object o) throws Exception {
                                return (G2ResetFactorRsp) o;
                            }
                        }).subscribeOn(Schedulers.io())
                        .unsubscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(UCCallbackWrapper.getOnNext(),
                                UCCallbackWrapper.getOnError(),
                                UCCallbackWrapper.getOnComplete(),
                                UCCallbackWrapper.getOnSubscribe());
        return new UCSubscriptionImpl(disposable);
    }

    /**
     * Sends the MAC string unchanged in a G2AddBlackListReq; its format is not checked here.
     */
    public static UCSubscription addBlackList(String deviceMac,UCCallback<G2AddBlackListRsp> UCCallback) {
        UCCallbackWrapper<G2AddBlackListRsp> UCCallbackWrapper = new UCCallbackWrapper<>(UCCallback);
        Disposable disposable =
                DeviceManager.get().sendMsg(new G2AddBlackListReq(deviceMac))
                        .map(new Function<Object, G2AddBlackListRsp>() {
                            @Override
                            public G2AddBlackListRsp apply(Object o) throws Exception {
                                return (G2AddBlackListRsp) o;
                            }
                        }).subscribeOn(Schedulers.io())
                        .unsubscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(UCCallbackWrapper.getOnNext(),
                                UCCallbackWrapper.getOnError(),
                                UCCallbackWrapper.getOnComplete(),
                                UCCallbackWrapper.getOnSubscribe());
        return new UCSubscriptionImpl(disposable);
    }

    /**
     * Mirror of addBlackList. It sends the MAC string unchanged in a G2RemoveBlackListReq.
     */
    public static UCSubscription removeBlackList(String deviceMac, UCCallback<G2RemoveBlackListRsp> UCCallback) {
        UCCallbackWrapper<G2RemoveBlackListRsp> UCCallbackWrapper = new UCCallbackWrapper<>(UCCallback);
        Disposable disposable =
                DeviceManager.get().sendMsg(new G2RemoveBlackListReq(deviceMac))
                        .map(new Function<Object, G2RemoveBlackListRsp>() {
                            @Override
                            public G2RemoveBlackListRsp apply(Object o) throws Exception {
                                return (G2RemoveBlackListRsp) o;
                            }
                        }).subscribeOn(Schedulers.io())
                        .unsubscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(UCCallbackWrapper.getOnNext(),
                                UCCallbackWrapper.getOnError(),
                                UCCallbackWrapper.getOnComplete(),
                                UCCallbackWrapper.getOnSubscribe());
        return new UCSubscriptionImpl(disposable);
    }

    /**
     * Reads the current traffic-protect state that trafficProtectSet writes.
     */
    public static UCSubscription trafficProtectState(UCCallback<G2TrafficProtectStateRsp> UCCallback) {
        UCCallbackWrapper<G2TrafficProtectStateRsp> UCCallbackWrapper = new UCCallbackWrapper<>(UCCallback);
        Disposable disposable =
                DeviceManager.get().sendMsg(new G2TrafficProtectStateReq())
                        .map(new Function<Object, G2TrafficProtectStateRsp>() {
                            @Override
                            public G2TrafficProtectStateRsp apply(Object o) throws Exception {
                                return (G2TrafficProtectStateRsp) o;
                            }
                        }).subscribeOn(Schedulers.io())
                        .unsubscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(UCCallbackWrapper.getOnNext(),
                                UCCallbackWrapper.getOnError(),
                                UCCallbackWrapper.getOnComplete(),
                                UCCallbackWrapper.getOnSubscribe());
        return new UCSubscriptionImpl(disposable);
    }


    /**
     * Reads the SIM settings that simcardSet writes, in a single request with no arguments.
     */
    public static UCSubscription simcardState(UCCallback<G2SimCardStateRsp> UCCallback) {
        UCCallbackWrapper<G2SimCardStateRsp> UCCallbackWrapper = new UCCallbackWrapper<>(UCCallback);
        Disposable disposable =
                DeviceManager.get().sendMsg(new G2SimCardStateReq())
                        .map(new Function<Object, G2SimCardStateRsp>() {
                            @Override
                            public G2SimCardStateRsp apply(Object o) throws Exception {
                                return (G2SimCardStateRsp) o;
                            }
                        }).subscribeOn(Schedulers.io())
                        .unsubscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(UCCallbackWrapper.getOnNext(),
                                UCCallbackWrapper.getOnError(),
                                UCCallbackWrapper.getOnComplete(),
                                UCCallbackWrapper.getOnSubscribe());
        return new UCSubscriptionImpl(disposable);
    }





    /**
     * Queries which features the device supports with a single request and no arguments; the reply
     * arrives as a G2SupportFerturesRsp.
     */
    public static UCSubscription getSupportFertures(UCCallback<G2SupportFerturesRsp> UCCallback) {
        UCCallbackWrapper<G2SupportFerturesRsp> UCCallbackWrapper = new UCCallbackWrapper<>(UCCallback);
        Disposable disposable =
                DeviceManager.get().sendMsg(new G2SupportFerturesReq())
                        .map(new Function<Object, G2SupportFerturesRsp>() {
                            @Override
                            public G2SupportFerturesRsp apply(Object o) throws Exception {
                                return (G2SupportFerturesRsp) o;
                            }
                        }).subscribeOn(Schedulers.io())
                        .unsubscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(UCCallbackWrapper.getOnNext(),
                                UCCallbackWrapper.getOnError(),
                                UCCallbackWrapper.getOnComplete(),
                                UCCallbackWrapper.getOnSubscribe());
        return new UCSubscriptionImpl(disposable);
    }

    /**
     * Sends the restart request immediately. Whether a reply arrives before the device goes down
     * depends on the device and on sendMsg, not on this method.
     */
    public static UCSubscription restartDevice(UCCallback<G2RestartDeviceRsp> UCCallback) {
        UCCallbackWrapper<G2RestartDeviceRsp> UCCallbackWrapper = new UCCallbackWrapper<>(UCCallback);
        Disposable disposable =
                DeviceManager.get().sendMsg(new G2RestartDeviceReq())
                        .map(new Function<Object, G2RestartDeviceRsp>() {
                            @Override
                            public G2RestartDeviceRsp apply(Object o) throws Exception {
                                return (G2RestartDeviceRsp) o;
                            }
                        }).subscribeOn(Schedulers.io())
                        .unsubscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(UCCallbackWrapper.getOnNext(),
                                UCCallbackWrapper.getOnError(),
                                UCCallbackWrapper.getOnComplete(),
                                UCCallbackWrapper.getOnSubscribe());
        return new UCSubscriptionImpl(disposable);
    }

    /**
     * Sends the shutdown request immediately, following the same single-request pattern as
     * restartDevice.
     */
    public static UCSubscription shutdownDevice(UCCallback<G2ShutdownDeviceRsp> UCCallback) {
        UCCallbackWrapper<G2ShutdownDeviceRsp> UCCallbackWrapper = new UCCallbackWrapper<>(UCCallback);
        Disposable disposable =
                DeviceManager.get().sendMsg(new G2ShutdownDeviceReq())
                        .map(new Function<Object, G2ShutdownDeviceRsp>() {
                            @Override
                            public G2ShutdownDeviceRsp apply(Object o) throws Exception {
                                return (G2ShutdownDeviceRsp) o;
                            }
                        }).subscribeOn(Schedulers.io())
                        .unsubscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(UCCallbackWrapper.getOnNext(),
                                UCCallbackWrapper.getOnError(),
                                UCCallbackWrapper.getOnComplete(),
                                UCCallbackWrapper.getOnSubscribe());
        // As in every single-request method, the complete consumer runs only if the stream
        // returned by sendMsg completes.
        return new UCSubscriptionImpl(disposable);
    }


}
