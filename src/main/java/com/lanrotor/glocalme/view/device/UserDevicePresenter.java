/*
 * Presents the user's bound device: it asks the server for the binding, caches it through
 * UserDataManager, then queries the connected device for its info, supported features and Wi-Fi
 * settings, and passes each result to the view. Control runs from initDeviceInfo to getDeviceInfo,
 * then getSupport, then requestWifiInfo, whose CyclicTask polls getWifiInfo until a successful
 * reply calls stopGetWifi. The field bindImei, set from the binding, is shared: getDeviceInfo
 * compares the live device IMEI with it, and the unbind dialog and request use it. Unbind, factory
 * reset, restart and shutdown each show a confirm dialog before sending their request. MsgReceiver
 * re-runs the load on connectivity changes or an update broadcast, and registerMessageReceiver
 * must run before unRegisterMessageReceiver.
 */
package com.lanrotor.glocalme.view.device;

import android.Manifest;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.ixvonia.glocalmesdk.GlocalMeClient;
import com.ixvonia.glocalmesdk.business_app.appmodol.TerminalActivationVo;
import com.ixvonia.glocalmesdk.common.callback.UCCallback;
import com.ixvonia.glocalmesdk.common.mina.msg.G2DeviceInfoRsp;
import com.ixvonia.glocalmesdk.common.mina.msg.G2DeviceWifiInfoRsp;
import com.ixvonia.glocalmesdk.common.mina.msg.G2ResetFactorRsp;
import com.ixvonia.glocalmesdk.common.mina.msg.G2RestartDeviceRsp;
import com.ixvonia.glocalmesdk.common.mina.msg.G2ShutdownDeviceRsp;
import com.ixvonia.glocalmesdk.common.mina.msg.G2SupportFerturesRsp;
import com.ixvonia.glocalmesdk.common.mina.msg.G2WifiSetRsp;
import com.ixvonia.glocalmesdk.common.util.WifiUtil;
import com.lanrotor.glocalme.R;
import com.lanrotor.glocalme.base_view.util.DialogUtil;
import com.lanrotor.glocalme.base_view.util.ToastUtil;
import com.lanrotor.glocalme.http.GlocalMeCallback;
import com.lanrotor.glocalme.http.HttpCallback;
import com.lanrotor.glocalme.model.util.UserDataManager;
import com.lanrotor.glocalme.util.LogUtil;
import com.lanrotor.glocalme.util.PermissionUtil;

import java.util.List;

public class UserDevicePresenter extends UserDeviceContact.Presenter {
    private static final String TAG = UserDevicePresenter.class.getSimpleName();

    private UserDeviceContact.View view;

    private MsgReceiver mMessageReceiver;

    /**
     * IMEI of the bound device, taken from the server reply or the cached binding; it stays null
     * until one of them is loaded and decides whether the device answering the device queries is
     * the bound one.
     */
    private String bindImei;

    /**
     * A data state equal to this value selects showHasConnectDevice; any other value passes the
     * tip code to netErrorView instead.
     */
    private static final int CODE_HAS_NETWORK = 0x02;
    /**
     * Static, so one Handler is created when the class is first initialised and bound to that
     * thread's Looper, and every presenter instance shares it; stopGetWifi therefore clears all
     * its pending posts.
     */
    private static Handler mHandler = new Handler();
    /**
     * Created lazily in requestWifiInfo and set back to null by stopGetWifi, so a later
     * requestWifiInfo builds a fresh task.
     */
    private CyclicTask mCyclicTask;

    public UserDevicePresenter(UserDeviceContact.View view) {
        super(view);
        this.view = view;
    }

    @Override
    public void start() {
        // Loading is skipped unless the activity is active.
        if (!isActive(getActivity())) {
            return;
        }
        initDeviceInfo();
    }

