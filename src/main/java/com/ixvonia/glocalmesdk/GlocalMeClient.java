/*
 * Gives an Android SDK one static entry point for account, trading, payment, update, device and
 * error-text calls, grouped into nested static classes. initConfig stores the configuration.
 * initService then uses getRetrofitService to build a Retrofit proxy for each configured base URL
 * and writes each proxy into a static field of the nested class that uses it. initConfig also
 * hands the Application to the device layer. Most public calls pass their stored proxy and
 * arguments to a matching service helper and return that helper's UCSubscription or Observable.
 * initConfig must run before any network call, and updateAccessToken or updateLangType rebuild the
 * proxies so new headers take effect.
 */
package com.ixvonia.glocalmesdk;

import android.app.Activity;
import android.app.Application;
import android.text.TextUtils;

import com.cloudlink.pay.api.PayResult;
import com.ixvonia.glocalmesdk.business_app.appapi.AppApi;
import com.ixvonia.glocalmesdk.business_app.appapi.AppErrorDescApi;
import com.ixvonia.glocalmesdk.business_app.appmodol.AccountChangeVo;
import com.ixvonia.glocalmesdk.business_app.appmodol.ActBean;
import com.ixvonia.glocalmesdk.business_app.appmodol.BalanceInfo;
import com.ixvonia.glocalmesdk.business_app.appmodol.CoverCountryVo;
import com.ixvonia.glocalmesdk.business_app.appmodol.CreateOrderRes;
import com.ixvonia.glocalmesdk.business_app.appmodol.CurrencyRate;
import com.ixvonia.glocalmesdk.business_app.appmodol.CustProductInstVo;
import com.ixvonia.glocalmesdk.business_app.appmodol.CustPromotionVo;
import com.ixvonia.glocalmesdk.business_app.appmodol.DictionaryValueListInfoVo;
import com.ixvonia.glocalmesdk.business_app.appmodol.DiyPackageVo;
import com.ixvonia.glocalmesdk.business_app.appmodol.EnterpriseConfigVo;
import com.ixvonia.glocalmesdk.business_app.appmodol.FlowRecordVo;
import com.ixvonia.glocalmesdk.business_app.appmodol.FlowStatistical;
import com.ixvonia.glocalmesdk.business_app.appmodol.GoodVo;
import com.ixvonia.glocalmesdk.business_app.appmodol.GroupLowPriceData;
import com.ixvonia.glocalmesdk.business_app.appmodol.LoggedInfo;
import com.ixvonia.glocalmesdk.business_app.appmodol.MvnoParamInfo;
import com.ixvonia.glocalmesdk.business_app.appmodol.OrderRealtionShipInfoVo;
import com.ixvonia.glocalmesdk.business_app.appmodol.OrderRelationVo;
import com.ixvonia.glocalmesdk.business_app.appmodol.OrderVo;
import com.ixvonia.glocalmesdk.business_app.appmodol.PreCalcOrderVo;
import com.ixvonia.glocalmesdk.business_app.appmodol.PromotionVo;
import com.ixvonia.glocalmesdk.business_app.appmodol.QueryUsingGoodsInfoVo;
import com.ixvonia.glocalmesdk.business_app.appmodol.RateVo;
import com.ixvonia.glocalmesdk.business_app.appmodol.RechargeCardVo;
import com.ixvonia.glocalmesdk.business_app.appmodol.RegisterRequest;
import com.ixvonia.glocalmesdk.business_app.appmodol.RegisteredInfo;
import com.ixvonia.glocalmesdk.business_app.appmodol.SMSInfo;
import com.ixvonia.glocalmesdk.business_app.appmodol.TerminalActivationVo;
import com.ixvonia.glocalmesdk.business_app.appmodol.TerminalOnLineInfo;
import com.ixvonia.glocalmesdk.business_app.appmodol.UserInfo;
import com.ixvonia.glocalmesdk.business_app.appmodol.ZipUserBalance;
import com.ixvonia.glocalmesdk.business_app.appmodol.ZipUserOffListBean;
import com.ixvonia.glocalmesdk.business_app.apprequest.BannerData;
import com.ixvonia.glocalmesdk.business_app.apprequest.GoodsListBean;
import com.ixvonia.glocalmesdk.business_app.appservice.AppErrorDescService;
import com.ixvonia.glocalmesdk.business_app.appservice.AppService;
import com.ixvonia.glocalmesdk.business_device.deviceservice.DeviceService;
import com.ixvonia.glocalmesdk.business_pay.payapi.AliPayApi;
import com.ixvonia.glocalmesdk.business_pay.payapi.CysApi;
import com.ixvonia.glocalmesdk.business_pay.payapi.PayPalApi;
import com.ixvonia.glocalmesdk.business_pay.payapi.UnionApi;
import com.ixvonia.glocalmesdk.business_pay.payapi.WeixinApi;
import com.ixvonia.glocalmesdk.business_pay.paymodel.CysCurrencyVo;
import com.ixvonia.glocalmesdk.business_pay.paymodel.PaypalCurrencyVo;
import com.ixvonia.glocalmesdk.business_pay.payservice.AliPayService;
import com.ixvonia.glocalmesdk.business_pay.payservice.CysService;
import com.ixvonia.glocalmesdk.business_pay.payservice.PayPalService;
import com.ixvonia.glocalmesdk.business_pay.payservice.UnionService;
import com.ixvonia.glocalmesdk.business_pay.payservice.WinxinService;
import com.ixvonia.glocalmesdk.business_update.updateapi.UpdateApi;
import com.ixvonia.glocalmesdk.business_update.updateservice.UpdateService;
import com.ixvonia.glocalmesdk.common.callback.UCCallback;
import com.ixvonia.glocalmesdk.common.callback.UCSubscription;
import com.ixvonia.glocalmesdk.common.callback.UCSubscriptionImpl;
import com.ixvonia.glocalmesdk.common.ftp.Progress;
import com.ixvonia.glocalmesdk.common.http.RxNetClient;
import com.ixvonia.glocalmesdk.common.http.RxNetConfig;
import com.ixvonia.glocalmesdk.common.http.model.BaseBean;
import com.ixvonia.glocalmesdk.common.http.model.CysBaseData;
import com.ixvonia.glocalmesdk.common.http.model.HttpHeaders;
import com.ixvonia.glocalmesdk.common.mina.DeviceManager;
import com.ixvonia.glocalmesdk.common.mina.msg.FotaDiagNetworkRsp;
import com.ixvonia.glocalmesdk.common.mina.msg.G2AddBlackListRsp;
import com.ixvonia.glocalmesdk.common.mina.msg.G2AuthRsp;
import com.ixvonia.glocalmesdk.common.mina.msg.G2BlackDeviceRsp;
import com.ixvonia.glocalmesdk.common.mina.msg.G2ConnectedDeviceInfoRsp;
import com.ixvonia.glocalmesdk.common.mina.msg.G2DeviceInfoRsp;
import com.ixvonia.glocalmesdk.common.mina.msg.G2DeviceWifiInfoRsp;
import com.ixvonia.glocalmesdk.common.mina.msg.G2LoginRsp;
import com.ixvonia.glocalmesdk.common.mina.msg.G2LogoutRsp;
import com.ixvonia.glocalmesdk.common.mina.msg.G2RemoveBlackListRsp;
import com.ixvonia.glocalmesdk.common.mina.msg.G2ResetFactorRsp;
import com.ixvonia.glocalmesdk.common.mina.msg.G2RestartDeviceRsp;
import com.ixvonia.glocalmesdk.common.mina.msg.G2ShutdownDeviceRsp;
import com.ixvonia.glocalmesdk.common.mina.msg.G2SimCardSetRsp;
import com.ixvonia.glocalmesdk.common.mina.msg.G2SimCardStateRsp;
import com.ixvonia.glocalmesdk.common.mina.msg.G2SupportFerturesRsp;
import com.ixvonia.glocalmesdk.common.mina.msg.G2TrafficProtectSetRsp;
import com.ixvonia.glocalmesdk.common.mina.msg.G2TrafficProtectStateRsp;
import com.ixvonia.glocalmesdk.common.mina.msg.G2WifiSetRsp;
import com.ixvonia.glocalmesdk.common.util.AppVersionUtil;

