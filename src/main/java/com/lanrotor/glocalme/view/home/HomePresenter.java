/*
 * Drives the home screen by loading the account, its balance, the subscribed packages and the one
 * in use, banners, recommended offers, region shortcuts and the bound device state, and pushing
 * each result into the HomeContact view. start() creates the main-looper handler, subscribes to
 * bus events, runs refreshData() and registers the broadcast receiver, and refreshData() re-posts
 * itself every 300000 ms (five minutes). The requests form a chain: fetchUserInfo sets
 * REQUESTISO2, then the package query sets mRecommendIso2 and fans out to recommendations, regions
 * and the two threshold queries. Device state comes from the cached record when offline, otherwise
 * from the server and then a socket query matched against bindImei. The version check runs only
 * while the app-wide hasCheckVersion flag is false and reaches the UI through a handler message
 * with what 100.
 */
package com.lanrotor.glocalme.view.home;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.NetworkInfo.State;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.util.Pair;

import com.alibaba.fastjson.JSON;
import com.orhanobut.hawk.Hawk;
import com.ixvonia.glocalmesdk.GlocalMeClient;
import com.ixvonia.glocalmesdk.GlocalMeDataManger;
import com.ixvonia.glocalmesdk.business_app.appmodol.BalanceInfo;
import com.ixvonia.glocalmesdk.business_app.appmodol.CustProductInstVo;
import com.ixvonia.glocalmesdk.business_app.appmodol.DictionaryValueListInfoVo;
import com.ixvonia.glocalmesdk.business_app.appmodol.GoodVo;
import com.ixvonia.glocalmesdk.business_app.appmodol.GroupLowPriceData;
import com.ixvonia.glocalmesdk.business_app.appmodol.OrderRelationVo;
import com.ixvonia.glocalmesdk.business_app.appmodol.QueryUsingGoodsInfoVo;
import com.ixvonia.glocalmesdk.business_app.appmodol.TerminalActivationVo;
import com.ixvonia.glocalmesdk.business_app.appmodol.TerminalOnLineInfo;
import com.ixvonia.glocalmesdk.business_app.appmodol.UserInfo;
import com.ixvonia.glocalmesdk.business_app.appmodol.ZipUserBalance;
import com.ixvonia.glocalmesdk.business_app.appmodol.ZipUserOffListBean;
import com.ixvonia.glocalmesdk.business_app.apprequest.BannerData;
import com.ixvonia.glocalmesdk.business_update.updateservice.UpdateService;
import com.ixvonia.glocalmesdk.common.callback.UCCallback;
import com.ixvonia.glocalmesdk.common.callback.UCSubscriptionImpl;
import com.ixvonia.glocalmesdk.common.mina.msg.G2DeviceInfoRsp;
import com.ixvonia.glocalmesdk.common.util.AppVersionUtil;
import com.ixvonia.glocalmesdk.common.util.WifiUtil;
import com.lanrotor.glocalme.GlocalMeApp;
import com.lanrotor.glocalme.R;
import com.lanrotor.glocalme.api.LocalApi;
import com.lanrotor.glocalme.base_view.util.PolicyChangeDialog;
import com.lanrotor.glocalme.base_view.util.ToastUtil;
import com.lanrotor.glocalme.base_view.util.UpdateFromMarketUtil;
import com.lanrotor.glocalme.comprator.OrderRelationVoComprator;
import com.lanrotor.glocalme.event.EventMsg;
import com.lanrotor.glocalme.http.GlocalMeCallback;
import com.lanrotor.glocalme.http.HttpCallback;
import com.lanrotor.glocalme.model.beans.BannerUrlBean;
import com.lanrotor.glocalme.model.beans.CountryModel;
import com.lanrotor.glocalme.model.beans.CountryRateItem;
import com.lanrotor.glocalme.model.util.ContextKeeper;
import com.lanrotor.glocalme.model.util.CountryUtil;
import com.lanrotor.glocalme.model.util.UserDataManager;
import com.lanrotor.glocalme.util.AppUtil;
import com.lanrotor.glocalme.util.GoodsUtil;
import com.lanrotor.glocalme.util.LogUtil;
import com.lanrotor.glocalme.util.OrderRelationDataHandlerUtil;
import com.lanrotor.glocalme.util.PermissionUtil;
import com.lanrotor.glocalme.util.RxBus;
import com.lanrotor.glocalme.util.StringUtils;
import com.lanrotor.glocalme.util.UIUtils;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import android.util.ArrayMap;
import java.util.List;
import java.util.Map;

import okhttp3.ResponseBody;

public class HomePresenter extends HomeContact.Presenter {

    private static final String TAG = "HomePresenter";

    private HomeContact.View view;

    private UserInfo userInfo;

    /**
     * Country code used for package queries; starts as US and is replaced by the user's register
     * country whenever fetchUserInfo gets a non-empty one.
     */
    private String REQUESTISO2 = "US";

    /**
     * Country for recommended offers; replaced by the terminal's online ISO2 code when the package
     * query returns a non-empty one, otherwise the last value is kept.
     */
    private String mRecommendIso2 = "US";

    /**
     * Device data state treated as the bound device having a network connection; any other state
     * from a matching device is shown as a network error.
     */
    private static final int CODE_HAS_NETWORK = 2;

    /**
     * Main-looper handler created in start() and set to null in onDestroy(); refreshData() and the
     * connectivity receiver post on it, so they must only run between those two calls.
     */
    private Handler mHandler;

    private MsgReceiver mMessageReceiver;

    /**
     * IMEI of the bound device, taken from the server reply or the cached record; socket replies
     * are compared with it to decide whether the reporting device is the bound one.
     */
    private String bindImei;