    private void initDeviceInfo() {
        // Offline, no request is made: a cached binding is shown as bound but not connected with
        // no Wi-Fi info, and without a cache the view is left as it is.
        if (!WifiUtil.isNetworkConnected(getActivity())) {
            // 断网情况下有本地数据
            if (UserDataManager.getInstance().getDeviceInfoByUserid() != null) {
                TerminalActivationVo bindInfo = UserDataManager.getInstance().getDeviceInfoByUserid();
                view.showHasDevice(bindInfo);
                bindImei = bindInfo.getImei();
                view.hasNoConnectDevice();
                view.showWifiInfo(null);
            }
            return;
        }
        // Loading stays visible until onError or onCompleted hides it; onSuccess does not hide it.
        view.showLoading();
        addSubscription(GlocalMeClient.APP.queryBindingDevice(new GlocalMeCallback<>(new HttpCallback<TerminalActivationVo>() {
            @Override
            public void onSuccess(TerminalActivationVo bindingInfo) {
                // The fresh binding replaces the cache, so the offline branch and the disconnect
                // handler later show it.
                UserDataManager.getInstance().setDeviceInfoByUserid(bindingInfo);
                view.showHasDevice(bindingInfo);
                bindImei = bindingInfo.getImei();
                // The device query runs only after bindImei is set, because getDeviceInfo compares
                // the live IMEI against it.
                getDeviceInfo();
            }

            @Override
            public void onError(String errorCode, Throwable throwable) {
                view.hideLoading();
                // This server error code clears the cache and shows no device; any other error
                // falls back to a cached binding if one exists and still queries the device.
                if (TextUtils.equals(errorCode, "01080014")) {
                    view.showNoDevice();
                    UserDataManager.getInstance().setDeviceInfoByUserid(null);
                } else {
                    if (UserDataManager.getInstance().getDeviceInfoByUserid() != null) {
                        TerminalActivationVo bindInfo = UserDataManager.getInstance().getDeviceInfoByUserid();
                        view.showHasDevice(bindInfo);
                        bindImei = bindInfo.getImei();
                        getDeviceInfo();
                    } else {
                        view.showNoDevice();
                        // Neither the server nor the cache gives a binding, so both the empty
                        // state and the network error view are shown.
                        view.showNetErrorView();
                    }
                }
            }

            @Override
            public void onCompleted() {
                view.hideLoading();
            }
        })));
    }

    private void getDeviceInfo() {
        GlocalMeClient.DEVICE.deviceInfo(new UCCallback<G2DeviceInfoRsp>() {
            @Override
            public void onSuccess(G2DeviceInfoRsp g2DeviceInfoRsp) {
                LogUtil.d(TAG, "g2DeviceInfoRsp onSuccess=" + JSON.toJSONString(g2DeviceInfoRsp));
                // The connected IMEI is shown before the comparison, so it appears even for a
                // device that is not the bound one.
                view.showConnectImei(g2DeviceInfoRsp.getDeviceIMEI());
                // While bindImei is still null this comparison is false and the device is shown as
                // not connected.
                if (g2DeviceInfoRsp.getDeviceIMEI().equals(bindImei)) {
                    // 有网络
                    if (g2DeviceInfoRsp.getDataState() == CODE_HAS_NETWORK) {
                        view.showHasConnectDevice(g2DeviceInfoRsp);
                    } else {
                        view.netErrorView(g2DeviceInfoRsp.getTipCode());
                    }
                    // The feature query, and through it Wi-Fi polling, starts for the bound device
                    // whatever its data state.
                    getSupport();
                } else {
                    // A different device is treated like no connection: status and Wi-Fi info are
                    // cleared.
                    view.hasNoConnectDevice();
                    view.showWifiInfo(null);
                }
            }

            @Override
            public void onError(String errorCode, Throwable throwable) {
                throwable.printStackTrace();
                LogUtil.d(TAG, "g2DeviceInfoRsp onError=" + errorCode +",Throwable = " + throwable.getMessage());
                // Any device-query error clears the connected IMEI, the status and the Wi-Fi info.
                view.showConnectImei(null);
                view.hasNoConnectDevice();
                view.showWifiInfo(null);
            }

            @Override
            public void onCompleted() {

            }
        });
    }