import io.reactivex.Observable;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.ResponseBody;

import retrofit2.converter.fastjson.FastJsonConverterFactory;

/**
 * The configuration lives on one shared instance, while the service proxies live in static fields
 * of the nested classes. So the nested classes are used statically once getInstance().initConfig
 * has run.
 */
public class GlocalMeClient {
    /**
     * Volatile so that a thread reading a non-null value in the unsynchronised first check of
     * getInstance also sees the fully constructed object.
     */
    private static volatile GlocalMeClient singleton;

    private GlocalMeClient() {
    }

    /**
     * Double-checked locking: the outer check skips the lock once the instance exists, and the
     * inner check inside the class lock stops two threads that both saw null from each creating an
     * instance.
     */
    public static GlocalMeClient getInstance() {
        if (singleton == null) {
            synchronized (GlocalMeClient.class) {
                if (singleton == null) {
                    singleton = new GlocalMeClient();
                }
            }
        }
        return singleton;
    }

    /**
     * Null until initConfig runs. initService throws on it and updateLangType dereferences it, so
     * both depend on initConfig having been called first.
     */
    private GlocalMeConfig config;

    public GlocalMeConfig getConfig() {
        return config;
    }

    /**
     * Stores the configuration, builds the service proxies, then passes the Application to the
     * device layer. A null mConfig makes initService throw before the device layer is touched.
     * Calling this again replaces the config and rebuilds, but a pay, update or error-description
     * proxy whose URL is now empty keeps its earlier value.
     */
    public void initConfig(GlocalMeConfig mConfig) {
        this.config = mConfig;
        initService();
        DEVICE.init(mConfig.getApplication());
    }