    /**
     * Set after a package query succeeds; onRestart() keeps refetching user data while it is still
     * false.
     */
    private boolean hasFetchedSuccess;

    /**
     * Set when either threshold tip is shown and reset by refreshData(); the flow check hides its
     * tip only while this is false, so a tip raised since the last refresh is not hidden by it.
     */
    private boolean isShowTips;

    /**
     * False until the first refreshData() finishes; the first call skips the device lookup and
     * every later call performs it.
     */
    private boolean isRefresh;

    // 已订购资费包流量阈值
    private double flowThreshold = 0;

    // 余额阈值
    private double balanceThreshold = 0;

    /**
     * Posted 3000 ms after a connectivity broadcast reports Wi-Fi or mobile as connected, so the
     * device lookup runs after the link has come up.
     */
    Runnable deviceRunnable = new Runnable() {
        @Override
        public void run() {
            getDeviceInfo();
        }
    };

    /**
     * Periodic refresh posted by refreshData(); when it fires without connectivity it does
     * nothing, and since only refreshData() posts it again, the cycle stops until something else
     * calls refreshData().
     */
    private Runnable mCircleRequest = new Runnable() {
        @Override
        public void run() {
            if (AppUtil.isNetworkConnected(ContextKeeper.getAppCtx())) {
                refreshData();
            }
        }
    };