    private void getSupport() {
        GlocalMeClient.DEVICE.getSupportFertures(new UCCallback<G2SupportFerturesRsp>() {
            @Override
            public void onSuccess(G2SupportFerturesRsp g2SupportFerturesRsp) {
                LogUtil.d(TAG, JSON.toJSONString(g2SupportFerturesRsp));
                // Wi-Fi polling starts before the features reach the view; on a feature-query
                // error only a log line is written and no polling starts.
                requestWifiInfo();
                view.showSupportFunction(g2SupportFerturesRsp);
            }

            @Override
            public void onError(String errorCode, Throwable throwable) {
                LogUtil.d(TAG, "getSupportFertures onError" + throwable.getMessage());
            }

            @Override
            public void onCompleted() {

            }
        });
    }

    @Override
    public void bindDevice() {
        // Camera permission gates the binding page; a refusal only shows a tip.
        PermissionUtil.requestPermissions(getActivity(),new String[]{Manifest.permission.CAMERA},
                new PermissionUtil.PermissionCallback() {

                    @Override
                    public void onPermissionSuccess(List<String> get) {
                        view.toBindPage();
                    }

                    @Override
                    public void onPermissionFail(List<String> notGet) {
                        ToastUtil.showTipsDefault(getActivity(), R.string.plz_open_camera);
                    }
                });
    }


    private void getWifiInfo() {
        GlocalMeClient.DEVICE.deviceWifiInfo(new UCCallback<G2DeviceWifiInfoRsp>() {
            @Override
            public void onSuccess(G2DeviceWifiInfoRsp wifiInfo) {
                // The first successful reply removes the pending repost before showing the info,
                // which ends the polling loop.
                stopGetWifi();
                LogUtil.d(TAG, wifiInfo.getSsid());
                view.showWifiInfo(wifiInfo);
            }

            @Override
            public void onError(String errorCode, Throwable throwable) {
                // An error clears the Wi-Fi info but leaves polling running.
                view.showWifiInfo(null);
            }

            @Override
            public void onCompleted() {

            }
        });
    }

    @Override
    public void registerMessageReceiver() {
        mMessageReceiver = new MsgReceiver();
        IntentFilter filter = new IntentFilter();
        filter.setPriority(1000);
        filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        // Custom action; MsgReceiver reloads only when its broadcast_intent extra equals
        // update_device_info.
        filter.addAction("broadcast_filter");
        getActivity().registerReceiver(mMessageReceiver, filter);
    }

    @Override
    public void unRegisterMessageReceiver() {
        // Passes back the receiver created in registerMessageReceiver; calling this before
        // registering, or twice, makes unregisterReceiver throw IllegalArgumentException.
        getActivity().unregisterReceiver(mMessageReceiver);
    }

    @Override
    public void unbindDevice() {
        // The dialog body formats bindImei into the imei string; only the yes button sends the
        // unbind request.
        DialogUtil.createTextQADialog(getActivity(), getActivity().getString(R.string.unbind_tips),
                getActivity().getString(R.string.imei, bindImei),
                getActivity().getString(R.string.unbind),
                getActivity().getString(R.string.cancel),
                ContextCompat.getColor(getActivity(), R.color.holo_red_light),
                null, new DialogUtil.OnClickYesListener() {
                    @Override
                    public void onClickYes() {
                        unBindDeviceRequest();
                    }
                });
    }

    private void unBindDeviceRequest() {
        view.showLoading();
        // On success the cache is cleared before navigating, so a later reload shows no device; on
        // error loading is hidden and the throwable is shown as a tip.
        addSubscription(GlocalMeClient.APP.unBindDevice(bindImei, "", false,
                new GlocalMeCallback<>(new HttpCallback() {
            @Override
            public void onSuccess(Object unBindBean) {
                UserDataManager.getInstance().setDeviceInfoByUserid(null);
                view.hideLoading();
                view.toDevicePage();
            }

            @Override
            public void onError(String errorCode, Throwable throwable) {
                throwable.printStackTrace();
                LogUtil.d(TAG, "errorCode=" + errorCode+",Throwable = " + throwable.getMessage());
                view.hideLoading();
                ToastUtil.showCommonTips(getActivity(), throwable);
            }

            @Override
            public void onCompleted() {

            }
        })));
    }