    /**
     * Rebuilds the proxies from the current config and the stored access token. The app proxy is
     * always recreated. Each other proxy is recreated only when its URL is non-empty; otherwise
     * its static field keeps what it held before, which is null on the first run.
     */
    private void initService() {
        if (config == null) {
            throw new RuntimeException("initAppService first");
        }
        HttpHeaders httpHeaders = new HttpHeaders();
        // Every proxy given this header object sends the configured language. updateLangType
        // changes this value and rebuilds.
        httpHeaders.put("Accept-Language", config.getLangType());

        // The token is read from the data manager here rather than taken as a parameter, so a new
        // token must be stored there before updateAccessToken is called.
        String accessToken = GlocalMeDataManger.getInstance().getAccessToken();
        // Joins four name=value pairs with semicolons, e.g.
        // access_token=T;app_name=N;app_version=V;app_platform=P for values T, N, V and P. The
        // string is built even when the token is empty, so the app name and version lookups run on
        // every rebuild.
        String cookie = "access_token=" + accessToken + ";"
                + "app_name=" + AppVersionUtil.getAppName(getConfig().getApplication()) + ";"
                + "app_version=" + AppVersionUtil.getCurVersion(getConfig().getApplication()) + ";"
                + "app_platform=" + getInstance().getConfig().getPlatform();
        // Without a token no Cookie header is added at all, so requests made before a token is
        // stored carry only Accept-Language.
        if (!TextUtils.isEmpty(accessToken)) {
            httpHeaders.put("Cookie", cookie);
        }

        //交易服务
        APP.appService = getRetrofitService(config.getApplication(), config.isDebug(), config.getDebugTag(), config.getBaseUrl(), httpHeaders, AppApi.class);
        //支付服务
        if (!TextUtils.isEmpty(config.getPayUrlPayPal())) {
            // The PayPal, Alipay, UnionPay and WeChat proxies share the same header object as the
            // app proxy, so they send the language and, once a token is stored, the cookie.
            PAY.paypalService = getRetrofitService(config.getApplication(), config.isDebug(), config.getDebugTag(), config.getPayUrlPayPal(), httpHeaders, PayPalApi.class);
        }
        if (!TextUtils.isEmpty(config.getPayUrlAliPay())) {
            PAY.aliService = getRetrofitService(config.getApplication(), config.isDebug(), config.getDebugTag(), config.getPayUrlAliPay(), httpHeaders, AliPayApi.class);
        }
        if (!TextUtils.isEmpty(config.getPayUrlUnion())) {
            PAY.unionService = getRetrofitService(config.getApplication(), config.isDebug(), config.getDebugTag(), config.getPayUrlUnion(), httpHeaders, UnionApi.class);
        }
        if (!TextUtils.isEmpty(config.getPayUrlWeixin())) {
            PAY.weixinService = getRetrofitService(config.getApplication(), config.isDebug(), config.getDebugTag(), config.getPayUrlWeixin(), httpHeaders, WeixinApi.class);
        }
        if (!TextUtils.isEmpty(config.getPayUrlCys())) {
            // The Cybersource proxy gets null instead of the header object, so neither the
            // language nor the cookie built above is added as a common header.
            PAY.cysService = getRetrofitService(config.getApplication(), config.isDebug(), config.getDebugTag(), config.getPayUrlCys(), null, CysApi.class);
        }
        if (!TextUtils.isEmpty(config.getUpdateUrl())) {
            // The update proxy is likewise built without common headers.
            UPDATE.updateService = getRetrofitService(config.getApplication(), config.isDebug(), config.getDebugTag(), config.getUpdateUrl(), null, UpdateApi.class);
        }
        if (!TextUtils.isEmpty(config.getErorDescUrl())) {
            // The error-description proxy gets the shared headers, so its requests carry the same
            // Accept-Language value as the app proxy.
            ERRORDESC.service = getRetrofitService(config.getApplication(), config.isDebug(), config.getDebugTag(), config.getErorDescUrl(), httpHeaders, AppErrorDescApi.class);
        }

    }

    /**
     * Configures the shared RxNetClient for one base URL and returns a Retrofit proxy for the
     * given interface. It is public and static, so it can be called without the singleton. It
     * throws when application is null, before any client state changes.
     */
    public static <T> T getRetrofitService(Application application, boolean isDebug, String tag, String baseUrl, HttpHeaders httpHeaders, Class<T> service) {
        if (application == null) {
            throw new RuntimeException("application is null");
        }
        RxNetConfig config = new RxNetConfig();
        // Every proxy gets the same settings apart from base URL and headers. The read, write and
        // connect timeouts are each 30 * 1000 = 30000, and fastjson converts request and response
        // bodies.
        config.setContext(application)
                .setBaseUrl(baseUrl)
                .setDebug(isDebug)
                .setTag(tag)
                .setReadTimeout(30 * 1000)
                .setWriteTimeout(30 * 1000)
                .setConnectTimeout(30 * 1000)
                .setCommonHeaders(httpHeaders)
                .setConverterFactory(FastJsonConverterFactory.create());

        // init is called on the one shared client with this call's config, and the Retrofit is
        // fetched right afterwards. So the proxy is made from the client as configured here,
        // before the next service's init replaces that setup.
        RxNetClient.getInstance().init(config);
        // Retrofit's create returns a dynamic proxy implementing the interface, bound to the
        // Retrofit it was created from.
        return RxNetClient.getInstance().getRetrofit().create(service);
    }


    /**
     * The argument only gates the rebuild: an empty token returns at once and leaves the current
     * proxies, and their Cookie header, unchanged.
     */
    protected void updateAccessToken(String accessToken) {
        if (TextUtils.isEmpty(accessToken)) {
            return;
        }
        // A non-empty token triggers a full rebuild, and initService reads the token from
        // GlocalMeDataManger, not from the parameter above.
        initService();

    }

    /**
     * Stores a new language and rebuilds the proxies so later requests send it in Accept-Language;
     * an empty value is ignored.
     */
    protected void updateLangType(String langType) {
        if (TextUtils.isEmpty(langType)) {
            return;
        }
        // config must already be set by initConfig. With no config, this line throws a
        // NullPointerException before initService's own check is reached.
        config.setLangType(langType);
        initService();

    }

    /**
     * Account, catalogue, order and balance calls, all sent through the single appService proxy.
     * Each method forwards to a static AppService helper and returns its result. Methods returning
     * UCSubscription report through a callback, while methods returning Observable leave
     * subscribing and disposal to the caller.
     */
    public static class APP {

        /**
         * Set by initService on every rebuild and null until initConfig runs. Every APP method
         * passes it on as it stands.
         */
        private static AppApi appService;

        /**
         * The account is the country code and number joined without a separator, e.g. countryCode
         * 44 and mobile 7000000000 become 447000000000. loginEmail sends the address as the
         * account through the same AppService.login.
         */
        public static UCSubscription loginMobile(String mobile, String password, String countryCode, UCCallback<LoggedInfo> ucCallback) {
            String phoneAccount = countryCode + mobile;
            return AppService.login(appService, phoneAccount, password, ucCallback);
        }

        public static UCSubscription loginEmail(String email, String password, UCCallback<LoggedInfo> ucCallback) {
            return AppService.login(appService, email, password, ucCallback);
        }


        public static UCSubscription checkUserCode(String userCode, String countryCode, String registerType, UCCallback<BaseBean> ucCallback) {
            return AppService.checkUserCode(appService, userCode, countryCode, registerType, ucCallback);
        }