    /**
     * 版本更新Handler
     */
    @SuppressLint("HandlerLeak")
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Only code 100 is handled; checkVersion puts the response body string in obj, and the
            // dialog is shown only when getVersionDesc finds a DESC value, with the text from
            // getVersionSize appended to it.
            if (msg.what == 100) {
                String message = (String) msg.obj;
                LogUtil.d(getVersionDesc(message));
                // 描述为空时不弹出更新对话框
                if (!TextUtils.isEmpty(getVersionDesc(message))) {
                    UpdateFromMarketUtil.createUpdateDialog(getActivity(), UpdateService.getVersionCode(), getVersionDesc(message) + getVersionSize(message),
                            new UpdateFromMarketUtil.UpdateDialogClickListener() {
                                @Override
                                public void onRight() {
                                    // The right button opens a market dialog for the download
                                    // page; the left button has no action here.
                                    UpdateFromMarketUtil.createMarketDialog(getActivity(), "https://www.appvendor.example/download/downloadPage");
                                }

                                @Override
                                public void onLeft() {

                                }
                            }, false);
                }
            }
        }
    };

    public HomePresenter(HomeContact.View view) {
        super(view);
        // The view is kept in the superclass and also locally for the direct calls made throughout
        // this presenter.
        this.view = view;
    }


    @Override
    public void start() {
        // Returns before anything is set up when the activity is not active, so mHandler stays
        // unset in that case.
        if (!isActive(getActivity())) return;
        // The handler has to exist before refreshData(), which removes and re-posts the periodic
        // refresh on it.
        mHandler = new Handler(getActivity().getMainLooper());
        view.updateNewGuidelines(isNeedToShowNewGuidelines());
        // Bus handling is registered before the first loads, so events posted while they run are
        // already received.
        initRxBusListener();
        refreshData();
        // Registering for connectivity changes can deliver the current network state right away,
        // and on first start that delivery is what schedules the device lookup skipped by the
        // first refreshData().
        registerMessageReceiver();
        //隐私政策有更改
        if (!UserDataManager.getInstance().getPolicyAgree()) {
            // The policy-change dialog appears whenever the stored agreement flag is false.
            PolicyChangeDialog.createUpdateDialog(getActivity());
        }
    }

    /**
     * 判断用户是否绑定了设备
     */
    private void getDeviceInfo() {
        // When offline, the cached bound device is shown as unconnected and the method stops;
        // without a cached device the view is left unchanged.
        boolean netWorkState = WifiUtil.isNetworkConnected(getActivity());
        if (!netWorkState) {
            if (UserDataManager.getInstance().getDeviceInfoByUserid() != null) {
                TerminalActivationVo deviceInfo = UserDataManager.getInstance().getDeviceInfoByUserid();
                view.showBindDevice(deviceInfo);
                bindImei = deviceInfo.getImei();
                view.showUnconnectedDevice();
            }
            return;
        }
        // When online, the server is asked for the bound device; success shows it, caches it,
        // records its IMEI and then checks its live state over the socket.
        addSubscription(GlocalMeClient.APP.queryBindingDevice(new GlocalMeCallback<>(new HttpCallback<TerminalActivationVo>() {
            @Override
            public void onSuccess(TerminalActivationVo terminalActivationVo) {
                view.showBindDevice(terminalActivationVo);
                UserDataManager.getInstance().setDeviceInfoByUserid(terminalActivationVo);
                bindImei = terminalActivationVo.getImei();
                getDeviceBySocket();
            }

            @Override
            public void onError(String code, Throwable throwable) {
                if (TextUtils.equals(code, "01080014")) {//01080014 设备已解绑
                    view.showUnbindDevice();
                    UserDataManager.getInstance().setDeviceInfoByUserid(null);
                } else {
                    //请求失败时,显示本地缓存的绑定设备,如果没有则显示绑定按钮
                    if (UserDataManager.getInstance().getDeviceInfoByUserid() != null) {
                        TerminalActivationVo deviceInfo = UserDataManager.getInstance().getDeviceInfoByUserid();
                        view.showBindDevice(deviceInfo);
                        bindImei = deviceInfo.getImei();
                        // A cached device still goes through the socket check, so its live state
                        // can be shown even though the server call failed.
                        getDeviceBySocket();
                    } else {
                        view.showUnbindDevice();
                    }
                }
            }

            @Override
            public void onCompleted() {
            }
        })));
    }

    /**
     * 通过Socket，获取设备信息
     */
    private void getDeviceBySocket() {

        // Asks the device channel for current device info; the reply counts only if its IMEI
        // equals bindImei, so callers set bindImei before calling this.
        addSubscription(GlocalMeClient.DEVICE.deviceInfo
                (new UCCallback<G2DeviceInfoRsp>() {
                    @Override
                    public void onSuccess(G2DeviceInfoRsp g2DeviceInfoRsp) {
                        // 1、是否已绑定该设备
                        LogUtil.d(TAG, "g2DeviceInfoRsp onSuccess=" + JSON.toJSONString(g2DeviceInfoRsp));
                        if (g2DeviceInfoRsp.getDeviceIMEI().equals(bindImei)) {
                            // 2、设备是否连接网络
                            if (g2DeviceInfoRsp.getDataState() == CODE_HAS_NETWORK) {
                                // Only a matching device that reports a network connection is
                                // cached as the latest device info; the other outcomes update the
                                // view without touching the cache.
                                UserDataManager.getInstance().setG2DeviceInfoRsp(g2DeviceInfoRsp);
                                view.showHasConnectedDevice(g2DeviceInfoRsp);
                            } else {
                                view.showNetworkError();
                            }
                        } else {
                            view.showUnconnectedDevice();
                        }
                    }

                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(String errorCode, Throwable e) {
                        e.printStackTrace();
                        LogUtil.d(TAG, "g2DeviceInfoRsp onError=" + errorCode + ","
                                + "Throwable = " + e.getMessage());
                        // A socket failure is shown the same way as a device that is not
                        // connected.
                        view.showUnconnectedDevice();
                    }
                }));
    }

    @Override
    public void registerMessageReceiver() {
        // Each call creates a new receiver and overwrites mMessageReceiver, so each registration
        // is meant to be paired with one unRegisterMessageReceiver() before the next.
        mMessageReceiver = new MsgReceiver();
        IntentFilter filter = new IntentFilter();
        //设置优先级，最大值为1000，最小值为-1000
        filter.setPriority(1000);
        filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        filter.addAction("broadcast_filter");
        getActivity().registerReceiver(mMessageReceiver, filter);
    }

    @Override
    public void unRegisterMessageReceiver() {
        getActivity().unregisterReceiver(mMessageReceiver);
    }

    /**
     * Handles the two registered actions: an app broadcast whose broadcast_intent extra is
     * update_device_info reloads the device, and a connectivity change either schedules a delayed
     * device lookup or falls back to showing the cached device.
     */
    public class MsgReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            if ("broadcast_filter".equals(intent.getAction())) {
                String message = intent.getStringExtra("broadcast_intent");
                if (message.equals("update_device_info")) {
                    getDeviceInfo();
                }
            } else if (ConnectivityManager.CONNECTIVITY_ACTION.equals(intent.getAction())) {
                NetworkInfo.State wifiState = WifiUtil.getNetworkState(context, ConnectivityManager.TYPE_WIFI);
                NetworkInfo.State mobileState = WifiUtil.getNetworkState(context, ConnectivityManager.TYPE_MOBILE);
                // Either transport being connected counts as online, and the lookup is delayed
                // 3000 ms through mHandler.
                if (State.CONNECTED == wifiState || State.CONNECTED == mobileState) {
                    LogUtil.d(TAG, "网络已连接");
                    mHandler.postDelayed(deviceRunnable, 3000);
                } else if (State.DISCONNECTED == wifiState || State.UNKNOWN == wifiState || State.DISCONNECTED == mobileState || State.UNKNOWN == mobileState) {
                    //显示本地缓存的绑定设备,如果没有则显示绑定按钮
                    if (UserDataManager.getInstance().getDeviceInfoByUserid() != null) {
                        TerminalActivationVo deviceInfo = UserDataManager.getInstance().getDeviceInfoByUserid();
                        view.showBindDevice(deviceInfo);
                        bindImei = deviceInfo.getImei();
                        view.showUnconnectedDevice();
                    } else {
                        view.showUnbindDevice();
                    }

                    LogUtil.d(TAG, "网络连接断开！");
                }
            }
        }

    }

    private void initRxBusListener() {
        // Maps bus tags to reloads: a balance change refreshes the balance and the packages, a
        // pay-as-you-go change reruns the full user fetch, and purchase, top-package and
        // unsubscribe events rerun only the package query with the current REQUESTISO2; other tags
        // are ignored.
        addSubscription(EventMsg.class, new Consumer<EventMsg>() {
            @Override
            public void accept(EventMsg eventMsg) throws Exception {
                if ("EVENT_BALANCE_CHANGE".equals(eventMsg.getTag())) {
                    LogUtil.d(TAG, "EVENT_BALANCE_CHANGE");
                    getBalance();
                    queryUserOfferListAndUsingGoodsInfo(null, REQUESTISO2);
                } else if ("EVENT_PAY_AS_YOU_GO_CHANGE".equals(eventMsg.getTag())) {
                    LogUtil.d(TAG, "EVENT_PAY_AS_YOU_GO_CHANGE");
                    fetchUserInfo();
                } else if ("EVENT_BUY_SUCCESS".equals(eventMsg.getTag())) {
                    LogUtil.d(TAG, "EVENT_BUY_SUCCESS");
                    queryUserOfferListAndUsingGoodsInfo(null, REQUESTISO2);
                } else if ("EVENT_TOP_PACKAGE".equals(eventMsg.getTag())) {
                    LogUtil.d(TAG, "EVENT_TOP_PACKAGE");
                    queryUserOfferListAndUsingGoodsInfo(null, REQUESTISO2);
                } else if ("EVENT_UNSUBSCRIBEPKG".equals(eventMsg.getTag())) {//退订
                    queryUserOfferListAndUsingGoodsInfo(null, REQUESTISO2);
                }
            }
        });
    }

    @Override
    public boolean isNeedToShowNewGuidelines() {
        // Compares the installed version code with the one stored in Hawk (default 1); on an
        // increase the flag is reset to true and the new code saved, otherwise the stored flag
        // (default true) is returned. For example stored 5 and installed 6 gives true, while
        // stored 6 and installed 6 gives false once the guide has been closed.
        boolean isNeedToShowNewGuidelines = true;
        int appVersion = AppVersionUtil.getVersionCode(UIUtils.getContext());
        int oldVersion = Hawk.get("KEY_INT_APP_VERSION_CODE", 1);
        if (appVersion > oldVersion) {
            Hawk.put("KEY_BOOLEAN_NEED_SHOW_NEWGUIDELINES", true);
            Hawk.put("KEY_INT_APP_VERSION_CODE", appVersion);
        } else {
            isNeedToShowNewGuidelines = Hawk.get("KEY_BOOLEAN_NEED_SHOW_NEWGUIDELINES", true);
        }
        return isNeedToShowNewGuidelines;
    }

    @Override
    public void onNewGuidelinesViewClose() {
        // The guide then stays hidden until the installed version code rises above the stored one.
        Hawk.put("KEY_BOOLEAN_NEED_SHOW_NEWGUIDELINES", false);
    }

    /**
     * Builds a CountryModel from code-rate text, country name and ISO2 code; it is also used for
     * the More entry, with code 0 and ISO2 More.
     */
    private CountryModel getCountryModel(String code, String country, String iso2) {
        CountryModel countryModel = new CountryModel();
        countryModel.setCountryCode(code);
        countryModel.setCountryRegion(country);
        countryModel.setIso2(iso2);
        return countryModel;
    }

    @Override
    public void getRecommendListaData(final String iso2) {
        LogUtil.d(TAG, "getRecommendListaData  iso2:" + iso2);
        // Loads offers for the given country with the two extra filters left empty.
        addSubscription(GlocalMeClient.APP.queryOfferList(iso2, "",
                "", new GlocalMeCallback<>(new HttpCallback<List<GoodVo>>() {
                    @Override
                    public void onSuccess(List<GoodVo> goodsLists) {
                        Log.d("queryOfferList", "goodVos=" + goodsLists.size());
                        // The list is handed to the goods filter and then sorted as it stands, so
                        // only changes that filter makes to the list itself take effect.
                        GoodsUtil.filterOutGoodsListData(goodsLists);
                        // Ascending by price; Double.compare puts NaN after all numbers.
                        Collections.sort(goodsLists, new Comparator<GoodVo>() {
                            @Override
                            public int compare(GoodVo o1, GoodVo o2) {
                                return Double.compare(o1.getGoodsPrice(), o2.getGoodsPrice());
                            }
                        });
                        List<GoodVo> goodVos;
                        // Keeps the six cheapest: with 10 goods, indexes 0 to 5 are shown, and
                        // subList is a view backed by goodsLists.
                        if (goodsLists.size() > 6) {
                            goodVos = goodsLists.subList(0, 6);
                        } else {
                            goodVos = goodsLists;
                        }
                        view.updateRecommendList(goodVos);
                    }

                    @Override
                    public void onError(String code, Throwable throwable) {
                        // A failed recommendation load is reported to the view as a failed request
                        // overall.
                        view.updateRequestResult(false);
                    }

                    @Override
                    public void onCompleted() {
                        Log.d("queryOfferList", "onCompleted");
                    }
                })));
    }

    @Override
    public void getAcrossRegionListData() {
        // Low-price group data goes straight to the view; errors are ignored and leave the
        // previous list on screen.
        addSubscription(GlocalMeClient.APP.queryRecommendLowPrice(new GlocalMeCallback<>(new HttpCallback<List<GroupLowPriceData>>() {
            @Override
            public void onSuccess(List<GroupLowPriceData> groupLowPriceDatas) {
                LogUtil.d(TAG, groupLowPriceDatas.size());
                view.updateAcrossRegionList(groupLowPriceDatas);
            }

            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(String code, Throwable throwable) {

            }
        })));
    }

    @Override
    public void onRestart() {
        LogUtil.d("onRestart()");
        // Refetches when no user is cached or when no package query has succeeded yet in this
        // presenter.
        if (UserDataManager.getInstance().getUserInfo() == null || !hasFetchedSuccess) {
            fetchUserInfo();
        }
    }

    @Override
    public void refreshData() {
        // The first call, made from start(), skips the device lookup; every later refresh performs
        // it.
        if (isRefresh) {
            getDeviceInfo();
        }
        isRefresh = true;
        // Reset so that the flow-threshold check may hide its tip again during this round.
        isShowTips = false;
        fetchUserInfo();
        getBanner();
        getAcrossRegionListData();
        // Removing before posting keeps exactly one pending periodic refresh, whether this call
        // came from the timer, the view or start().
        mHandler.removeCallbacks(mCircleRequest);
        mHandler.postDelayed(mCircleRequest, 300000);
    }

    @Override
    public void bindDevice() {
        // The bind page opens only after camera permission is granted; a denial shows a toast
        // instead.
        PermissionUtil.requestPermissions(getActivity(), new String[]{Manifest.permission.CAMERA}, new PermissionUtil.PermissionCallback() {
            @Override
            public void onPermissionSuccess(List<String> grantedPermission) {
                view.toBindPage();
            }

            @Override
            public void onPermissionFail(List<String> deniedPermission) {
                ToastUtil.showTipsDefault(getActivity(), R.string.plz_open_camera);
            }
        });
    }

    /**
     * 获取用户信息  获取资费包
     */
    private void fetchUserInfo() {
        LogUtil.d("fetchUserInfo");
        // The card animation started here is stopped by this call's error handler or by the
        // package query's completion or error.
        view.showCardAnimation(true);
        addSubscription(LocalApi.queryZipUserBalance(new GlocalMeCallback<>((new HttpCallback<ZipUserBalance>() {
            @Override
            public void onSuccess(ZipUserBalance zipUserBalance) {
                LogUtil.d(TAG, zipUserBalance.getUserInfo());
                userInfo = zipUserBalance.getUserInfo();
                UserDataManager.getInstance().putUserInfo(userInfo);
                // An empty register country keeps the previous REQUESTISO2, which is US at first.
                if (!TextUtils.isEmpty(userInfo.getRegisterCountry())) {
                    REQUESTISO2 = userInfo.getRegisterCountry();
                }

                UserDataManager.getInstance().setBalanceInfo(zipUserBalance.getBalanceInfo());
                //查询用户当前资费包概况
                queryUserOfferListAndUsingGoodsInfo(null, REQUESTISO2);
                // The flag is set before the request is made, so the check runs at most once while
                // the flag stays set and a failed check is not retried.
                if (GlocalMeApp.hasCheckVersion) {//添加是否检查过版本的标识
                    return;
                } else {
                    GlocalMeApp.hasCheckVersion = true;
                    checkVersion();//检测版本更新
                }
            }

            @Override
            public void onError(String code, Throwable throwable) {
                LogUtil.d(code);
                view.showCardAnimation(false);
                view.updateRequestResult(false);
            }

            @Override
            public void onCompleted() {
            }
        }))));
    }

    /**
     * 获取banner数据
     */
    private void getBanner() {
        // Banners are requested for the fixed country US.
        addSubscription(GlocalMeClient.APP.queryBanner("US", new UCCallback<List<BannerData>>() {
            @Override
            public void onSuccess(List<BannerData> data) {
                LogUtil.d("bannerData:" + JSON.toJSONString(data));
                List<BannerUrlBean> beans = new ArrayList<>();
                // Each banner takes its image URI, and only banners without an act code are added;
                // a non-empty link gets app version, user id, access token and act code appended
                // as query parameters, joined with & when the link already contains ? and with ?
                // otherwise, so a link ending in /promo becomes /promo?appVersion=....
                for (BannerData bannerData : data) {
                    BannerUrlBean bean = new BannerUrlBean();
                    bean.setAndroidUrl(bannerData.getRes_uri());
                    if (TextUtils.isEmpty(bannerData.getAct_code())) {//无跳转链接默认为“”
                        if (!TextUtils.isEmpty(bannerData.getLink_to()) && !TextUtils.isEmpty(bannerData.getLink_to())) {
                            if (bannerData.getLink_to().contains("?")) {
                                bean.setLinkUrl(bannerData.getLink_to() + "&appVersion=" + AppVersionUtil.getCurVersion(getActivity()) + "&loginCustomerId=" + GlocalMeDataManger.getInstance().getUserId() + "&access_token=" + GlocalMeDataManger.getInstance().getAccessToken() + "&act_code=" + bannerData.getAct_code());
                            } else {
                                bean.setLinkUrl(bannerData.getLink_to() + "?appVersion=" + AppVersionUtil.getCurVersion(getActivity()) + "&loginCustomerId=" + GlocalMeDataManger.getInstance().getUserId() + "&access_token=" + GlocalMeDataManger.getInstance().getAccessToken() + "&act_code=" + bannerData.getAct_code());
                            }
                        }
                        beans.add(bean);
                    }
                    // The view receives the list built so far after each banner, so the last call
                    // carries the full list; an empty response causes no update.
                    view.updateBanner(beans);
                }
            }

            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(String errorCode, Throwable e) {

            }
        }));
    }

    /**
     * 查询用户在用资费包
     */
    private void queryUserOfferListAndUsingGoodsInfo(String categoryCode, String iso) {
        // Fetches the user's packages together with the in-use goods info and the terminal online
        // info in one call.
        addSubscription(LocalApi.queryUserOfferListAndUsingGoodsInfo(categoryCode, "0", iso, new GlocalMeCallback<>(new HttpCallback<ZipUserOffListBean>() {
            @Override
            public void onSuccess(ZipUserOffListBean zipUserOffListBean) {
                // 在用资费包、已订购资费包数
                if (zipUserOffListBean != null) {
                    boolean hasInUseGoods = false;
                    OrderRelationVo inUseGoodVo = null;
                    int validPackageCount = 0;
                    ArrayList<OrderRelationVo> orderRelationVoList = new ArrayList<>();
                    List<OrderRelationVo> rawOrderRelationVoList = zipUserOffListBean.getOrderRelationVoList();
                    QueryUsingGoodsInfoVo queryUsingGoodsInfoVo = zipUserOffListBean.getQueryUsingGoodsInfoVo();
                    // Raw orders are filtered, grouped by FILTERS, and the VALIDFILTER groups are
                    // flattened into orderRelationVoList, whose size is the valid package count; a
                    // null or empty raw list leaves the count at 0.
                    if (rawOrderRelationVoList != null && rawOrderRelationVoList.size() > 0) {
                        LogUtil.d(TAG, rawOrderRelationVoList.size());
                        // 数据过滤
                        OrderRelationDataHandlerUtil.filterOutData(rawOrderRelationVoList);
                        ArrayMap<String, List<OrderRelationVo>> orderRelationMap = OrderRelationDataHandlerUtil.filterPackage(rawOrderRelationVoList, OrderRelationDataHandlerUtil.FILTERS);
                        orderRelationVoList.addAll(OrderRelationDataHandlerUtil.getListFromMapByFilterArray(orderRelationMap, OrderRelationDataHandlerUtil.VALIDFILTER));
                        validPackageCount = orderRelationVoList.size();
                    }
                    // 排序
                    Collections.sort(orderRelationVoList, new OrderRelationVoComprator());
                    // In-use matching runs only for MIFI terminals or when the type is null or the
                    // text null; a named DISC or PKAG goods is then looked up in the sorted list
                    // by name and equal create time, and the first match is marked as really in
                    // use.
                    if (queryUsingGoodsInfoVo != null && (queryUsingGoodsInfoVo.getTerminalType() == null
                            || queryUsingGoodsInfoVo.getTerminalType().equalsIgnoreCase("MIFI")
                            || queryUsingGoodsInfoVo.getTerminalType().equalsIgnoreCase("null"))) {
                        // 在用资费包，inUseVo中有数据
                        if (!TextUtils.isEmpty(queryUsingGoodsInfoVo.getGoodsName())
                                && ("DISC".equals(queryUsingGoodsInfoVo.getGoodsType()) || "PKAG".equals(queryUsingGoodsInfoVo.getGoodsType()))) {
                            for (OrderRelationVo vo : orderRelationVoList) {
                                if (vo.getGoodsName().equals(queryUsingGoodsInfoVo.getGoodsName()) && vo.getCreateTime() == queryUsingGoodsInfoVo.getCreateTime()) {
                                    hasInUseGoods = true;
                                    inUseGoodVo = vo;
                                    inUseGoodVo.setRealUsing(true);
                                    break;
                                }
                            }
                            // 查询为空，使用商品列表某一条
                            if (inUseGoodVo == null) {
                                hasInUseGoods = false;
                            }
                        }
                    }
                    // Without a match, the first package after sorting is shown instead while
                    // hasInUseGoods stays false; with no packages at all inUseGoodVo stays null.
                    if (inUseGoodVo == null && orderRelationVoList.size() > 0) {
                        // 在用资费包
                        inUseGoodVo = orderRelationVoList.get(0);
                    }
                    TerminalOnLineInfo terminalOnLineInfo = zipUserOffListBean.getTerminalOnLineInfo();
                    // A non-empty ISO2 code from the terminal becomes the recommendation country;
                    // otherwise the previous one is reused.
                    if (!TextUtils.isEmpty(terminalOnLineInfo.getIso2())) {
                        mRecommendIso2 = terminalOnLineInfo.getIso2();
                    }
                    // Recommendations and the region list reload on every successful package
                    // query.
                    getRecommendListaData(mRecommendIso2);
                    getRegionListData();
                    view.updateUsingInfo(inUseGoodVo, queryUsingGoodsInfoVo, hasInUseGoods, validPackageCount, terminalOnLineInfo.isOnline());
                    UserDataManager.getInstance().setUsingGoodsInfovo(queryUsingGoodsInfoVo);
                    UserDataManager.getInstance().setValidPackageCount(validPackageCount);
                    //通知初始化数据
                    RxBus.getInstance().post(new EventMsg<>("TRAFFIC_COUNT_REQUERY"));
                    hasFetchedSuccess = true;
                    //查询余额与流量提醒阈值
                    queryThreshold(queryUsingGoodsInfoVo);
                }
            }

            @Override
            public void onError(String code, Throwable throwable) {
                // On error the animation stops and the view is told the request failed.
                view.showCardAnimation(false);
                view.updateRequestResult(false);
            }

            @Override
            public void onCompleted() {
                // On completion the animation stops and the view is told the request succeeded.
                view.showCardAnimation(false);
                view.updateRequestResult(true);
            }
        })));
    }

    /**
     * 获取地域列表数据
     */
    private void getRegionListData() {
        // Region shortcuts need two requests: first every covered country with its rates, then the
        // dictionary that says which ISO2 codes to feature; failure of either sends null to the
        // view.
        addSubscription(CountryUtil.getAllCoverCountryRateItemList(new GlocalMeCallback<>(new HttpCallback<List<CountryRateItem>>() {
            @Override
            public void onSuccess(List<CountryRateItem> countryRateItems) {
                getRegionListDataWithCountryData(countryRateItems);
            }

            @Override
            public void onError(String code, Throwable throwable) {
                view.updateRegionList(null);
            }

            @Override
            public void onCompleted() {
            }
        })));
    }

    private void getRegionListDataWithCountryData(final List<CountryRateItem> rawCountryRateItems) {
        // The dictionary is requested for the fixed country US.
        addSubscription(GlocalMeClient.APP.queryDictionaryListInfoForLocation("US", new GlocalMeCallback<>(new HttpCallback<List<DictionaryValueListInfoVo>>() {
            @Override
            public void onSuccess(List<DictionaryValueListInfoVo> dictionaryValueListInfoVos) {
                LogUtil.d(dictionaryValueListInfoVos.size());

                // Matching runs on the io scheduler and the result is delivered on the main
                // thread; the disposable is registered through addSubscription like the requests.
                Disposable disposable = Observable.just(dictionaryValueListInfoVos)
                        .map(new Function<List<DictionaryValueListInfoVo>, ArrayList<Pair<CountryModel, Integer>>>() {
                            @Override
                            public ArrayList<Pair<CountryModel, Integer>> apply(@NonNull List<DictionaryValueListInfoVo> dictionaryValueListInfoVos) throws Exception {
                                ArrayList<Pair<CountryModel, Integer>> countryModelList = new ArrayList<>();
                                for (DictionaryValueListInfoVo vo : dictionaryValueListInfoVos) {
                                    // Only entries keyed US, in any case, are used; their value is
                                    // a comma-separated ISO2 list, and a later US entry replaces
                                    // an earlier result because the list is cleared first.
                                    if ("US".equalsIgnoreCase(vo.getKey())) {
                                        String iso2String = vo.getValue();
                                        if (!TextUtils.isEmpty(iso2String)) {
                                            countryModelList.clear();
                                            String[] iso2StringSplit = iso2String.split(",");
                                            ArrayList<String> iso2StringList = new ArrayList<>(Arrays.asList(iso2StringSplit));
                                            // Order follows the dictionary list rather than the
                                            // rate list, and each code adds one pair for every
                                            // rate item whose ISO2 matches it exactly, case
                                            // included.
                                            for (String iso2Code : iso2StringList) {
                                                for (CountryRateItem item : rawCountryRateItems) {
                                                    if (item.getIso2().equals(iso2Code)) {
                                                        CountryModel countryModel = getCountryModel(item.getCodeRates(), item.getCountries(), item.getIso2());
                                                        countryModelList.add(new Pair<>(countryModel, getCountryIntResFromIso(iso2Code)));
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                                LogUtil.d(JSON.toJSONString(countryModelList));
                                // One to seven matches get More appended, so 5 countries give 6
                                // entries; eight or more are cut to the first 7 plus More, and
                                // zero matches yield More alone.
                                if (countryModelList.size() > 0 && countryModelList.size() < 8) {
                                    countryModelList.add(new Pair<>(getCountryModel("0", getActivity().getString(R.string.more), "More"), R.mipmap.icon_region_more));
                                    return countryModelList;
                                } else {
                                    ArrayList<Pair<CountryModel, Integer>> finallCountryList = new ArrayList<>();
                                    // 最多取前7个，末尾追加“更多”
                                    for (int index = 0; index < 7 && index < countryModelList.size(); index++) {
                                        finallCountryList.add(countryModelList.get(index));
                                    }
                                    finallCountryList.add(new Pair<>(getCountryModel("0", getActivity().getString(R.string.more), "More"), R.mipmap.icon_region_more));
                                    return finallCountryList;
                                }
                            }
                        }).subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Consumer<ArrayList<Pair<CountryModel, Integer>>>() {
                            @Override
                            public void accept(ArrayList<Pair<CountryModel, Integer>> pairs) throws Exception {
                                view.updateRegionList(pairs);
                            }
                        });
                addSubscription(new UCSubscriptionImpl(disposable));
            }

            @Override
            public void onError(String code, Throwable throwable) {
                view.updateRegionList(null);
            }

            @Override
            public void onCompleted() {
            }
        })));
    }

    /**
     * Only KW has its own region icon; every other code gets the launcher icon.
     */
    private int getCountryIntResFromIso(String iso2Code) {
        String countryKw = "KW";
        int countryIntRes = R.mipmap.icon_launcher;
        if (countryKw.equals(iso2Code)) {
            countryIntRes = R.mipmap.icon_region_kuwait;
        }
        return countryIntRes;
    }

    /**
     * 查询用户余额
     */
    private void getBalance() {
        // Only stores the new balance in UserDataManager; the view is not updated here and errors
        // are ignored.
        addSubscription(GlocalMeClient.APP.queryBalance(new GlocalMeCallback<>(new HttpCallback<BalanceInfo>() {
            @Override
            public void onSuccess(BalanceInfo balanceInfo) {
                LogUtil.d("balanceInfo:" + balanceInfo);
                UserDataManager.getInstance().setBalanceInfo(balanceInfo);
            }

            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(String code, Throwable throwable) {

            }
        })));
    }

    @Override
    public void onDestroy() {
        // Clears all pending runnables and messages on mHandler before dropping it, so no delayed
        // refresh or device lookup runs after destruction.
        mHandler.removeCallbacksAndMessages(null);
        mHandler = null;
        super.onDestroy();
    }

    /**
     * 版本检测更新
     */
    @Override
    public void checkVersion() {
        // The body is read as a string in the callback and passed to handler with what 100, where
        // the dialog is built; a read failure only prints the stack trace.
        addSubscription(GlocalMeClient.UPDATE.checkVersion(new UCCallback<ResponseBody>() {
            @Override
            public void onSuccess(ResponseBody responseBody) {
                try {
                    Message msg = new Message();
                    msg.obj = responseBody.string();
                    msg.what = 100;
                    handler.sendMessage(msg);
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(String errorCode, Throwable e) {
            }
        }));

    }

    /**
     * 查询余额与流量提醒阈值
     */
    private void queryThreshold(final QueryUsingGoodsInfoVo queryUsingGoodsInfoVo) {
        // Two independent requests with no set order between them, the balance alarm and the flow
        // alarm, both judged against the same in-use goods info.
        queryCustProductInst(queryUsingGoodsInfoVo, "userBalanceAlarm");
        queryCustProductInst(queryUsingGoodsInfoVo, "flowAlarm");
    }


    private void queryCustProductInst(final QueryUsingGoodsInfoVo queryUsingGoodsInfoVo, final String productCode) {
        addSubscription(GlocalMeClient.APP.queryCustProductInst(productCode, new GlocalMeCallback<>(new HttpCallback<CustProductInstVo>() {
            @Override
            public void onSuccess(CustProductInstVo custProductInstVo) {
                // Nothing is done when either the product info or the in-use goods info is
                // missing.
                if (custProductInstVo == null || queryUsingGoodsInfoVo == null) {
                    return;
                }
                Map<String, String> mAttrMap = custProductInstVo.getAttrMap();
                if (TextUtils.equals(productCode, "userBalanceAlarm")) {
                    // 余额阈值（分）
                    if (mAttrMap != null && mAttrMap.containsKey("balance_threshold")) {
                        // Both values are divided by 100, so a balance_threshold of 500 becomes
                        // 5.0 and a goods balance of 320 becomes 3.2.
                        balanceThreshold = Double.valueOf(mAttrMap.get("balance_threshold")) / 100;
                        double balance = queryUsingGoodsInfoVo.getBalance() / 100.0;
                        if (Double.isNaN(balance)) {
                            return;
                        }
                        // The low-balance tip in slot 1 shows only for a non-zero threshold, a
                        // balance below it and goods that are not DISC or PKAG, empty type
                        // included; with 5.0 and 3.2 on an empty type it shows, and otherwise slot
                        // 1 is hidden.
                        if (balanceThreshold != 0 && balance < balanceThreshold && (TextUtils.isEmpty(queryUsingGoodsInfoVo.getGoodsType()) ||
                                (!TextUtils.isEmpty(queryUsingGoodsInfoVo.getGoodsType()) && (!TextUtils.equals(queryUsingGoodsInfoVo.getGoodsType(), "DISC") && !TextUtils.equals(queryUsingGoodsInfoVo.getGoodsType(), "PKAG"))))) {
                            String msg = UIUtils.getString(R.string.insufficient_balance, String.valueOf(balanceThreshold));
                            view.showHomeTips(android.view.View.VISIBLE, msg, 1);
                            isShowTips = true;
                        } else {
                            view.showHomeTips(android.view.View.GONE, "", 1);
                        }
                    }
                } else {
                    // 当前资费包余量阈值（KB）
                    if (mAttrMap != null && mAttrMap.containsKey("flow_warn_threshold")) {
                        String attrValue = mAttrMap.get("flow_warn_threshold");

                        // The attribute is divided by 1024, so 2048 becomes 2.0, and that figure
                        // is compared directly with getSurplusFlowbyte().
                        flowThreshold = Double.valueOf(attrValue) / 1024;
                        // Empty goods type, DISC goods and the categories CZME and JCTC skip the
                        // flow tip entirely, neither showing nor hiding slot 2.
                        if (TextUtils.isEmpty(queryUsingGoodsInfoVo.getGoodsType()) ||
                                TextUtils.equals(queryUsingGoodsInfoVo.getGoodsType(), "DISC")
                                || TextUtils.equals(queryUsingGoodsInfoVo.getCategoryCode(), "CZME")
                                || TextUtils.equals(queryUsingGoodsInfoVo.getCategoryCode(), "JCTC")) {
                            return;
                        }
                        // Slot 2 shows when the remaining flow is below a non-zero threshold;
                        // otherwise it is hidden only if no tip has been shown since the last
                        // refreshData().
                        if (flowThreshold != 0 && queryUsingGoodsInfoVo.getSurplusFlowbyte() < flowThreshold) {
                            String msg = getActivity().getString(R.string.package_traffic_little_buy);
                            view.showHomeTips(android.view.View.VISIBLE, msg, 2);
                            isShowTips = true;
                        } else {
                            if (!isShowTips) {
                                view.showHomeTips(android.view.View.GONE, "", 2);
                            }
                        }
                    }
                }
            }

            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(String code, Throwable throwable) {

            }
        })));

    }

    /**
     * 解析版本更新信息中的描述
     */
    private String getVersionDesc(String message) {
        // Splits on & and reads only the first key=value pair, returning its value when the key is
        // DESC and null otherwise; for DESC=Fixes&SIZE=2097152 it returns Fixes.
        String[] strs = message.split("&");
        if (strs == null || strs.length == 0) {
            return null;
        }
        Map<String, String> map = new HashMap<>();
        String[] s = strs[0].split("=");
        if (s == null || s.length <= 1) {
            return null;
        }
        map.put(s[0], s[1]);
        return map.get("DESC");
    }

    private String getVersionSize(String message) {
        // Walks the pairs in order and stops at the first SIZE key, returning its formatted size;
        // a pair without = met before it, or no SIZE at all, gives null, and the example above
        // yields getSize of 2097152 from the second pair.
        String[] strs = message.split("&");
        if (strs == null || strs.length == 0) {
            return null;
        }
        Map<String, String> map = new HashMap<>();
        for (String str : strs) {
            String[] s = str.split("=");
            if (s == null || s.length <= 1) {
                return null;
            }
            if (s[0].equals("SIZE")) {
                map.put(s[0], s[1]);
                return getSize(map.get("SIZE"));
            }
        }
        return null;
    }

    private String getSize(String size) {
        if (!TextUtils.isEmpty(size)) {
            // The size is divided by 1048576, so 2097152 gives 2.0, which is formatted by
            // StringUtils and placed on a new line in the app_size string.
            return "\n" + getActivity().getString(R.string.app_size, StringUtils.doubleParseString(Double.parseDouble(size) / (1024 * 1024)));
        } else {
            return null;
        }
    }
}