    @Override
    public void factoryReset() {
        DialogUtil.createTextQADialog(getActivity(), getActivity().getString(R.string.warm_tips),
                getActivity().getString(R.string.factory_reset_tips),
                getActivity().getString(R.string.confirm),
                getActivity().getString(R.string.cancel),
                ContextCompat.getColor(getActivity(), R.color.holo_red_light),
                null, new DialogUtil.OnClickYesListener() {
                    @Override
                    public void onClickYes() {
                        factoryResetReq();
                    }
                });
    }

    @Override
    public void resetWifi(String name, String psd) {
        // Sends the name and password to the device as given; only success produces feedback, and
        // errors show nothing.
        GlocalMeClient.DEVICE.deviceResetWifi(name, psd, new UCCallback<G2WifiSetRsp>() {
            @Override
            public void onSuccess(G2WifiSetRsp g2WifiSetRsp) {
                ToastUtil.showTipsDefault(getActivity(), getActivity().getString(R.string.set_succeed));
            }

            @Override
            public void onError(String errorCode, Throwable throwable) {

            }

            @Override
            public void onCompleted() {

            }
        });
    }

    @Override
    public void showWifiDialog() {
        // Prefills the dialog with the view's current Wi-Fi name and password; confirming passes
        // the edited values to resetWifi without any check here.
        DialogUtil.createEditTextQADialog(getActivity(),view.getWifiName(), view.getWifiPwd(),
                new DialogUtil.OnEtDialogListener() {
                    @Override
                    public void onConfirm(String name, String psd) {
                        resetWifi(name, psd);
                    }
                });
    }

    @Override
    public void restartDevice() {
        DialogUtil.createTextQADialog(getActivity(), getActivity().getString(R.string.restart_device),
                getActivity().getString(R.string.restart_device_tips),
                getActivity().getString(R.string.restart),
                getActivity().getString(R.string.cancel),
                ContextCompat.getColor(getActivity(), R.color.holo_red_light),
                null, new DialogUtil.OnClickYesListener() {
                    @Override
                    public void onClickYes() {
                        restartDeviceReq();
                    }
                });
    }

    private void restartDeviceReq() {
        // Every callback is empty, so the user sees no result after confirming a restart.
        GlocalMeClient.DEVICE.restartDevice(new UCCallback<G2RestartDeviceRsp>() {
            @Override
            public void onSuccess(G2RestartDeviceRsp g2RestartDeviceRsp) {

            }

            @Override
            public void onError(String s, Throwable throwable) {

            }

            @Override
            public void onCompleted() {

            }
        });
    }

    @Override
    public void shutdownDevice() {
        DialogUtil.createTextQADialog(getActivity(), getActivity().getString(R.string.shutdown_device),
                getActivity().getString(R.string.shutdown_device_tips),
                getActivity().getString(R.string.shutdown),
                getActivity().getString(R.string.cancel),
                ContextCompat.getColor(getActivity(), R.color.holo_red_light),
                null, new DialogUtil.OnClickYesListener() {
                    @Override
                    public void onClickYes() {
                        shutdownDeviceReq();
                    }
                });
    }

    private void shutdownDeviceReq() {
        // As with restart, every callback is empty and nothing is shown after a shutdown.
        GlocalMeClient.DEVICE.shutdownDevice(new UCCallback<G2ShutdownDeviceRsp>() {
            @Override
            public void onSuccess(G2ShutdownDeviceRsp g2ShutdownDeviceRsp) {

            }

            @Override
            public void onError(String s, Throwable throwable) {

            }

            @Override
            public void onCompleted() {

            }
        });
    }