        /**
         * nationNum and phone are passed as separate arguments here, unlike loginMobile, which
         * joins them into one string.
         */
        public static UCSubscription checkSmsCode(String phone, String nationNum, String msgCode, String businessType, UCCallback<BaseBean> ucCallback) {
            return AppService.checkSmsCode(appService, phone, nationNum, msgCode, businessType, ucCallback);
        }


        /**
         * Takes no arguments; which user is returned depends on the session the proxy carries.
         */
        public static UCSubscription getUser(UCCallback<UserInfo> ucCallback) {
            return AppService.getUserInfo(appService, ucCallback);
        }

        /**
         * The two SMS-code methods differ only in the business type literal: "2" here and "1" in
         * getSmsCodeForReg. The helper takes mobile before countryCode, the reverse of this
         * method's parameter order.
         */
        public static UCSubscription getSmsCodeForForgetPwd(String countryCode, String mobile, UCCallback<SMSInfo> ucCallback) {
            return AppService.getSMSCode(appService, mobile, countryCode, "2", ucCallback);
        }

        public static UCSubscription getSmsCodeForReg(String countryCode, String mobile, UCCallback<SMSInfo> ucCallback) {
            return AppService.getSMSCode(appService, mobile, countryCode, "1", ucCallback);
        }

        /**
         * Builds a PHONE registration with the country code and mobile sent as separate fields,
         * and the smsCode argument sent as msgCode.
         */
        public static UCSubscription registerUserMobile(String countryCode, String registerCountry, String mobile, String smsCode, String password, UCCallback<RegisteredInfo> ucCallback) {
            RegisterRequest registerRequest = new RegisterRequest();
            registerRequest.setRegisterType("PHONE");
            registerRequest.setCountryCode(countryCode);
            registerRequest.setRegisterCountry(registerCountry);
            registerRequest.setUserCode(mobile);
            registerRequest.setMsgCode(smsCode);
            registerRequest.setPassword(password);
            return AppService.registerUser(appService, registerRequest, ucCallback);
        }

        /**
         * Builds an EMAIL registration with no country code or message code. The registerType
         * argument is stored as the register country, while the type field is always set to EMAIL.
         */
        public static UCSubscription registerUserEmail(String registerType, String email, String password, UCCallback<RegisteredInfo> ucCallback) {
            RegisterRequest registerRequest = new RegisterRequest();
            registerRequest.setRegisterType("EMAIL");
            registerRequest.setRegisterCountry(registerType);
            registerRequest.setUserCode(email);
            registerRequest.setPassword(password);
            return AppService.registerUser(appService, registerRequest, ucCallback);
        }

        /**
         * params is forwarded as is; its keys and values are not checked here, and the raw
         * callback type means no result type is enforced.
         */
        public static UCSubscription updateUserInfo(Map<String, String> params, UCCallback ucCallback) {
            return AppService.updateUserInfo(appService, params, ucCallback);
        }

        public static UCSubscription logout(UCCallback ucCallback) {
            return AppService.userLogout(appService, ucCallback);
        }

        public static UCSubscription queryBindingDevice(UCCallback<TerminalActivationVo> ucCallback) {
            return AppService.queryDeviceBindingInfo(appService, ucCallback);
        }

        /**
         * 绑定设备
         */

        public static UCSubscription bindDevice(String imei, String platform, boolean swBindDevice, UCCallback ucCallback) {
            // Binding and unbinding share one helper and differ only in the action literal: "0"
            // here and "1" in unBindDevice. The platform and swBindDevice values are forwarded
            // unchanged.
            return AppService.handleDeviceBinding(appService, imei, platform, "0", swBindDevice, ucCallback);
        }

        /**
         * 解绑设备
         */
        public static UCSubscription unBindDevice(String imei, String platform, boolean swBindDevice, UCCallback ucCallback) {
            return AppService.handleDeviceBinding(appService, imei, platform, "1", swBindDevice, ucCallback);
        }

        /**
         * Reports through a callback, while queryZipUserBalance below returns an Observable of the
         * combined ZipUserBalance instead.
         */
        public static UCSubscription queryBalance(UCCallback<BalanceInfo> ucCallback) {
            return AppService.queryBalanceInfo(appService, ucCallback);
        }

        public static UCSubscription resetPasswordBySMS(String userCode, String randomKey, String password, UCCallback ucCallback) {
            return AppService.resetPasswordBySMS(appService, userCode, randomKey, password, ucCallback);
        }


        /**
         * queryRateList has two overloads. This one filters by iso2 and reports through a
         * callback, while the one without arguments returns an Observable.
         */
        public static UCSubscription queryRateList(String iso2, UCCallback<List<RateVo>> ucCallback) {
            return AppService.queryRateList(appService, iso2, ucCallback);
        }

        /**
         * trafficFlag is restricted by the Traffic_Flag annotation to that annotation's values.
         * countryCodes is forwarded unchanged.
         */
        public static UCSubscription queryUserOfferList(String countryCodes, @GlocalMeConstants.Traffic_Flag String trafficFlag, UCCallback<List<OrderRelationVo>> ucCallback) {
            return AppService.queryUserOfferList(appService, countryCodes, trafficFlag, ucCallback);
        }

        /**
         * Returns the Observable rather than subscribing, so the caller must subscribe to it and
         * dispose of it. Its items are the combined ZipUserOffListBean.
         */
        public static Observable<ZipUserOffListBean> queryUserOfferListAndUsingGoodsInfo(String iso2, @GlocalMeConstants.Traffic_Flag String trafficFlag, String iso2UsingGoodsInfo) {
            return AppService.queryUserOfferListAndUsingGoodsInfo(appService, iso2, trafficFlag, iso2UsingGoodsInfo);
        }

        public static Observable<ZipUserBalance> queryZipUserBalance() {
            return AppService.queryZipUserBalance(appService);
        }

        /**
         * Every argument goes to AppService unchanged. No check on quantity, currency or promotion
         * code is made here, and orderType is limited by the OrderType annotation.
         */
        public static UCSubscription createOrder(String goodsId, int quantity, String payMethod, @GlocalMeConstants.OrderType String orderType, String currencyType, String promotionCode, UCCallback<CreateOrderRes> ucCallback) {
            return AppService.createOrder(appService, goodsId, quantity, payMethod, orderType, currencyType, promotionCode, ucCallback);
        }

        public static UCSubscription queryUsingGoodsInfo(String countryCode, UCCallback<QueryUsingGoodsInfoVo> ucCallback) {
            return AppService.queryUsingGoodsInfo(appService, countryCode, ucCallback);
        }

        /**
         * queryOrderList and queryPendingOrderList take the same state argument and differ only in
         * the AppService helper they call.
         */
        public static UCSubscription queryOrderList(String state, UCCallback<List<OrderVo>> ucCallback) {
            return AppService.queryOrderList(appService, state, ucCallback);
        }


        public static UCSubscription queryPendingOrderList(String state, UCCallback<List<OrderVo>> ucCallback) {
            return AppService.queryPendingOrderList(appService, state, ucCallback);
        }

        /**
         * pageNo is forwarded without a range check.
         */
        public static UCSubscription queryAccountChangeLogList(int pageNo, UCCallback<List<AccountChangeVo>> ucCallback) {
            return AppService.queryAccountChangeLogList(appService, pageNo, ucCallback);
        }

        /**
         * The two cover-country queries both return Observables and differ only in the AppService
         * helper they call.
         */
        public static Observable<List<CoverCountryVo>> queryAllCoverCountyInfoOb() {
            return AppService.queryAllCoverCountyInfoOb(appService);
        }

        public static Observable<List<CoverCountryVo>> queryCoverCountyInfoOb() {
            return AppService.queryCoverCountyInfoOb(appService);
        }

        public static Observable<List<RateVo>> queryRateList() {
            return AppService.queryRateList(appService);
        }

        /**
         * mcc, goodsType and categoryCodes are forwarded as given; none is required to be
         * non-empty here.
         */
        public static UCSubscription queryOfferList(String mcc, String goodsType, String categoryCodes, UCCallback<List<GoodVo>> ucCallback) {
            return AppService.queryOfferList(appService, mcc, goodsType, categoryCodes, ucCallback);
        }


        public static UCSubscription queryOfferListForSingle(String goodsCode, UCCallback<List<GoodVo>> ucCallback) {
            return AppService.queryOfferListForSingle(appService, goodsCode, ucCallback);
        }


        public static UCSubscription getGoodsListByPromotionCode(String promotionCode, UCCallback<List<GoodVo>> ucCallback) {
            return AppService.getGoodsListByPromotionCode(appService, promotionCode, ucCallback);
        }

        public static UCSubscription queryActDetailListByGoodsCode(String goodsCode, UCCallback<List<ActBean>> ucCallback) {
            return AppService.queryActDetailListByGoodsCode(appService, goodsCode, ucCallback);
        }

        public static UCSubscription queryRecommendOfferList(String iso2CoverByIso2UsingGoods, String dicKeyForCountryRecommendSrv, UCCallback<List<GoodVo>> ucCallback) {
            return AppService.queryRecommendOfferList(appService, iso2CoverByIso2UsingGoods, dicKeyForCountryRecommendSrv, ucCallback);
        }


        public static UCSubscription queryOnlineTerminal(UCCallback<TerminalOnLineInfo> ucCallback) {
            return AppService.queryOnlineTerminal(appService, ucCallback);
        }

        public static UCSubscription queryCurrencyRateInfo(String from, String to, UCCallback<CurrencyRate> rateUCCallback) {
            return AppService.queryCurrencyRateInfo(appService, from, to, rateUCCallback);
        }


        public static UCSubscription queryEnterpriseConfigList(UCCallback<List<EnterpriseConfigVo>> ucCallback) {
            return AppService.queryEnterpriseConfigList(appService, ucCallback);
        }

        /**
         * startDate and endDate are longs passed unchanged, with no check here that the start
         * comes before the end.
         */
        public static UCSubscription queryFlowHistory(long startDate, long endDate, int pageNo, UCCallback<List<FlowRecordVo>> ucCallback) {
            return AppService.queryFlowHistory(appService, startDate, endDate, pageNo, ucCallback);
        }

        public static UCSubscription sendActivationMail(String email, UCCallback ucCallback) {
            return AppService.sendActivationMail(appService, email, ucCallback);
        }

        public static UCSubscription topPackageInst(String relationId, String relationType, UCCallback ucCallback) {
            return AppService.topPackageInst(appService, relationId, relationType, ucCallback);
        }

        /**
         * isActivation is forwarded alongside the voucher code to the same helper.
         */
        public static UCSubscription topUpByVoucher(String voucherCode, boolean isActivation, UCCallback<RechargeCardVo> ucCallback) {
            return AppService.topUpByVoucher(appService, voucherCode, isActivation, ucCallback);
        }

        public static UCSubscription sendResetPasswordMail(String registerType, String registerCountry, String userCode, UCCallback ucCallback) {
            return AppService.sendResetPasswordMail(appService, registerType, registerCountry, userCode, ucCallback);
        }

        public static UCSubscription checkOrderRealtionShipCancel(String orderId, String relationId, UCCallback<OrderRealtionShipInfoVo> ucCallback) {
            return AppService.checkOrderRealtionShipCancel(appService, orderId, relationId, ucCallback);
        }