    private void factoryResetReq() {
        // Success and failure are both reported as tips.
        GlocalMeClient.DEVICE.resetFactor(new UCCallback<G2ResetFactorRsp>() {
            @Override
            public void onSuccess(G2ResetFactorRsp g2ResetFactorRsp) {
                ToastUtil.showTipsDefault(getActivity(), getActivity().getString(R.string.reset_succeed));
            }

            @Override
            public void onError(String errorCode, Throwable throwable) {
                ToastUtil.showTipsDefault(getActivity(), getActivity().getString(R.string.reset_fail));
            }

            @Override
            public void onCompleted() {

            }
        });
    }

    /**
     * Inner, non-static class, so onReceive can use the presenter's view, bindImei and
     * initDeviceInfo.
     */
    public class MsgReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            if ("broadcast_filter".equals(intent.getAction())) {
                // Senders of broadcast_filter must include the broadcast_intent extra, since its
                // value is compared by calling equals on it.
                if (intent.getStringExtra("broadcast_intent").equals("update_device_info")) {
                    initDeviceInfo();
                }
            } else if (ConnectivityManager.CONNECTIVITY_ACTION.equals(intent.getAction())) {
                // Both states are read on each connectivity broadcast; if either is connected the
                // whole load chain reruns.
                NetworkInfo.State wifiState = WifiUtil.getNetworkState(context, ConnectivityManager.TYPE_WIFI);
                NetworkInfo.State mobileState = WifiUtil.getNetworkState(context, ConnectivityManager.TYPE_MOBILE);
                // 有网络
                if (NetworkInfo.State.CONNECTED == wifiState || NetworkInfo.State.CONNECTED == mobileState) {
                    LogUtil.d(TAG, "网络已连接");
                    initDeviceInfo();
                } else if (NetworkInfo.State.DISCONNECTED == wifiState || NetworkInfo.State.UNKNOWN == wifiState
                        || NetworkInfo.State.DISCONNECTED == mobileState || NetworkInfo.State.UNKNOWN == mobileState) {
                    // Reached when neither is connected and at least one is disconnected or
                    // unknown; other states change nothing. Unlike initDeviceInfo's offline
                    // branch, a missing cache here shows the empty and error views.
                    LogUtil.d(TAG, "网络连接断开！");
                    // 断网情况下有本地数据
                    if (UserDataManager.getInstance().getDeviceInfoByUserid() != null) {
                        TerminalActivationVo bindInfo = UserDataManager.getInstance().getDeviceInfoByUserid();
                        view.showHasDevice(bindInfo);
                        bindImei = bindInfo.getImei();
                        view.hasNoConnectDevice();
                        view.showWifiInfo(null);
                    } else {
                        view.showNoDevice();
                        view.showNetErrorView();
                    }
                }
            }
        }
    }

    private void requestWifiInfo() {
        // The existing task is reused; each call posts it once more, and stopGetWifi removes every
        // pending post on the shared handler.
        if (mCyclicTask == null) {
            mCyclicTask = new CyclicTask();
        }
        // Posted with no delay, so the first Wi-Fi query runs on the handler's next pass.
        mHandler.post(mCyclicTask);
    }

    // Polls the device Wi-Fi info every 3 seconds until a response arrives
    private class CyclicTask implements Runnable {

        @Override
        public void run() {
            // Polling ends once the activity is no longer active.
            if (!isActive(getActivity())) {
                return;
            }
            getWifiInfo();
            LogUtil.d(TAG, 3 + "秒后重试");
            // The task re-posts itself without waiting for the reply. A successful Wi-Fi reply,
            // through stopGetWifi, or an inactive activity ends the loop. Errors leave it running,
            // so the device is asked again 3 seconds later.
            mHandler.postDelayed(this, 3000);
        }
    }

    private void stopGetWifi() {
        LogUtil.v(TAG, "stopGetWifi");
        // A null token removes every pending callback and message on the static handler, which
        // ends the CyclicTask loop.
        mHandler.removeCallbacksAndMessages(null);
        // Dropping the task lets the next requestWifiInfo start a new loop.
        mCyclicTask = null;
    }
}