        /**
         * Sends both the order id and the order serial number. checkOrderRealtionShipCancel pairs
         * orderId with a relationId instead.
         */
        public static UCSubscription cancelOrder(String orderId, String orderSn, UCCallback ucCallback) {
            return AppService.cancelOrder(appService, orderId, orderSn, ucCallback);
        }

        public static UCSubscription updateBasePayFlag(boolean flag, UCCallback ucCallback) {
            return AppService.updateBasePayFlag(appService, flag, ucCallback);
        }


        public static UCSubscription updatePassword(String oldPassword, String newPassword, UCCallback ucCallback) {
            return AppService.updatePassword(appService, oldPassword, newPassword, ucCallback);

        }

        /**
         * Forwards the goods list, pay currency and promotion code unchanged; the list is not
         * checked for emptiness here.
         */
        public static UCSubscription preCalcOrderVo(List<GoodsListBean> goodsListBeans, String payCurrencyType, String promotionCode, UCCallback<PreCalcOrderVo> ucCallback) {
            return AppService.preCalcOrderVo(appService, goodsListBeans, payCurrencyType, promotionCode, ucCallback);
        }

        public static UCSubscription queryPromotionInst(UCCallback<List<PromotionVo>> ucCallback) {
            return AppService.queryPromotionInst(appService, ucCallback);
        }

        public static UCSubscription getPromotionInfo(List<String> goodsList, String promotionCode, UCCallback<PromotionVo> ucCallback) {
            return AppService.getPromotionInfo(appService, goodsList, promotionCode, ucCallback);
        }

        public static UCSubscription queryCustPromotionByGoods(List<GoodsListBean> goodsListBeans, UCCallback<CustPromotionVo> ucCallback) {
            return AppService.queryCustPromotionByGoods(appService, goodsListBeans, ucCallback);
        }

        public static UCSubscription queryAutoPublicPromotion(List<String> goodsListBeans, UCCallback<List<PromotionVo>> ucCallback) {
            return AppService.queryAutoPublicPromotion(appService, goodsListBeans, ucCallback);
        }

        /**
         * Also reached from PAY.balancePay and the ACCOUNT_AMOUNT branch of PAY.pay, so balance
         * payments go through appService rather than a pay proxy.
         */
        public static UCSubscription doPayByBalance(String orderNo, UCCallback ucCallback) {
            return AppService.doPayByBalance(appService, orderNo, ucCallback);
        }

        public static UCSubscription updateCustProductInst(String productCode, String status, Map<String, String> attrs, UCCallback ucCallback) {
            return AppService.updateCustProductInst(appService, productCode, status, attrs, ucCallback);
        }

        public static UCSubscription queryCustProductInst(String productCode, UCCallback<CustProductInstVo> ucCallback) {
            return AppService.queryCustProductInst(appService, productCode, ucCallback);
        }

        /**
         * The two dictionary queries take the same key and differ only in the AppService helper
         * they call.
         */
        public static UCSubscription queryDictionaryListInfo(String dictKey, UCCallback<List<DictionaryValueListInfoVo>> ucCallback) {
            return AppService.queryDictionaryListInfo(appService, dictKey, ucCallback);
        }

        public static UCSubscription queryDictionaryListInfoForLocation(String dictKey, UCCallback<List<DictionaryValueListInfoVo>> ucCallback) {
            return AppService.queryDictionaryListInfoForLocation(appService, dictKey, ucCallback);
        }

        public static UCSubscription queryRecommendLowPrice(UCCallback<List<GroupLowPriceData>> ucCallback) {
            return AppService.queryRecommendLowPrice(appService, ucCallback);
        }

        /**
         * Unlike queryFlowHistory, the times here are strings and paging uses a page size plus a
         * page index, all forwarded as given.
         */
        public static UCSubscription queryFlowStatistical(String startTime, String endTime, int perPageCount, int currentPage, UCCallback<List<FlowStatistical>> ucCallback) {
            return AppService.queryFlowStatistical(appService, startTime, endTime, perPageCount, currentPage, ucCallback);
        }

        public static UCSubscription queryMvnoParamInfo(String paramCode, UCCallback<MvnoParamInfo> ucCallback) {
            return AppService.queryMvnoParamInfo(appService, paramCode, ucCallback);
        }

        /**
         * queryBanner and queryInterstitial take the same region code and both return BannerData
         * lists; only the helper differs.
         */
        public static UCSubscription queryBanner(String regionCode, UCCallback<List<BannerData>> ucCallback) {
            return AppService.queryBanner(appService, regionCode, ucCallback);
        }

        public static UCSubscription queryInterstitial(String regionCode, UCCallback<List<BannerData>> ucCallback) {
            return AppService.queryInterstitial(appService, regionCode, ucCallback);
        }


        public static UCSubscription queryGoodsRateInfo(String goodsCode, UCCallback<DiyPackageVo> rateUCCallback) {
            return AppService.queryGoodsRateInfo(appService, goodsCode, rateUCCallback);
        }

    }

    /**
     * Payment calls. Each provider method forwards to its service helper with the proxy built for
     * that provider's URL, and pay picks one of them by mode. A proxy whose URL was empty at
     * initConfig stays null and is passed on as null.
     */
    public static class PAY {

        /**
         * Package-private so initService can assign them. Each field is written only when its URL
         * in the config is non-empty.
         */
        static PayPalApi paypalService;
        static AliPayApi aliService;
        static UnionApi unionService;
        static WeixinApi weixinService;
        static CysApi cysService;


        /**
         * Uses the app proxy through APP.doPayByBalance; no provider proxy is involved.
         */
        public static UCSubscription balancePay(String orderNo, UCCallback ucCallback) {
            return APP.doPayByBalance(orderNo, ucCallback);
        }

        public static UCSubscription getPaypalCurrencyType(UCCallback<PaypalCurrencyVo> ucCallback) {
            return PayPalService.getPaypalCurrencyType(paypalService, ucCallback);
        }


        /**
         * When reached through pay, amount has already been divided by 100, e.g. 19.99 for an
         * input of 1999.
         */
        public static UCSubscription paypalPay(String orderDesc, String currencyType, String orderSn, double amount, UCCallback<PayResult> ucCallback) {
            return PayPalService.payPaypal(paypalService, orderDesc, currencyType, orderSn, amount, ucCallback);
        }


        /**
         * Alipay and UnionPay take an Activity; PayPal and WeChat do not.
         */
        public static UCSubscription alipayPay(Activity activity, String orderDesc, String currencyType, String orderSn, double amount, UCCallback<PayResult> ucCallback) {
            return AliPayService.payAlipay(aliService, activity, orderDesc, currencyType, orderSn, amount, ucCallback);
        }


        public static UCSubscription wechatPay(String orderDesc, String currencyType, String orderSn, double amount, UCCallback<PayResult> ucCallback) {
            return WinxinService.payWechat(weixinService, orderDesc, currencyType, orderSn, amount, ucCallback);
        }

        public static UCSubscription unionPay(Activity activity, String orderDesc, String currencyType, String orderSn, double amount, UCCallback<PayResult> ucCallback) {
            return UnionService.payUnion(unionService, activity, orderDesc, currencyType, orderSn, amount, ucCallback);
        }

        /**
         * Cybersource takes an int amount and a different argument order, with orderSn before
         * amount and orderDesc. Through pay it gets the undivided amount.
         */
        public static UCSubscription payCys(Activity activity, String orderSn, int amount, String orderDesc, String currencyType, UCCallback<PayResult> ucCallback) {
            return CysService.payCys(cysService, activity, orderSn, amount, orderDesc, currencyType, ucCallback);
        }

        /**
         * getCysCurrencyType and callbackCys use the same Cybersource proxy, which has no common
         * headers.
         */
        public static UCSubscription getCysCurrencyType(UCCallback<CysCurrencyVo> ucCallback) {
            return CysService.getCysCurrencyType(cysService, ucCallback);
        }

        public static UCSubscription callbackCys(UCCallback<CysBaseData> ucCallback) {
            return CysService.callbackCys(cysService, ucCallback);
        }


        /**
         * 统一的支付入口
         */
        public static UCSubscription pay(Activity activity, @GlocalMeConstants.PayMethod String mode, String orderDesc, String currencyType, String orderSn, double amount, UCCallback ucCallback) {
            // new BigDecimal(double) keeps the exact binary value of amount, so an integral amount
            // such as 1999 stays exactly 1999.
            BigDecimal bigDecimal = new BigDecimal(amount);
            // Divides by 100 without a scale. A division by 100 always terminates, so this cannot
            // throw; e.g. 1999 gives 19.99 and 5 gives 0.05. It is computed for every mode, even
            // those that ignore it.
            double decimalAmount = bigDecimal.divide(new BigDecimal(100)).doubleValue();
            UCSubscription paySub;
            // Switching on a String throws NullPointerException when mode is null, so callers must
            // pass one of the PayMethod values. Matching is exact and case-sensitive.
            switch (mode) {
                case "ACCOUNT_AMOUNT":
                    // This branch ignores amount, activity, orderDesc and currencyType, and only
                    // passes the order number on.
                    paySub = balancePay(orderSn, ucCallback);
                    break;
                case "ALIPAY": {
                    paySub = alipayPay(activity, orderDesc, currencyType, orderSn, decimalAmount, ucCallback);

                    break;
                }
                case "PAYPAL": {
                    paySub = paypalPay(orderDesc, currencyType, orderSn, decimalAmount, ucCallback);
                    break;
                }
                case "CYBERSOURCE": {
                    // Cybersource gets intValue of the undivided amount, which drops any fraction,
                    // e.g. 1999.7 becomes 1999. The other providers get the divided value.
                    paySub = payCys(activity, orderSn, bigDecimal.intValue(), orderDesc, currencyType, ucCallback);
                    break;
                }
                case "WEIXIN": {
                    paySub = wechatPay(orderDesc, currencyType, orderSn, decimalAmount, ucCallback);
                    break;
                }

                case "UNIONPAY": {
                    paySub = unionPay(activity, orderDesc, currencyType, orderSn, decimalAmount, ucCallback);
                    break;
                }
                default: {

                    // An unrecognised mode starts no payment and returns an empty subscription;
                    // the callback is not invoked here.
                    paySub = new UCSubscriptionImpl(null);
                }
            }

            // Guards against a helper returning null, so pay always hands back a non-null
            // UCSubscription.
            if (paySub == null) {
                return new UCSubscriptionImpl(null);
            } else {
                return paySub;
            }
        }
    }

    /**
     * Version check and download calls. Only checkVersion uses the update proxy, which is null if
     * no update URL was configured.
     */
    public static class UPDATE {
        static UpdateApi updateService;

        public static UCSubscription checkVersion(UCCallback<ResponseBody> callback) {
            return UpdateService.checkUpdate(updateService, callback);
        }

        /**
         * Takes no proxy: UpdateService.downloadAndInstall is called with the callback alone,
         * which receives Progress values.
         */
        public static UCSubscription downloadApk(UCCallback<Progress> callback) {
            return UpdateService.downloadAndInstall(callback);
        }


    }

    /**
     * Device calls pass only their arguments to DeviceService. None of them uses a Retrofit proxy
     * or the HTTP headers built by initService.
     */
    public static class DEVICE {


        /**
         * Package-private, so only code in this package, here initConfig, sets the Application on
         * DeviceManager.
         */
        static void init(Application application) {
            DeviceManager.get().setApplication(application);
        }

        /**
         * 单次查询网络状态
         */
        public static UCSubscription queryDeviceNetWorkSingle(UCCallback<FotaDiagNetworkRsp> ucCallback) {
            return DeviceService.queryDeviceNetWorkSingle(ucCallback);
        }


        /**
         * 获取设备信息
         */
        public static UCSubscription deviceInfo(UCCallback<G2DeviceInfoRsp> rspUCCallback) {
            return DeviceService.deviceInfo(rspUCCallback);
        }


        /**
         * 请求身份认证
         */
        public static UCSubscription deviceAuth(String imei, UCCallback<G2AuthRsp> rspUCCallback) {
            // deviceAuth, deviceLogin and deviceLogout take the IMEI explicitly, while the status
            // and settings requests do not.
            return DeviceService.deviceAuth(imei, rspUCCallback);
        }


        /**
         * 请求登录
         */
        public static UCSubscription deviceLogin(String imei, String countryCode, String phone, String password, UCCallback<G2LoginRsp> rspUCCallback) {
            // deviceLogin has two overloads. This one also sends a password, while the other sends
            // only IMEI, country code and phone.
            return DeviceService.deviceLogin(imei, countryCode, phone, password, rspUCCallback);
        }

        /**
         * 请求登出
         */
        public static UCSubscription deviceLogout(String imei, UCCallback<G2LogoutRsp> rspUCCallback) {
            return DeviceService.deviceLogout(imei, rspUCCallback);
        }

        /**
         * 请求登录
         */
        public static UCSubscription deviceLogin(String imei, String countryCode, String phone, UCCallback<G2LoginRsp> rspUCCallback) {
            return DeviceService.deviceLogin(imei, countryCode, phone, rspUCCallback);
        }


        /**
         * 请求修改WIFI名称或密码
         */
        public static UCSubscription deviceResetWifi(String ssid, String password, UCCallback<G2WifiSetRsp> rspUCCallback) {
            // Forwards to DeviceService.deviceResetSsid with ssid and password as given; no length
            // or empty check is made here.
            return DeviceService.deviceResetSsid(ssid, password, rspUCCallback);
        }

        /**
         * 请求 WIFI状态
         */
        public static UCSubscription deviceWifiInfo(UCCallback<G2DeviceWifiInfoRsp> rspUCCallback) {
            return DeviceService.deviceWifiInfo(rspUCCallback);
        }

        /**
         * 请求 获取接入设备列表
         */
        public static UCSubscription connectedDeviceInfo(UCCallback<G2ConnectedDeviceInfoRsp> rspUCCallback) {
            return DeviceService.connectedDeviceInfo(rspUCCallback);
        }

        /**
         * 请求 获取黑名单信息
         */
        public static UCSubscription blackDeviceInfo(UCCallback<G2BlackDeviceRsp> rspUCCallback) {
            return DeviceService.blackDeviceInfo(rspUCCallback);
        }

        /**
         * 请求 查询流量保护状态
         */
        public static UCSubscription trafficProtectState(UCCallback<G2TrafficProtectStateRsp> rspUCCallback) {
            return DeviceService.trafficProtectState(rspUCCallback);
        }

        /**
         * 请求 设置流量保护状态
         */
        public static UCSubscription trafficProtectSet(int state, UCCallback<G2TrafficProtectSetRsp> rspUCCallback) {
            // state is an int forwarded unchanged, with no range check here.
            return DeviceService.trafficProtectSet(state, rspUCCallback);
        }

        /**
         * 请求 查询SIM卡状态
         */
        public static UCSubscription simcardState(UCCallback<G2SimCardStateRsp> rspUCCallback) {
            return DeviceService.simcardState(rspUCCallback);
        }

        /**
         * 请求 设置SIM卡状态
         */
        public static UCSubscription simcardSet(int slot, int state, int setMode, UCCallback<G2SimCardSetRsp> rspUCCallback) {
            // slot, state and setMode are forwarded in that order without range checks.
            return DeviceService.simcardSet(slot, state, setMode, rspUCCallback);
        }


        /**
         * 请求添加黑名单
         */
        public static UCSubscription addBlackList(String mac, UCCallback<G2AddBlackListRsp> rspUCCallback) {
            // The MAC string is forwarded unchanged here and in removeBlackList; its format is not
            // checked.
            return DeviceService.addBlackList(mac, rspUCCallback);
        }

        /**
         * 请求删除黑名单
         */
        public static UCSubscription removeBlackList(String mac, UCCallback<G2RemoveBlackListRsp> rspUCCallback) {
            return DeviceService.removeBlackList(mac, rspUCCallback);
        }

        /**
         * 请求恢复出厂设置
         */
        public static UCSubscription resetFactor(UCCallback<G2ResetFactorRsp> rspUCCallback) {
            return DeviceService.resetFactor(rspUCCallback);
        }

        /**
         * 请求查询设备支持的特性
         */
        public static UCSubscription getSupportFertures(UCCallback<G2SupportFerturesRsp> rspUCCallback) {
            return DeviceService.getSupportFertures(rspUCCallback);
        }

        /**
         * 请求重启设备
         */
        public static UCSubscription restartDevice(UCCallback<G2RestartDeviceRsp> rspUCCallback) {
            return DeviceService.restartDevice(rspUCCallback);
        }

        /**
         * 请求关闭设备
         */
        public static UCSubscription shutdownDevice(UCCallback<G2ShutdownDeviceRsp> rspUCCallback) {
            return DeviceService.shutdownDevice(rspUCCallback);
        }
    }

    /**
     * Fetches error-description texts through its own proxy, which is null when no
     * error-description URL was configured.
     */
    public static class ERRORDESC {

        private static AppErrorDescApi service;

        /**
         * Returns the Observable without subscribing; its items are HashMaps from string keys to
         * string texts.
         */
        public static Observable<HashMap<String, String>> GetI18n() {
            return AppErrorDescService.GetI18n(service);
        }
    }
}
