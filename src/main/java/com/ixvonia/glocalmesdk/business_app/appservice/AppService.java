/*
 * Static helpers that turn app-level calls (account, device binding, balance, orders, offers,
 * promotions, dictionary and banner lookups) into requests on an AppApi whose methods return
 * RxJava Observables. Most methods check their inputs, fill one request object, pass the
 * Observable through RxUtil._io_main() and map the response with BaseBeanDataFunc or BaseBeanFunc.
 * They then subscribe with the four consumers of a UCCallbackWrapper around the caller's callback
 * and return the resulting Disposable inside a UCSubscriptionImpl. A few methods instead return an
 * unsubscribed Observable, two of them zipping several requests, and leave subscribing and
 * disposal to the caller. Several chains write results into the shared singletons
 * GlocalMeDataManger and GlocalMeClient's config, so later calls such as updateUserInfo depend on
 * earlier ones like getUserInfo having filled that cache.
 */
package com.ixvonia.glocalmesdk.business_app.appservice;

import android.text.TextUtils;

import com.ixvonia.glocalmesdk.GlocalMeClient;
import com.ixvonia.glocalmesdk.GlocalMeConstants;
import com.ixvonia.glocalmesdk.GlocalMeDataManger;
import com.ixvonia.glocalmesdk.business_app.appapi.AppApi;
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
import com.ixvonia.glocalmesdk.business_app.appmodol.PageData;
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
import com.ixvonia.glocalmesdk.business_app.apprequest.CancelOrderRequest;
import com.ixvonia.glocalmesdk.business_app.apprequest.CheckOrderRealtionShipCancelRequest;
import com.ixvonia.glocalmesdk.business_app.apprequest.CheckSmsCodeRequest;
import com.ixvonia.glocalmesdk.business_app.apprequest.CheckUserCodeRequest;
import com.ixvonia.glocalmesdk.business_app.apprequest.CreateOrderRequest;
import com.ixvonia.glocalmesdk.business_app.apprequest.DoPayByBalanceRequest;
import com.ixvonia.glocalmesdk.business_app.apprequest.GetActDetailListByGoodsCodeRequest;
import com.ixvonia.glocalmesdk.business_app.apprequest.GetGoodsListByPromotionCodeRequest;
import com.ixvonia.glocalmesdk.business_app.apprequest.GetPromotionInfoRequest;
import com.ixvonia.glocalmesdk.business_app.apprequest.GetVerificationCodeBySMSRequest;
import com.ixvonia.glocalmesdk.business_app.apprequest.GoodsListBean;
import com.ixvonia.glocalmesdk.business_app.apprequest.HandleDeviceBindingRequest;
import com.ixvonia.glocalmesdk.business_app.apprequest.PreCalcOrderRequest;
import com.ixvonia.glocalmesdk.business_app.apprequest.QueryAccountChangeLogListRequest;
import com.ixvonia.glocalmesdk.business_app.apprequest.QueryAutoPublicPromotionRequest;
import com.ixvonia.glocalmesdk.business_app.apprequest.QueryBalanceInfoRequest;
import com.ixvonia.glocalmesdk.business_app.apprequest.QueryBannerRequest;
import com.ixvonia.glocalmesdk.business_app.apprequest.QueryCoverCountyInfoRequest;
import com.ixvonia.glocalmesdk.business_app.apprequest.QueryCurrencyRateInfoRequest;
import com.ixvonia.glocalmesdk.business_app.apprequest.QueryCustProductInstRequest;
import com.ixvonia.glocalmesdk.business_app.apprequest.QueryCustPromotionByGoodsRequest;
import com.ixvonia.glocalmesdk.business_app.apprequest.QueryDeviceBindingInfoRequest;
import com.ixvonia.glocalmesdk.business_app.apprequest.QueryDictionaryValueListForHotLocationRequest;
import com.ixvonia.glocalmesdk.business_app.apprequest.QueryDictionaryValueListRequest;
import com.ixvonia.glocalmesdk.business_app.apprequest.QueryEnterpriseConfigListRequest;
import com.ixvonia.glocalmesdk.business_app.apprequest.QueryFlowHistoryRequest;
import com.ixvonia.glocalmesdk.business_app.apprequest.QueryFlowStatisticalRequest;
import com.ixvonia.glocalmesdk.business_app.apprequest.QueryGoodsRateInfoRequest;
import com.ixvonia.glocalmesdk.business_app.apprequest.QueryMvnoParamInfoRequest;
import com.ixvonia.glocalmesdk.business_app.apprequest.QueryOfferListRequest;
import com.ixvonia.glocalmesdk.business_app.apprequest.QueryOnlineTerminalRequest;
import com.ixvonia.glocalmesdk.business_app.apprequest.QueryOrderListRequest;
import com.ixvonia.glocalmesdk.business_app.apprequest.QueryPromotionInstRequest;
import com.ixvonia.glocalmesdk.business_app.apprequest.QueryRateListRequest;
import com.ixvonia.glocalmesdk.business_app.apprequest.QueryRecommendLowPriceRequest;
import com.ixvonia.glocalmesdk.business_app.apprequest.QueryRecommendOfferListRequest;
import com.ixvonia.glocalmesdk.business_app.apprequest.QueryUserInfoRequest;
import com.ixvonia.glocalmesdk.business_app.apprequest.QueryUserOfferListRequest;
import com.ixvonia.glocalmesdk.business_app.apprequest.QueryUsingGoodsInfoRequest;
import com.ixvonia.glocalmesdk.business_app.apprequest.QuickUserLoginRequest;
import com.ixvonia.glocalmesdk.business_app.apprequest.RegisterUserRequest;
import com.ixvonia.glocalmesdk.business_app.apprequest.ResetPasswordBySMSRequest;
import com.ixvonia.glocalmesdk.business_app.apprequest.SendActivationMailRequest;
import com.ixvonia.glocalmesdk.business_app.apprequest.SendResetPasswordMailRequest;
import com.ixvonia.glocalmesdk.business_app.apprequest.TopPackageInstRequest;
import com.ixvonia.glocalmesdk.business_app.apprequest.TopUpByVoucherRequest;
import com.ixvonia.glocalmesdk.business_app.apprequest.UpdateBasePayFlagRequest;
import com.ixvonia.glocalmesdk.business_app.apprequest.UpdateCustProductInst;
import com.ixvonia.glocalmesdk.business_app.apprequest.UpdatePasswordRequest;
import com.ixvonia.glocalmesdk.business_app.apprequest.UpdateUserInfoRequest;
import com.ixvonia.glocalmesdk.business_app.apprequest.UserLogoutRequest;
import com.ixvonia.glocalmesdk.common.callback.UCCallback;
import com.ixvonia.glocalmesdk.common.callback.UCCallbackWrapper;
import com.ixvonia.glocalmesdk.common.callback.UCSubscription;
import com.ixvonia.glocalmesdk.common.callback.UCSubscriptionImpl;
import com.ixvonia.glocalmesdk.common.func.BaseBeanDataFunc;
import com.ixvonia.glocalmesdk.common.func.BaseBeanFunc;
import com.ixvonia.glocalmesdk.common.http.func.HttpResponseFunc;
import com.ixvonia.glocalmesdk.common.http.model.BaseBean;
import com.ixvonia.glocalmesdk.common.http.utils.RxUtil;
import com.ixvonia.glocalmesdk.common.util.MD5Util;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.BiFunction;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.functions.Function3;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Holds no state of its own; every method is static and takes the AppApi to call, so one class
 * serves any AppApi instance. A null appApi never throws. Callback methods then return a
 * UCSubscriptionImpl built around null without calling the callback, and Observable methods return
 * Observable.empty(), which completes without emitting. Callers that need feedback on rejected
 * input must therefore check for themselves, because none of these early exits reaches onError.
 */
public class AppService {
    // <editor-fold defaultstate="collapsed" desc="用户相关接口">

    /**
     * 用户登录
     *
     * @param userCode
     * @param psw
     * @param callback
     */
    public static UCSubscription login(AppApi appApi, String userCode, String psw, final UCCallback<LoggedInfo> callback) {
        // Each rejected input returns a handle around a null Disposable and never touches the
        // callback. Those inputs are a null api, or a userCode or password that TextUtils.isEmpty
        // flags, so both null and "" count as empty. The caller gets no onError for these cases
        // and sees only that nothing happens.
        if (appApi == null) {
            return new UCSubscriptionImpl(null);
        }
        if (TextUtils.isEmpty(userCode)) {
            return new UCSubscriptionImpl(null);
        }
        if (TextUtils.isEmpty(psw)) {
            return new UCSubscriptionImpl(null);
        }

        final QuickUserLoginRequest quickUserLoginRequest = new QuickUserLoginRequest();
        quickUserLoginRequest.setUserCode(userCode);
        // The password is hashed with MD5Util.GetMD5Code before it goes into the request, so the
        // plain value is never placed in the request. registerUser hashes the same way, so a
        // password set at registration and typed here produces the same hashed value for the
        // server to compare.
        quickUserLoginRequest.setPassword(MD5Util.GetMD5Code(psw));
        // The wrapper is built before the chain so that its four consumers (next, error, complete,
        // subscribe) can be handed to subscribe below. The caller's callback receives events only
        // through these consumers, never directly from the chain.
        UCCallbackWrapper<LoggedInfo> ucCallbackWrapper = new UCCallbackWrapper<>(callback);
        // Unlike most methods in this class, the response is mapped with BaseBeanFunc rather than
        // BaseBeanDataFunc, producing the LoggedInfo type that the side-effect step and the
        // callback expect.
        Disposable disposable = appApi.quickUserLogin(quickUserLoginRequest)
                .compose(RxUtil._io_main())
                .map(new BaseBeanFunc<LoggedInfo>())
                .doOnNext(new Consumer<LoggedInfo>() {
                    @Override
                    public void accept(LoggedInfo loggedInfo) throws Exception {
                        // doOnNext runs before the wrapper's onNext for the same item. So by the
                        // time the callback sees the LoggedInfo, the access token, user id, login
                        // flag and MVNO code are already stored in the shared singletons. If the
                        // chain errors first, none of them is written and the earlier session
                        // values stay in place. This step does not store a UserInfo; only
                        // getUserInfo and queryZipUserBalance do that.
                        GlocalMeDataManger.getInstance().setAccessToken(loggedInfo.getAccessToken());
                        GlocalMeDataManger.getInstance().setUserId(loggedInfo.getUserId());
                        GlocalMeDataManger.getInstance().setLogin(true);
                        GlocalMeClient.getInstance().getConfig().setMvnoCode(loggedInfo.getMvnoCode());
                    }
                })
                .subscribe(ucCallbackWrapper.getOnNext(),
                        ucCallbackWrapper.getOnError(),
                        ucCallbackWrapper.getOnComplete(),
                        ucCallbackWrapper.getOnSubscribe());
        // The handle carries the Disposable returned by subscribe. Disposing that Disposable ends
        // the chain, after which neither the callback nor the doOnNext step above receives
        // anything further.
        return new UCSubscriptionImpl(disposable);
    }

    /**
     * Only userCode is required. countryCode and registerType are copied into the request even
     * when null or empty, so the server is left to judge them. As in login, the response passes
     * through BaseBeanFunc, and the callback receives a BaseBean.
     */
    public static UCSubscription checkUserCode(AppApi appApi, String userCode, String countryCode, String registerType, final UCCallback<BaseBean> callback) {
        if (appApi == null) {
            return new UCSubscriptionImpl(null);
        }
        if (TextUtils.isEmpty(userCode)) {
            return new UCSubscriptionImpl(null);
        }

        final CheckUserCodeRequest checkUserCodeRequest = new CheckUserCodeRequest();
        checkUserCodeRequest.setUserCode(userCode);
        checkUserCodeRequest.setCountryCode(countryCode);
        checkUserCodeRequest.setRegisterType(registerType);
        UCCallbackWrapper<BaseBean> ucCallbackWrapper = new UCCallbackWrapper<>(callback);
        Disposable disposable = appApi.checkUserCode(checkUserCodeRequest)
                .compose(RxUtil._io_main())
                .map(new BaseBeanFunc<BaseBean>())
                .subscribe(ucCallbackWrapper.getOnNext(),
                        ucCallbackWrapper.getOnError(),
                        ucCallbackWrapper.getOnComplete(),
                        ucCallbackWrapper.getOnSubscribe());
        return new UCSubscriptionImpl(disposable);
    }


    /**
     * 验证短信验证码
     * @param appApi
     * @param phone
     * @param nationNum
     * @param msgCode
     * @param businessType
     * @param callback
     * @return
     */
    public static UCSubscription checkSmsCode(AppApi appApi, String phone, String nationNum, String msgCode, String businessType, final UCCallback<BaseBean> callback) {
        // Only the api is checked. Phone, nation number, code and business type are forwarded
        // exactly as given, including null, rather than stopping the call locally the way
        // getSMSCode does for an empty phone or nation number.
        if (appApi == null) {
            return new UCSubscriptionImpl(null);
        }

        final CheckSmsCodeRequest checkSmsCodeRequest = new CheckSmsCodeRequest();
        checkSmsCodeRequest.setPhone(phone);
        checkSmsCodeRequest.setNationNum(nationNum);
        checkSmsCodeRequest.setMsgCode(msgCode);
        checkSmsCodeRequest.setBusinessType(businessType);
        UCCallbackWrapper<BaseBean> ucCallbackWrapper = new UCCallbackWrapper<>(callback);
        Disposable disposable = appApi.checkSmsCode(checkSmsCodeRequest)
                .compose(RxUtil._io_main())
                .map(new BaseBeanFunc<BaseBean>())
                .subscribe(ucCallbackWrapper.getOnNext(),
                        ucCallbackWrapper.getOnError(),
                        ucCallbackWrapper.getOnComplete(),
                        ucCallbackWrapper.getOnSubscribe());
        return new UCSubscriptionImpl(disposable);
    }

    /**
     * 获取user信息
     *
     * @param callback
     * @return
     */
    public static UCSubscription getUserInfo(AppApi appApi, final UCCallback<UserInfo> callback) {
        // The request is sent with no fields set by this method. Like every callback method here,
        // the only local check is the null api.
        if (appApi == null) {
            return new UCSubscriptionImpl(null);
        }

        QueryUserInfoRequest queryUserInfoRequest = new QueryUserInfoRequest();
        UCCallbackWrapper<UserInfo> ucCallbackWrapper = new UCCallbackWrapper<>(callback);
        Disposable disposable = appApi.queryUserInfo(queryUserInfoRequest)
                .compose(RxUtil._io_main())
                .map(new BaseBeanDataFunc<UserInfo>())
                .doOnNext(new Consumer<UserInfo>() {
                    @Override
                    public void accept(UserInfo userInfo) throws Exception {
                        // Caching the UserInfo here supplies the fallback values that
                        // updateUserInfo reads for any field its map does not name. The same step
                        // sets the login flag and the MVNO code, so a successful call restores the
                        // logged-in flag and MVNO code that login sets. It does not write an
                        // access token or user id. All three writes happen before the callback's
                        // onNext.
                        GlocalMeDataManger.getInstance().setUserInfo(userInfo);
                        GlocalMeDataManger.getInstance().setLogin(true);
                        GlocalMeClient.getInstance().getConfig().setMvnoCode(userInfo.getMvnoCode());
                    }
                })
                .subscribe(ucCallbackWrapper.getOnNext(),
                        ucCallbackWrapper.getOnError(),
                        ucCallbackWrapper.getOnComplete(),
                        ucCallbackWrapper.getOnSubscribe());
        return new UCSubscriptionImpl(disposable);
    }

    /**
     * 获得短信验证码
     *
     * @param phone
     * @param nationNum
     * @param businessType
     */
    public static UCSubscription getSMSCode(AppApi appApi, String phone, String nationNum, final String businessType, final UCCallback<SMSInfo> callback) {
        // phone and nationNum must both be non-empty by TextUtils.isEmpty. businessType is not
        // checked and may be null. As elsewhere, a failed check returns silently without calling
        // the callback.
        if (appApi == null) {
            return new UCSubscriptionImpl(null);
        }
        if (TextUtils.isEmpty(phone)) {
            return new UCSubscriptionImpl(null);
        }
        if (TextUtils.isEmpty(nationNum)) {
            return new UCSubscriptionImpl(null);
        }

        final GetVerificationCodeBySMSRequest getVerificationCodeBySMSRequest = new GetVerificationCodeBySMSRequest();
        getVerificationCodeBySMSRequest.setBusinessType(businessType);
        getVerificationCodeBySMSRequest.setNationNum(nationNum);
        getVerificationCodeBySMSRequest.setPhone(phone);
        UCCallbackWrapper<SMSInfo> ucCallbackWrapper = new UCCallbackWrapper<>(callback);
        // The reply is mapped with BaseBeanDataFunc into SMSInfo and handed to the callback;
        // nothing from it is cached in GlocalMeDataManger.
        Disposable disposable = appApi.getVerificationCodeBySMS(getVerificationCodeBySMSRequest)
                .compose(RxUtil._io_main())
                .map(new BaseBeanDataFunc<SMSInfo>())
                .subscribe(ucCallbackWrapper.getOnNext(),
                        ucCallbackWrapper.getOnError(),
                        ucCallbackWrapper.getOnComplete(),
                        ucCallbackWrapper.getOnSubscribe());
        return new UCSubscriptionImpl(disposable);
    }

    /**
     * 注册个人用户
     *
     * @param params
     * @param callback
     */
    public static UCSubscription registerUser(AppApi appApi, final RegisterRequest params, final UCCallback<RegisteredInfo> callback) {
        // Only the api and the params object are checked. The individual fields of params,
        // including the password that goes to MD5Util, are not validated here.
        if (appApi == null) {
            return new UCSubscriptionImpl(null);
        }
        if (params == null) {
            return new UCSubscriptionImpl(null);
        }
        final RegisterUserRequest registerUserRequest = new RegisterUserRequest();
        registerUserRequest.setRegisterType(params.getRegisterType());
        registerUserRequest.setMsgCode(params.getMsgCode());
        registerUserRequest.setCountryCode(params.getCountryCode());
        // Hashing mirrors login, so the credential stored at registration matches what login later
        // sends for the same plain password.
        registerUserRequest.setPassword(MD5Util.GetMD5Code(params.getPassword()));
        registerUserRequest.setUserCode(params.getUserCode());
        // registerCountry goes into the request here and, only after the call completes, into
        // GlocalMeDataManger through the doOnComplete step below.
        registerUserRequest.setRegisterCountry(params.getRegisterCountry());

        UCCallbackWrapper<RegisteredInfo> ucCallbackWrapper = new UCCallbackWrapper<>(callback);
        Disposable disposable = appApi.registerUser(registerUserRequest)
                .compose(RxUtil._io_main())
                .map(new BaseBeanDataFunc<RegisteredInfo>())
                .doOnComplete(new Action() {
                    @Override
                    public void run() throws Exception {
                        // This runs on completion, which comes after the callback's onNext. So
                        // onNext still sees the previously stored register country, while
                        // onComplete sees the new one. On error the stored country is left as it
                        // was. params is captured as final and read at completion time, so
                        // changing the RegisterRequest object between the call and completion
                        // changes what gets stored.
                        GlocalMeDataManger.getInstance().setRegisterCountry(params.getRegisterCountry());
                    }
                })
                .subscribe(ucCallbackWrapper.getOnNext(),
                        ucCallbackWrapper.getOnError(),
                        ucCallbackWrapper.getOnComplete(),
                        ucCallbackWrapper.getOnSubscribe());
        return new UCSubscriptionImpl(disposable);
    }

    /**
     * 更新用户基本信息
     *
     * @param paramMap
     * @param callback
     */
    public static UCSubscription updateUserInfo(AppApi appApi, Map<String, String> paramMap, final UCCallback callback) {
        // updateUserInfo sends the whole profile, not a diff: every field comes either from the
        // map or from the cached UserInfo.
        if (appApi == null) {
            return new UCSubscriptionImpl(null);
        }
        // A null or empty map stops the call, so at least one key is needed. Keys that are not
        // among the names checked below are accepted but ignored, so a map holding only unknown
        // keys still sends a request made entirely of cached values.
        if (paramMap == null || paramMap.isEmpty()) {
            return new UCSubscriptionImpl(null);
        }
        // The cached UserInfo supplies every field the map does not name, so this method depends
        // on a cached user such as the one getUserInfo or queryZipUserBalance stores. login alone
        // does not store one.
        final UserInfo userInfo = GlocalMeDataManger.getInstance().getUserInfo();
        final UpdateUserInfoRequest updateUserInfoRequest = new UpdateUserInfoRequest();
        // Every field follows the same rule: containsKey decides, not the value. A key mapped to
        // null sends null and overwrites that field, while an absent key keeps the cached value.
        // Example: with the map {"city": "Lyon"} and a cached city of "Paris", the request carries
        // city Lyon and every other field copied from the cache.
        if (paramMap.containsKey("nickname")) {
            updateUserInfoRequest.setNickname(paramMap.get("nickname"));
        } else {
            updateUserInfoRequest.setNickname(userInfo.getNickname());
        }
        if (paramMap.containsKey("firstname")) {
            updateUserInfoRequest.setFirstname(paramMap.get("firstname"));
        } else {
            updateUserInfoRequest.setFirstname(userInfo.getFirstname());
        }
        if (paramMap.containsKey("lastname")) {
            updateUserInfoRequest.setLastname(paramMap.get("lastname"));
        } else {
            updateUserInfoRequest.setLastname(userInfo.getLastname());
        }
        if (paramMap.containsKey("identification")) {
            updateUserInfoRequest.setIdentification(paramMap.get("identification"));
        } else {
            updateUserInfoRequest.setIdentification(userInfo.getIdentification());
        }
        if (paramMap.containsKey("identificationType")) {
            updateUserInfoRequest.setIdentificationType(paramMap.get("identificationType"));
        } else {
            updateUserInfoRequest.setIdentificationType(userInfo.getIdentificationType());
        }
        if (paramMap.containsKey("gender")) {
            updateUserInfoRequest.setGender(paramMap.get("gender"));
        } else {
            updateUserInfoRequest.setGender(userInfo.getGender());
        }
        if (paramMap.containsKey("countryName")) {
            updateUserInfoRequest.setCountryName(paramMap.get("countryName"));
        } else {
            updateUserInfoRequest.setCountryName(userInfo.getCountryName());
        }
        if (paramMap.containsKey("province")) {
            updateUserInfoRequest.setProvince(paramMap.get("province"));
        } else {
            updateUserInfoRequest.setProvince(userInfo.getProvince());
        }
        if (paramMap.containsKey("city")) {
            updateUserInfoRequest.setCity(paramMap.get("city"));
        } else {
            updateUserInfoRequest.setCity(userInfo.getCity());
        }
        if (paramMap.containsKey("area")) {
            updateUserInfoRequest.setArea(paramMap.get("area"));
        } else {
            updateUserInfoRequest.setArea(userInfo.getArea());
        }
        if (paramMap.containsKey("street")) {
            updateUserInfoRequest.setStreet(paramMap.get("street"));
        } else {
            updateUserInfoRequest.setStreet(userInfo.getStreet());
        }
        if (paramMap.containsKey("address")) {
            updateUserInfoRequest.setAddress(paramMap.get("address"));
        } else {
            updateUserInfoRequest.setAddress(userInfo.getAddress());
        }
        if (paramMap.containsKey("company")) {
            updateUserInfoRequest.setCompany(paramMap.get("company"));
        } else {
            updateUserInfoRequest.setCompany(userInfo.getCompany());
        }
        // The map key is "zipcode" in lower case, while the cached getter is getZipCode. A key
        // spelled "zipCode" would not match, and the cached value would be sent instead.
        if (paramMap.containsKey("zipcode")) {
            updateUserInfoRequest.setZipcode(paramMap.get("zipcode"));
        } else {
            updateUserInfoRequest.setZipcode(userInfo.getZipCode());
        }
        // registerCountry is the one field with no cached fallback. If the key is absent, the
        // request leaves it unset, and the completion step below skips updating the stored
        // country.
        if (paramMap.containsKey("registerCountry")) {
            updateUserInfoRequest.setRegisterCountry(paramMap.get("registerCountry"));
        }
        if (paramMap.containsKey("countryCode")) {
            updateUserInfoRequest.setCountryCode(paramMap.get("countryCode"));
        } else {
            updateUserInfoRequest.setCountryCode(userInfo.getCountryCode());
        }
        if (paramMap.containsKey("email")) {
            updateUserInfoRequest.setEmail(paramMap.get("email"));
        } else {
            updateUserInfoRequest.setEmail(userInfo.getEmail());
        }
        if (paramMap.containsKey("phone")) {
            updateUserInfoRequest.setPhone(paramMap.get("phone"));
        } else {
            updateUserInfoRequest.setPhone(userInfo.getPhone());
        }
        // The raw wrapper and the raw BaseBeanDataFunc mean the callback gets whatever object that
        // function emits, with no compile-time type check.
        UCCallbackWrapper ucCallbackWrapper = new UCCallbackWrapper(callback);
        Disposable disposable = appApi.updateUserInfo(updateUserInfoRequest)
                .compose(RxUtil._io_main())
                .map(new BaseBeanDataFunc())
                .doOnComplete(new Action() {
                    @Override
                    public void run() throws Exception {
                        // The cache is read again at completion rather than reusing the object
                        // from the start of the call, then overwritten with the values that were
                        // sent. Every field except registerCountry was filled from the map or the
                        // cache, so untouched fields are written back unchanged. None of this runs
                        // if the request fails, so the cache then keeps its old values.
                        UserInfo userInfo = GlocalMeDataManger.getInstance().getUserInfo();
                        userInfo.setAddress(updateUserInfoRequest.getAddress());
                        userInfo.setArea(updateUserInfoRequest.getArea());
                        userInfo.setCity(updateUserInfoRequest.getCity());
                        userInfo.setCompany(updateUserInfoRequest.getCompany());
                        userInfo.setCountryCode(updateUserInfoRequest.getCountryCode());
                        userInfo.setCountryName(updateUserInfoRequest.getCountryName());
                        userInfo.setEmail(updateUserInfoRequest.getEmail());
                        userInfo.setFirstname(updateUserInfoRequest.getFirstname());
                        userInfo.setGender(updateUserInfoRequest.getGender());
                        userInfo.setIdentification(updateUserInfoRequest.getIdentification());
                        userInfo.setIdentificationType(updateUserInfoRequest.getIdentificationType());
                        userInfo.setLastname(updateUserInfoRequest.getLastname());
                        userInfo.setNickname(updateUserInfoRequest.getNickname());
                        userInfo.setPhone(updateUserInfoRequest.getPhone());
                        userInfo.setProvince(updateUserInfoRequest.getProvince());
                        userInfo.setStreet(updateUserInfoRequest.getStreet());
                        userInfo.setZipCode(updateUserInfoRequest.getZipcode());
                        GlocalMeDataManger.getInstance().setUserInfo(userInfo);
                        // A null or empty registerCountry is never written, so omitting the key or
                        // passing an empty value both keep the stored country as it was.
                        if (!TextUtils.isEmpty(updateUserInfoRequest.getRegisterCountry())) {
                            GlocalMeDataManger.getInstance().setRegisterCountry(updateUserInfoRequest.getRegisterCountry());
                        }
                    }
                })
                .subscribe(ucCallbackWrapper.getOnNext(),
                        ucCallbackWrapper.getOnError(),
                        ucCallbackWrapper.getOnComplete(),
                        ucCallbackWrapper.getOnSubscribe());
        return new UCSubscriptionImpl(disposable);
    }

    /**
     * 注销当前用户
     *
     * @param callback
     * @return
     */
    public static UCSubscription userLogout(AppApi appApi, UCCallback callback) {
        // The login flag is cleared only in doOnComplete, so if the call fails GlocalMeDataManger
        // still reports logged in. This method does not touch the stored access token, user id or
        // UserInfo.
        if (appApi == null) {
            return new UCSubscriptionImpl(null);
        }
        UserLogoutRequest userLogoutRequest = new UserLogoutRequest();
        UCCallbackWrapper ucCallbackWrapper = new UCCallbackWrapper(callback);
        Disposable disposable = appApi.userLogout(userLogoutRequest)
                .compose(RxUtil._io_main())
                .map(new BaseBeanDataFunc())
                .doOnComplete(new Action() {
                    @Override
                    public void run() throws Exception {
                        GlocalMeDataManger.getInstance().setLogin(false);
                    }
                })
                .subscribe(ucCallbackWrapper.getOnNext(),
                        ucCallbackWrapper.getOnError(),
                        ucCallbackWrapper.getOnComplete(),
                        ucCallbackWrapper.getOnSubscribe());
        return new UCSubscriptionImpl(disposable);
    }

    // </editor-fold>


    // <editor-fold defaultstate="collapsed" desc="终端相关接口">
    public static UCSubscription queryDeviceBindingInfo(AppApi appApi, final UCCallback<TerminalActivationVo> callback) {
        // No input beyond the api is needed; the request carries no fields set here.
        if (appApi == null) {
            return new UCSubscriptionImpl(null);
        }
        QueryDeviceBindingInfoRequest queryDeviceBindingInfoRequest = new QueryDeviceBindingInfoRequest();
        UCCallbackWrapper<TerminalActivationVo> ucCallbackWrapper = new UCCallbackWrapper<>(callback);
        Disposable disposable = appApi.queryDeviceBindingInfo(queryDeviceBindingInfoRequest)
                .compose(RxUtil._io_main())
                .map(new BaseBeanDataFunc<TerminalActivationVo>())
                .doOnNext(new Consumer<TerminalActivationVo>() {
                    @Override
                    public void accept(TerminalActivationVo terminalActivationVo) throws Exception {
                        // The TerminalActivationVo is stored before the callback's onNext, so a
                        // listener that reads the data manager from onNext already sees the new
                        // value. On error the previously stored value stays.
                        GlocalMeDataManger.getInstance().setTerminalActivationVo(terminalActivationVo);
                    }
                })
                .subscribe(ucCallbackWrapper.getOnNext(),
                        ucCallbackWrapper.getOnError(),
                        ucCallbackWrapper.getOnComplete(),
                        ucCallbackWrapper.getOnSubscribe());
        return new UCSubscriptionImpl(disposable);
    }

    /**
     * 绑定、解绑设备
     *
     * @param imei
     * @param key
     * @param operateType
     * @param force       是否强制绑定
     * @param callback
     */
    public static UCSubscription handleDeviceBinding(AppApi appApi, String imei, String key, String operateType, boolean force, final UCCallback callback) {
        // imei and operateType are checked only for null, so empty strings pass. key is not
        // checked at all and is sent as the request's password field as given, without the MD5
        // hashing that login applies.
        if (appApi == null) {
            return new UCSubscriptionImpl(null);
        }
        if (imei == null) {
            return new UCSubscriptionImpl(null);
        }
        if (operateType == null) {
            return new UCSubscriptionImpl(null);
        }
        HandleDeviceBindingRequest handleDeviceBindingRequest = new HandleDeviceBindingRequest();
        handleDeviceBindingRequest.setOperateType(operateType);
        handleDeviceBindingRequest.setForceFlag(force);
        handleDeviceBindingRequest.setImei(imei);
        handleDeviceBindingRequest.setPassword(key);
        UCCallbackWrapper ucCallbackWrapper = new UCCallbackWrapper(callback);
        // Bind and unbind share this one call; operateType alone tells the server which is meant,
        // and nothing is cached locally afterwards in either case.
        Disposable disposable = appApi.handleDeviceBinding(handleDeviceBindingRequest)
                .compose(RxUtil._io_main())
                .map(new BaseBeanDataFunc())
                .subscribe(ucCallbackWrapper.getOnNext(),
                        ucCallbackWrapper.getOnError(),
                        ucCallbackWrapper.getOnComplete(),
                        ucCallbackWrapper.getOnSubscribe());
        return new UCSubscriptionImpl(disposable);
    }

    public static UCSubscription queryOnlineTerminal(AppApi appApi, final UCCallback<TerminalOnLineInfo> callback) {
        // A plain query with no request fields and no caching. The same request type is also one
        // of the three sources zipped in queryUserOfferListAndUsingGoodsInfo.
        if (appApi == null) {
            return new UCSubscriptionImpl(null);
        }
        QueryOnlineTerminalRequest queryOnlineTerminalRequest = new QueryOnlineTerminalRequest();
        UCCallbackWrapper<TerminalOnLineInfo> ucCallbackWrapper = new UCCallbackWrapper<>(callback);
        Disposable disposable = appApi.queryOnlineTerminal(queryOnlineTerminalRequest)
                .compose(RxUtil._io_main())
                .map(new BaseBeanDataFunc<TerminalOnLineInfo>())
                .subscribe(ucCallbackWrapper.getOnNext(),
                        ucCallbackWrapper.getOnError(),
                        ucCallbackWrapper.getOnComplete(),
                        ucCallbackWrapper.getOnSubscribe());
        return new UCSubscriptionImpl(disposable);
    }

    // </editor-fold>


    // <editor-fold defaultstate="collapsed" desc="账户信息查询">
    public static UCSubscription queryBalanceInfo(AppApi appApi, final UCCallback<BalanceInfo> callback) {
        // The balance is not cached. queryZipUserBalance sends this same request together with the
        // user info request when both results are needed at once.
        if (appApi == null) {
            return new UCSubscriptionImpl(null);
        }
        final QueryBalanceInfoRequest queryBalanceInfoRequest = new QueryBalanceInfoRequest();
        UCCallbackWrapper<BalanceInfo> ucCallbackWrapper = new UCCallbackWrapper<>(callback);
        Disposable disposable = appApi.queryBalanceInfo(queryBalanceInfoRequest)
                .compose(RxUtil._io_main())
                .map(new BaseBeanDataFunc<BalanceInfo>())
                .subscribe(ucCallbackWrapper.getOnNext(),
                        ucCallbackWrapper.getOnError(),
                        ucCallbackWrapper.getOnComplete(),
                        ucCallbackWrapper.getOnSubscribe());
        return new UCSubscriptionImpl(disposable);
    }

    /**
     * Returns a cold Observable: nothing is sent until the caller subscribes, and each
     * subscription sends both requests again. The caller also owns disposal, since no
     * UCSubscription is created here.
     */
    public static Observable<ZipUserBalance> queryZipUserBalance(AppApi appApi) {
        if (appApi == null) {
            return Observable.empty();
        }
        final QueryBalanceInfoRequest queryBalanceInfoRequest = new QueryBalanceInfoRequest();
        final QueryUserInfoRequest queryUserInfoRequest = new QueryUserInfoRequest();
        // Each source spells out its own scheduling instead of using RxUtil._io_main(). Requests
        // run on the io scheduler, HttpResponseFunc is applied after a hop to the main thread, and
        // the chain then moves back to io. So BaseBeanDataFunc and the doOnNext below run off the
        // main thread.
        Observable<BalanceInfo> balanceInfoOb = appApi.queryBalanceInfo(queryBalanceInfoRequest)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .onErrorResumeNext(new HttpResponseFunc<BalanceInfo>())
                .observeOn(Schedulers.io())
                .map(new BaseBeanDataFunc<BalanceInfo>());
        Observable<UserInfo> userInfoOb = appApi.queryUserInfo(queryUserInfoRequest)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .onErrorResumeNext(new HttpResponseFunc<UserInfo>())
                .observeOn(Schedulers.io())
                .map(new BaseBeanDataFunc<UserInfo>())
                .doOnNext(new Consumer<UserInfo>() {
                    @Override
                    public void accept(UserInfo userInfo) throws Exception {
                        // These are the same cache writes as in getUserInfo, but here they run on
                        // an io thread. They also happen as soon as the user info arrives, even if
                        // the balance request has not returned yet or later fails.
                        GlocalMeDataManger.getInstance().setUserInfo(userInfo);
                        GlocalMeDataManger.getInstance().setLogin(true);
                        GlocalMeClient.getInstance().getConfig().setMvnoCode(userInfo.getMvnoCode());
                    }
                });
        // zip waits for one item from each source and pairs them in order, so with one request per
        // source it yields at most one ZipUserBalance. If either source ends without emitting, no
        // combined value is produced, even if the other one succeeded.
        return Observable.zip(balanceInfoOb, userInfoOb, new BiFunction<BalanceInfo, UserInfo, ZipUserBalance>() {
            @Override
            public ZipUserBalance apply(BalanceInfo balanceInfo, UserInfo userInfo) throws Exception {
                ZipUserBalance zipUserBalance = new ZipUserBalance();
                zipUserBalance.setBalanceInfo(balanceInfo);
                zipUserBalance.setUserInfo(userInfo);
                return zipUserBalance;
            }
        });
    }



    // </editor-fold>

    // <editor-fold defaultstate="collapsed" desc="忘记密码接口">

    /**
     * 通过短信验证码重置密码
     *
     * @param userCode
     * @param randomKey 返回的randomKey
     * @param password  密码
     * @param callback
     * @return
     */
    public static UCSubscription resetPasswordBySMS(AppApi appApi, String userCode, String randomKey, String password, UCCallback callback) {
        // randomKey, password and userCode are forwarded unchecked. The password is not passed
        // through MD5Util in this method, unlike login and registerUser.
        if (appApi == null) {
            return new UCSubscriptionImpl(null);
        }

        ResetPasswordBySMSRequest resetPasswordBySMSRequest = new ResetPasswordBySMSRequest();
        resetPasswordBySMSRequest.setPassword(password);
        resetPasswordBySMSRequest.setRandomKey(randomKey);
        resetPasswordBySMSRequest.setUserCode(userCode);
        UCCallbackWrapper ucCallbackWrapper = new UCCallbackWrapper(callback);
        Disposable disposable = appApi.resetPasswordBySMS(resetPasswordBySMSRequest)
                .compose(RxUtil._io_main())
                .map(new BaseBeanDataFunc())
                .subscribe(ucCallbackWrapper.getOnNext(),
                        ucCallbackWrapper.getOnError(),
                        ucCallbackWrapper.getOnComplete(),
                        ucCallbackWrapper.getOnSubscribe());
        return new UCSubscriptionImpl(disposable);
    }

    /**
     * 发送重置密码的邮件
     *
     * @param registerType
     * @param registerCountry
     * @param userCode
     * @param callback
     */
    public static UCSubscription sendResetPasswordMail(AppApi appApi, String registerType, String registerCountry, String userCode, UCCallback callback) {
        // registerCountry is written into the request's countryCode field. registerType and
        // userCode are sent unchecked.
        if (appApi == null) {
            return new UCSubscriptionImpl(null);
        }

        SendResetPasswordMailRequest sendResetPasswordMailRequest = new SendResetPasswordMailRequest();
        sendResetPasswordMailRequest.setRegisterType(registerType);
        sendResetPasswordMailRequest.setCountryCode(registerCountry);
        sendResetPasswordMailRequest.setUserCode(userCode);
        UCCallbackWrapper ucCallbackWrapper = new UCCallbackWrapper(callback);
        Disposable disposable = appApi.sendResetPasswordMail(sendResetPasswordMailRequest)
                .compose(RxUtil._io_main())
                .map(new BaseBeanDataFunc())
                .subscribe(ucCallbackWrapper.getOnNext(),
                        ucCallbackWrapper.getOnError(),
                        ucCallbackWrapper.getOnComplete(),
                        ucCallbackWrapper.getOnSubscribe());
        return new UCSubscriptionImpl(disposable);
    }

    /**
     * 发送激活邮件
     *
     * @param email email
     * @param callback
     * @return
     */
    public static UCSubscription sendActivationMail(AppApi appApi, String email, UCCallback callback) {
        // The email is placed in the request's userCode field, and nothing is validated locally
        // before sending.
        if (appApi == null) {
            return new UCSubscriptionImpl(null);
        }

        SendActivationMailRequest sendActivationMailRequest = new SendActivationMailRequest();
        sendActivationMailRequest.setUserCode(email);
        UCCallbackWrapper ucCallbackWrapper = new UCCallbackWrapper(callback);
        Disposable disposable = appApi.sendActivationMail(sendActivationMailRequest)
                .compose(RxUtil._io_main())
                .map(new BaseBeanDataFunc())
                .subscribe(ucCallbackWrapper.getOnNext(),
                        ucCallbackWrapper.getOnError(),
                        ucCallbackWrapper.getOnComplete(),
                        ucCallbackWrapper.getOnSubscribe());
        return new UCSubscriptionImpl(disposable);
    }



    // </editor-fold>


    // <editor-fold defaultstate="collapsed" desc="用户订单的流量统计接口">

    public static UCSubscription queryRateList(AppApi appApi, String iso2, final UCCallback<List<RateVo>> callback) {
        // iso2 is forwarded unchecked. The reply comes wrapped in PageData, and the second map
        // keeps only getDataList(), so the paging fields never reach the callback.
        if (appApi == null) {
            return new UCSubscriptionImpl(null);
        }
        QueryRateListRequest queryRateListRequest = new QueryRateListRequest();
        queryRateListRequest.setIso2(iso2);
        UCCallbackWrapper<List<RateVo>> ucCallbackWrapper = new UCCallbackWrapper<>(callback);
        Disposable disposable = appApi.queryRateList(queryRateListRequest)
                .compose(RxUtil._io_main())
                .map(new BaseBeanDataFunc<PageData<RateVo>>())
                .map(new Function<PageData<RateVo>, List<RateVo>>() {
                    @Override
                    public List<RateVo> apply(PageData<RateVo> rateVoPageData) throws Exception {
                        // If getDataList() returns null, RxJava 2 rejects the null result of map,
                        // and the callback receives onError instead of an empty list.
                        return rateVoPageData.getDataList();
                    }
                })
                .subscribe(ucCallbackWrapper.getOnNext(),
                        ucCallbackWrapper.getOnError(),
                        ucCallbackWrapper.getOnComplete(),
                        ucCallbackWrapper.getOnSubscribe());
        return new UCSubscriptionImpl(disposable);
    }

    /**
     * This overload takes no callback. It fixes the iso2 field to an empty string and returns the
     * chain unsubscribed, so the request is sent only when, and each time, the caller subscribes.
     */
    public static Observable<List<RateVo>> queryRateList(AppApi appApi) {
        if (appApi == null) {
            return Observable.empty();
        }
        QueryRateListRequest queryRateListRequest = new QueryRateListRequest();
        queryRateListRequest.setIso2("");
        return appApi.queryRateList(queryRateListRequest)
                .compose(RxUtil._io_main())
                .map(new BaseBeanDataFunc<PageData<RateVo>>())
                .map(new Function<PageData<RateVo>, List<RateVo>>() {
                    @Override
                    public List<RateVo> apply(PageData<RateVo> rateVoPageData) throws Exception {
                        return rateVoPageData.getDataList();
                    }
                });
    }

    /**
     * The Traffic_Flag annotation on flag is a compile-time marker only; this method does not
     * check the value at runtime before placing it in the request.
     */
    public static UCSubscription queryUserOfferList(AppApi appApi, String iso2, @GlocalMeConstants.Traffic_Flag String flag, final UCCallback<List<OrderRelationVo>> callback) {
        if (appApi == null) {
            return new UCSubscriptionImpl(null);
        }
        QueryUserOfferListRequest queryUserOfferListRequest = new QueryUserOfferListRequest();
        queryUserOfferListRequest.setIso2(iso2);
        queryUserOfferListRequest.setFlag(flag);
        UCCallbackWrapper<List<OrderRelationVo>> ucCallbackWrapper = new UCCallbackWrapper<>(callback);
        Disposable disposable = appApi.queryUserOfferList(queryUserOfferListRequest)
                .compose(RxUtil._io_main())
                .map(new BaseBeanDataFunc<PageData<OrderRelationVo>>())
                .map(new Function<PageData<OrderRelationVo>, List<OrderRelationVo>>() {
                    @Override
                    public List<OrderRelationVo> apply(PageData<OrderRelationVo> orderRelationVoPageData) throws Exception {
                        return orderRelationVoPageData.getDataList();
                    }
                })
                .subscribe(ucCallbackWrapper.getOnNext(),
                        ucCallbackWrapper.getOnError(),
                        ucCallbackWrapper.getOnComplete(),
                        ucCallbackWrapper.getOnSubscribe());
        return new UCSubscriptionImpl(disposable);
    }

    /**
     * Two iso2 values are taken. iso2 filters the offer list and iso2UsingGoodsInfo filters the
     * using-goods query, so the two may name different countries. The online terminal request
     * carries no fields.
     */
    public static Observable<ZipUserOffListBean> queryUserOfferListAndUsingGoodsInfo(AppApi appApi, String iso2, @GlocalMeConstants.Traffic_Flag String flag, String iso2UsingGoodsInfo) {
        if (appApi == null) {
            return Observable.empty();
        }
        QueryUserOfferListRequest queryUserOfferListRequest = new QueryUserOfferListRequest();
        queryUserOfferListRequest.setIso2(iso2);
        queryUserOfferListRequest.setFlag(flag);
        QueryUsingGoodsInfoRequest queryUsingGoodsInfoRequest = new QueryUsingGoodsInfoRequest();
        queryUsingGoodsInfoRequest.setIso2(iso2UsingGoodsInfo);
        QueryOnlineTerminalRequest queryOnlineTerminalRequest = new QueryOnlineTerminalRequest();
        // As in queryZipUserBalance, each of the three sources sets its own schedulers and applies
        // HttpResponseFunc before mapping on the io scheduler. The offer list is also reduced to
        // its data list here, before zipping.
        Observable<List<OrderRelationVo>> getUserOfferList = appApi.queryUserOfferList(queryUserOfferListRequest)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .onErrorResumeNext(new HttpResponseFunc<PageData<OrderRelationVo>>())
                .observeOn(Schedulers.io())
                .map(new BaseBeanDataFunc<PageData<OrderRelationVo>>())
                .map(new Function<PageData<OrderRelationVo>, List<OrderRelationVo>>() {
                    @Override
                    public List<OrderRelationVo> apply(PageData<OrderRelationVo> orderRelationVoPageData) throws Exception {
                        return orderRelationVoPageData.getDataList();
                    }
                });
        Observable<QueryUsingGoodsInfoVo> getUsingGoodsInfo = appApi.queryUsingGoodsInfo(queryUsingGoodsInfoRequest)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .onErrorResumeNext(new HttpResponseFunc<QueryUsingGoodsInfoVo>())
                .observeOn(Schedulers.io())
                .map(new BaseBeanDataFunc<QueryUsingGoodsInfoVo>());
        Observable<TerminalOnLineInfo> getOnlineTerminal = appApi.queryOnlineTerminal(queryOnlineTerminalRequest)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .onErrorResumeNext(new HttpResponseFunc<TerminalOnLineInfo>())
                .observeOn(Schedulers.io())
                .map(new BaseBeanDataFunc<TerminalOnLineInfo>());


        // Function3 runs once all three sources have emitted and puts the offer list, using-goods
        // info and online terminal info side by side in one bean. If any one of the three
        // completes without emitting, no ZipUserOffListBean is produced, even when the other two
        // succeeded.
        return Observable.zip(getUserOfferList, getUsingGoodsInfo, getOnlineTerminal,
                new Function3<List<OrderRelationVo>, QueryUsingGoodsInfoVo, TerminalOnLineInfo, ZipUserOffListBean>() {

                    @Override
                    public ZipUserOffListBean apply(List<OrderRelationVo> orderRelationVoList, QueryUsingGoodsInfoVo queryUsingGoodsInfoVo, TerminalOnLineInfo terminalOnLineInfo) throws Exception {
                        ZipUserOffListBean zipUserOffListBean = new ZipUserOffListBean();
                        zipUserOffListBean.setOrderRelationVoList(orderRelationVoList);
                        zipUserOffListBean.setQueryUsingGoodsInfoVo(queryUsingGoodsInfoVo);
                        zipUserOffListBean.setTerminalOnLineInfo(terminalOnLineInfo);
                        return zipUserOffListBean;
                    }
                });
    }

    /**
     * This is the standalone form of the second source zipped above. The payload is a single
     * QueryUsingGoodsInfoVo rather than a page, so no getDataList step is needed.
     */
    public static UCSubscription queryUsingGoodsInfo(AppApi appApi, String iso2, final UCCallback<QueryUsingGoodsInfoVo> callback) {
        if (appApi == null) {
            return new UCSubscriptionImpl(null);
        }
        QueryUsingGoodsInfoRequest queryUsingGoodsInfoRequest = new QueryUsingGoodsInfoRequest();
        queryUsingGoodsInfoRequest.setIso2(iso2);
        UCCallbackWrapper<QueryUsingGoodsInfoVo> ucCallbackWrapper = new UCCallbackWrapper<>(callback);
        Disposable disposable = appApi.queryUsingGoodsInfo(queryUsingGoodsInfoRequest)
                .compose(RxUtil._io_main())
                .map(new BaseBeanDataFunc<QueryUsingGoodsInfoVo>())
                .subscribe(ucCallbackWrapper.getOnNext(),
                        ucCallbackWrapper.getOnError(),
                        ucCallbackWrapper.getOnComplete(),
                        ucCallbackWrapper.getOnSubscribe());
        return new UCSubscriptionImpl(disposable);
    }
    // </editor-fold>

    // <editor-fold defaultstate="collapsed" desc="订单相关">

    public static UCSubscription queryOrderList(AppApi appApi, String orderId, final UCCallback<List<OrderVo>> callback) {
        // orderId is sent as the order SN filter. It is not checked, so a null value is forwarded
        // and the request goes out without that filter value.
        if (appApi == null) {
            return new UCSubscriptionImpl(null);
        }
        QueryOrderListRequest queryOrderListRequest = new QueryOrderListRequest();
        queryOrderListRequest.setOrderSN(orderId);
        UCCallbackWrapper<List<OrderVo>> ucCallbackWrapper = new UCCallbackWrapper<>(callback);
        Disposable disposable = appApi.queryOrderList(queryOrderListRequest)
                .compose(RxUtil._io_main())
                .map(new BaseBeanDataFunc<PageData<OrderVo>>())
                .map(new Function<PageData<OrderVo>, List<OrderVo>>() {
                    @Override
                    public List<OrderVo> apply(PageData<OrderVo> orderVoPageData) throws Exception {
                        return orderVoPageData.getDataList();
                    }
                })
                .subscribe(ucCallbackWrapper.getOnNext(),
                        ucCallbackWrapper.getOnError(),
                        ucCallbackWrapper.getOnComplete(),
                        ucCallbackWrapper.getOnSubscribe());
        return new UCSubscriptionImpl(disposable);
    }

    /**
     * 获取状态为待支付的订单
     *
     */
    public static UCSubscription queryPendingOrderList(AppApi appApi, String orderId, final UCCallback<List<OrderVo>> callback) {
        if (appApi == null) {
            return new UCSubscriptionImpl(null);
        }
        QueryOrderListRequest queryOrderListRequest = new QueryOrderListRequest();
        // Fixes the order status filter to PENDING and sets no order SN, so the callback receives
        // the data list of whatever page the server returns for that status. No page number is set
        // here.
        queryOrderListRequest.setOrderStatus("PENDING");
        UCCallbackWrapper<List<OrderVo>> ucCallbackWrapper = new UCCallbackWrapper<>(callback);
        Disposable disposable = appApi.queryOrderList(queryOrderListRequest)
                .compose(RxUtil._io_main())
                .map(new BaseBeanDataFunc<PageData<OrderVo>>())
                .map(new Function<PageData<OrderVo>, List<OrderVo>>() {
                    @Override
                    public List<OrderVo> apply(PageData<OrderVo> data) throws Exception {
                        return data.getDataList();
                    }
                })
                .subscribe(ucCallbackWrapper.getOnNext(),
                        ucCallbackWrapper.getOnError(),
                        ucCallbackWrapper.getOnComplete(),
                        ucCallbackWrapper.getOnSubscribe());
        return new UCSubscriptionImpl(disposable);
    }

    public static UCSubscription createOrder(AppApi appApi, String goodsId,
                                             int quanity, String payMethod,
                                             @GlocalMeConstants.OrderType String orderType, String currencyType,
                                             String promotionCode, final UCCallback<CreateOrderRes> callback) {
        // Only goodsId is required, checked with TextUtils.isEmpty. payMethod, orderType,
        // currencyType and promotionCode are forwarded as given, including null.
        if (appApi == null) {
            return new UCSubscriptionImpl(null);
        }
        if (TextUtils.isEmpty(goodsId)) {
            return new UCSubscriptionImpl(null);
        }

        // The order always carries exactly one item. quanity is not range-checked, so 0 or a
        // negative number reaches the server unchanged. Example: goodsId "g1" with quanity 2
        // produces a goods list of one entry, {goodsId g1, quanity 2}.
        List<CreateOrderRequest.OrderItemVo> goodsList = new ArrayList<>();
        CreateOrderRequest.OrderItemVo orderItemVo = new CreateOrderRequest.OrderItemVo();
        orderItemVo.setQuanity(quanity);
        orderItemVo.setGoodsId(goodsId);
        goodsList.add(orderItemVo);

        CreateOrderRequest createOrderRequest = new CreateOrderRequest();
        createOrderRequest.setGoodsList(goodsList);
        createOrderRequest.setPayMethod(payMethod);
        createOrderRequest.setCurrencyType(currencyType);
        createOrderRequest.setOrderType(orderType);
        createOrderRequest.setPromotionCode(promotionCode);
        UCCallbackWrapper<CreateOrderRes> ucCallbackWrapper = new UCCallbackWrapper<>(callback);
        // The CreateOrderRes is passed to the callback unchanged. Nothing is cached, so a later
        // step such as doPayByBalance needs the order SN the caller takes from this result.
        Disposable disposable = appApi.createOrder(createOrderRequest)
                .compose(RxUtil._io_main())
                .map(new BaseBeanDataFunc<CreateOrderRes>())
                .subscribe(ucCallbackWrapper.getOnNext(),
                        ucCallbackWrapper.getOnError(),
                        ucCallbackWrapper.getOnComplete(),
                        ucCallbackWrapper.getOnSubscribe());
        return new UCSubscriptionImpl(disposable);
    }

    /**
     * 查询余额更改详情
     *
     * @param callback
     * @return
     */
    public static UCSubscription queryAccountChangeLogList(AppApi appApi, int pageNum, final UCCallback<List<AccountChangeVo>> callback) {
        // pageNum becomes currentPage with no offset applied, so the caller's page numbering must
        // match the server's. No page size is set here.
        if (appApi == null) {
            return new UCSubscriptionImpl(null);
        }
        QueryAccountChangeLogListRequest queryAccountChangeLogListRequest = new QueryAccountChangeLogListRequest();
        queryAccountChangeLogListRequest.setCurrentPage(pageNum);
        UCCallbackWrapper<List<AccountChangeVo>> ucCallbackWrapper = new UCCallbackWrapper<>(callback);
        Disposable disposable = appApi.queryAccountChangeLogList(queryAccountChangeLogListRequest)
                .compose(RxUtil._io_main())
                .map(new BaseBeanDataFunc<PageData<AccountChangeVo>>())
                .map(new Function<PageData<AccountChangeVo>, List<AccountChangeVo>>() {
                    @Override
                    public List<AccountChangeVo> apply(PageData<AccountChangeVo> accountChangeVoPageData) throws Exception {
                        return accountChangeVoPageData.getDataList();
                    }
                })
                .subscribe(ucCallbackWrapper.getOnNext(),
                        ucCallbackWrapper.getOnError(),
                        ucCallbackWrapper.getOnComplete(),
                        ucCallbackWrapper.getOnSubscribe());
        return new UCSubscriptionImpl(disposable);
    }



    // </editor-fold>

    // <editor-fold defaultstate="collapsed" desc="优惠券">
    public static Observable<List<CoverCountryVo>> queryAllCoverCountyInfoOb(AppApi appApi) {
        // No cover flag is set, unlike queryCoverCountyInfoOb, which sets it to SHOW. Otherwise
        // the two chains are identical, both use the explicit io/main scheduling with
        // HttpResponseFunc, and both are returned unsubscribed.
        if (appApi == null) {
            return Observable.empty();
        }
        QueryCoverCountyInfoRequest queryCoverCountyInfoRequest = new QueryCoverCountyInfoRequest();
        return appApi.queryCoverCountyInfo(queryCoverCountyInfoRequest)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .onErrorResumeNext(new HttpResponseFunc<List<CoverCountryVo>>())
                .observeOn(Schedulers.io())
                .map(new BaseBeanDataFunc<List<CoverCountryVo>>());
    }

    public static Observable<List<CoverCountryVo>> queryCoverCountyInfoOb(AppApi appApi) {
        if (appApi == null) {
            return Observable.empty();
        }
        QueryCoverCountyInfoRequest queryCoverCountyInfoRequest = new QueryCoverCountyInfoRequest();
        queryCoverCountyInfoRequest.setCoverFlag("SHOW");
        return appApi.queryCoverCountyInfo(queryCoverCountyInfoRequest)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .onErrorResumeNext(new HttpResponseFunc<List<CoverCountryVo>>())
                .observeOn(Schedulers.io())
                .map(new BaseBeanDataFunc<List<CoverCountryVo>>());
    }

    /**
     * None of mcc, goodsType or categoryCodes is checked. The categoryCodes string is placed into
     * the single categoryCode field exactly as given.
     */
    public static UCSubscription queryOfferList(AppApi appApi, String mcc, String goodsType, String categoryCodes, final UCCallback<List<GoodVo>> callback) {
        if (appApi == null) {
            return new UCSubscriptionImpl(null);
        }

        QueryOfferListRequest queryOfferListRequest = new QueryOfferListRequest();
        queryOfferListRequest.setMcc(mcc);
        queryOfferListRequest.setGoodsType(goodsType);
        queryOfferListRequest.setCategoryCode(categoryCodes);
        UCCallbackWrapper<List<GoodVo>> ucCallbackWrapper = new UCCallbackWrapper<>(callback);
        // Like the other paged queries, only getDataList() reaches the callback; total counts or
        // page numbers in the PageData are dropped.
        Disposable disposable = appApi.queryOfferList(queryOfferListRequest)
                .compose(RxUtil._io_main())
                .map(new BaseBeanDataFunc<PageData<GoodVo>>())
                .map(new Function<PageData<GoodVo>, List<GoodVo>>() {
                    @Override
                    public List<GoodVo> apply(PageData<GoodVo> goodVoPageData) throws Exception {
                        return goodVoPageData.getDataList();
                    }
                })
                .subscribe(ucCallbackWrapper.getOnNext(),
                        ucCallbackWrapper.getOnError(),
                        ucCallbackWrapper.getOnComplete(),
                        ucCallbackWrapper.getOnSubscribe());
        return new UCSubscriptionImpl(disposable);
    }

    /**
     * Searches by goodsCode instead of mcc and sets mccFlag to an empty string rather than leaving
     * it unset. mcc, goodsType and categoryCode stay unset in this variant.
     */
    public static UCSubscription queryOfferListForSingle(AppApi appApi, String goodsCode,  final UCCallback<List<GoodVo>> callback) {
        if (appApi == null) {
            return new UCSubscriptionImpl(null);
        }

        QueryOfferListRequest queryOfferListRequest = new QueryOfferListRequest();
        queryOfferListRequest.setGoodsCode(goodsCode);
        queryOfferListRequest.setMccFlag("");
        UCCallbackWrapper<List<GoodVo>> ucCallbackWrapper = new UCCallbackWrapper<>(callback);
        Disposable disposable = appApi.queryOfferList(queryOfferListRequest)
                .compose(RxUtil._io_main())
                .map(new BaseBeanDataFunc<PageData<GoodVo>>())
                .map(new Function<PageData<GoodVo>, List<GoodVo>>() {
                    @Override
                    public List<GoodVo> apply(PageData<GoodVo> goodVoPageData) throws Exception {
                        return goodVoPageData.getDataList();
                    }
                })
                .subscribe(ucCallbackWrapper.getOnNext(),
                        ucCallbackWrapper.getOnError(),
                        ucCallbackWrapper.getOnComplete(),
                        ucCallbackWrapper.getOnSubscribe());
        return new UCSubscriptionImpl(disposable);
    }

    /**
     * promotionCode is not checked here, unlike getPromotionInfo, which rejects a null code. The
     * paged reply is reduced to its data list.
     */
    public static UCSubscription getGoodsListByPromotionCode(AppApi appApi, String promotionCode, final UCCallback<List<GoodVo>> callback) {
        if (appApi == null) {
            return new UCSubscriptionImpl(null);
        }

        GetGoodsListByPromotionCodeRequest getGoodsListByPromotionCodeRequest = new GetGoodsListByPromotionCodeRequest();
        getGoodsListByPromotionCodeRequest.setPromotionCode(promotionCode);
        UCCallbackWrapper<List<GoodVo>> ucCallbackWrapper = new UCCallbackWrapper<>(callback);
        Disposable disposable = appApi.getGoodsListByPromotionCode(getGoodsListByPromotionCodeRequest)
                .compose(RxUtil._io_main())
                .map(new BaseBeanDataFunc<PageData<GoodVo>>())
                .map(new Function<PageData<GoodVo>, List<GoodVo>>() {
                    @Override
                    public List<GoodVo> apply(PageData<GoodVo> goodVoPageData) throws Exception {
                        return goodVoPageData.getDataList();
                    }
                })
                .subscribe(ucCallbackWrapper.getOnNext(),
                        ucCallbackWrapper.getOnError(),
                        ucCallbackWrapper.getOnComplete(),
                        ucCallbackWrapper.getOnSubscribe());
        return new UCSubscriptionImpl(disposable);
    }

    /**
     * The response maps straight to List<ActBean>; there is no PageData wrapper to unpack, so no
     * second map step is needed.
     */
    public static UCSubscription queryActDetailListByGoodsCode(AppApi appApi, String goodsCode, final UCCallback<List<ActBean>> callback) {
        if (appApi == null) {
            return new UCSubscriptionImpl(null);
        }
        GetActDetailListByGoodsCodeRequest getActDetailListByGoodsCodeRequest = new GetActDetailListByGoodsCodeRequest();
        getActDetailListByGoodsCodeRequest.setGoodsCode(goodsCode);
        UCCallbackWrapper<List<ActBean>> ucCallbackWrapper = new UCCallbackWrapper<>(callback);
        Disposable disposable = appApi.queryActDetailListByGoodsCode(getActDetailListByGoodsCodeRequest)
                .compose(RxUtil._io_main())
                .map(new BaseBeanDataFunc<List<ActBean>>())
                .subscribe(ucCallbackWrapper.getOnNext(),
                        ucCallbackWrapper.getOnError(),
                        ucCallbackWrapper.getOnComplete(),
                        ucCallbackWrapper.getOnSubscribe());
        return new UCSubscriptionImpl(disposable);
    }

    /**
     * The first string fills iso2 and the second fills the group dictionary key. Both are
     * forwarded unchecked, and the list arrives without a PageData wrapper.
     */
    public static UCSubscription queryRecommendOfferList(AppApi appApi, String iso2CoverByIso2UsingGoods, String dicKeyForCountryRecommendSrv, final UCCallback<List<GoodVo>> callback) {
        if (appApi == null) {
            return new UCSubscriptionImpl(null);
        }

        QueryRecommendOfferListRequest queryRecommendOfferListRequest = new QueryRecommendOfferListRequest();
        queryRecommendOfferListRequest.setIso2(iso2CoverByIso2UsingGoods);
        queryRecommendOfferListRequest.setGroupDicKey(dicKeyForCountryRecommendSrv);
        UCCallbackWrapper<List<GoodVo>> ucCallbackWrapper = new UCCallbackWrapper<>(callback);
        Disposable disposable = appApi.queryRecommendOfferList(queryRecommendOfferListRequest)
                .compose(RxUtil._io_main())
                .map(new BaseBeanDataFunc<List<GoodVo>>())
                .subscribe(ucCallbackWrapper.getOnNext(),
                        ucCallbackWrapper.getOnError(),
                        ucCallbackWrapper.getOnComplete(),
                        ucCallbackWrapper.getOnSubscribe());
        return new UCSubscriptionImpl(disposable);
    }

    /**
     * 查询汇率接口
     *
     * @param callback
     * @return
     */
    public static UCSubscription queryCurrencyRateInfo(AppApi appApi, String sourceCurrency, String targetCurrency, final UCCallback<CurrencyRate> callback) {
        // Source and target currency go out as given and neither is checked. The callback receives
        // the CurrencyRate without further processing, and nothing is cached.
        if (appApi == null) {
            return new UCSubscriptionImpl(null);
        }
        QueryCurrencyRateInfoRequest queryCurrencyRateInfoRequest = new QueryCurrencyRateInfoRequest();
        queryCurrencyRateInfoRequest.setSourceCurrency(sourceCurrency);
        queryCurrencyRateInfoRequest.setTargetCurrency(targetCurrency);
        UCCallbackWrapper<CurrencyRate> ucCallbackWrapper = new UCCallbackWrapper<>(callback);
        Disposable disposable = appApi.queryCurrencyRateInfo(queryCurrencyRateInfoRequest)
                .compose(RxUtil._io_main())
                .map(new BaseBeanDataFunc<CurrencyRate>())
                .subscribe(ucCallbackWrapper.getOnNext(),
                        ucCallbackWrapper.getOnError(),
                        ucCallbackWrapper.getOnComplete(),
                        ucCallbackWrapper.getOnSubscribe());
        return new UCSubscriptionImpl(disposable);
    }

    // </editor-fold>

    // <editor-fold defaultstate="collapsed" desc="企业接口">

    public static UCSubscription queryEnterpriseConfigList(AppApi appApi, final UCCallback<List<EnterpriseConfigVo>> callback) {
        // No filter fields are set on the request, and the reply is delivered as a plain list with
        // no PageData wrapper.
        if (appApi == null) {
            return new UCSubscriptionImpl(null);
        }
        QueryEnterpriseConfigListRequest queryEnterpriseConfigListRequest = new QueryEnterpriseConfigListRequest();
        UCCallbackWrapper<List<EnterpriseConfigVo>> ucCallbackWrapper = new UCCallbackWrapper<>(callback);
        Disposable disposable = appApi.queryEnterpriseConfigList(queryEnterpriseConfigListRequest)
                .compose(RxUtil._io_main())
                .map(new BaseBeanDataFunc<List<EnterpriseConfigVo>>())
                .subscribe(ucCallbackWrapper.getOnNext(),
                        ucCallbackWrapper.getOnError(),
                        ucCallbackWrapper.getOnComplete(),
                        ucCallbackWrapper.getOnSubscribe());
        return new UCSubscriptionImpl(disposable);
    }

    // </editor-fold>

    public static UCSubscription queryFlowHistory(AppApi appApi, long beginTime, long endTime, int currentPage, final UCCallback<List<FlowRecordVo>> callback) {
        // beginTime and endTime are passed as longs into bgTime and endTime, with no check that
        // the range is ordered. currentPage picks the page, and the getDataList step drops the
        // paging fields of the reply.
        if (appApi == null) {
            return new UCSubscriptionImpl(null);
        }
        QueryFlowHistoryRequest queryFlowHistoryRequest = new QueryFlowHistoryRequest();
        queryFlowHistoryRequest.setBgTime(beginTime);
        queryFlowHistoryRequest.setEndTime(endTime);
        queryFlowHistoryRequest.setCurrentPage(currentPage);
        UCCallbackWrapper<List<FlowRecordVo>> ucCallbackWrapper = new UCCallbackWrapper<>(callback);
        Disposable disposable = appApi.queryFlowHistory(queryFlowHistoryRequest)
                .compose(RxUtil._io_main())
                .map(new BaseBeanDataFunc<PageData<FlowRecordVo>>())
                .map(new Function<PageData<FlowRecordVo>, List<FlowRecordVo>>() {
                    @Override
                    public List<FlowRecordVo> apply(PageData<FlowRecordVo> flowRecordVoPageData) throws Exception {
                        return flowRecordVoPageData.getDataList();
                    }
                })
                .subscribe(ucCallbackWrapper.getOnNext(),
                        ucCallbackWrapper.getOnError(),
                        ucCallbackWrapper.getOnComplete(),
                        ucCallbackWrapper.getOnSubscribe());
        return new UCSubscriptionImpl(disposable);
    }

    /**
     * relationId and relationType are forwarded unchecked. The untyped wrapper passes on whatever
     * BaseBeanDataFunc emits.
     */
    public static UCSubscription topPackageInst(AppApi appApi, String relationId, String relationType, UCCallback callback) {
        if (appApi == null) {
            return new UCSubscriptionImpl(null);
        }

        TopPackageInstRequest topPackageInstRequest = new TopPackageInstRequest();
        topPackageInstRequest.setRelationId(relationId);
        topPackageInstRequest.setRelationType(relationType);
        UCCallbackWrapper ucCallbackWrapper = new UCCallbackWrapper(callback);
        Disposable disposable = appApi.topPackageInst(topPackageInstRequest)
                .compose(RxUtil._io_main())
                .map(new BaseBeanDataFunc())
                .subscribe(ucCallbackWrapper.getOnNext(),
                        ucCallbackWrapper.getOnError(),
                        ucCallbackWrapper.getOnComplete(),
                        ucCallbackWrapper.getOnSubscribe());
        return new UCSubscriptionImpl(disposable);
    }


    /**
     * autoFlag is stored as the request's conversion flag. The callback is typed RechargeCardVo,
     * but the wrapper and the map are raw, so that type is not checked at compile time.
     */
    public static UCSubscription topUpByVoucher(AppApi appApi, String voucherCode, boolean autoFlag, UCCallback<RechargeCardVo> callback) {
        if (appApi == null) {
            return new UCSubscriptionImpl(null);
        }

        TopUpByVoucherRequest topUpByVoucherRequest = new TopUpByVoucherRequest();
        topUpByVoucherRequest.setVoucherCode(voucherCode);
        topUpByVoucherRequest.setConversion(autoFlag);
        UCCallbackWrapper ucCallbackWrapper = new UCCallbackWrapper(callback);
        Disposable disposable = appApi.topUpByVoucher(topUpByVoucherRequest)
                .compose(RxUtil._io_main())
                .map(new BaseBeanDataFunc())
                .subscribe(ucCallbackWrapper.getOnNext(),
                        ucCallbackWrapper.getOnError(),
                        ucCallbackWrapper.getOnComplete(),
                        ucCallbackWrapper.getOnSubscribe());
        return new UCSubscriptionImpl(disposable);
    }

    /**
     * Both orderId and orderSn are sent and neither is checked. checkOrderRealtionShipCancel takes
     * the same orderId together with a relation id.
     */
    public static UCSubscription cancelOrder(AppApi appApi, String orderId, String orderSn, UCCallback callback) {
        if (appApi == null) {
            return new UCSubscriptionImpl(null);
        }

        CancelOrderRequest cancelOrderRequest = new CancelOrderRequest();
        cancelOrderRequest.setOrderId(orderId);
        cancelOrderRequest.setOrderSN(orderSn);
        UCCallbackWrapper ucCallbackWrapper = new UCCallbackWrapper(callback);
        Disposable disposable = appApi.cancelOrder(cancelOrderRequest)
                .compose(RxUtil._io_main())
                .map(new BaseBeanDataFunc())
                .subscribe(ucCallbackWrapper.getOnNext(),
                        ucCallbackWrapper.getOnError(),
                        ucCallbackWrapper.getOnComplete(),
                        ucCallbackWrapper.getOnSubscribe());
        return new UCSubscriptionImpl(disposable);
    }

    /**
     * 取消订单关联信息校验接口
     */
    public static UCSubscription checkOrderRealtionShipCancel(AppApi appApi, String orderId, String relationId, UCCallback<OrderRealtionShipInfoVo> callback) {
        // relationId fills the order relation id field. The resulting OrderRealtionShipInfoVo is
        // delivered as is, and no local state changes.
        if (appApi == null) {
            return new UCSubscriptionImpl(null);
        }

        CheckOrderRealtionShipCancelRequest checkOrderRealtionShipCancelRequest = new CheckOrderRealtionShipCancelRequest();
        checkOrderRealtionShipCancelRequest.setOrderId(orderId);
        checkOrderRealtionShipCancelRequest.setOrderRelationId(relationId);
        UCCallbackWrapper<OrderRealtionShipInfoVo> ucCallbackWrapper = new UCCallbackWrapper<>(callback);
        Disposable disposable = appApi.checkOrderRealtionShipCancel(checkOrderRealtionShipCancelRequest)
                .compose(RxUtil._io_main())
                .map(new BaseBeanDataFunc<OrderRealtionShipInfoVo>())
                .subscribe(ucCallbackWrapper.getOnNext(),
                        ucCallbackWrapper.getOnError(),
                        ucCallbackWrapper.getOnComplete(),
                        ucCallbackWrapper.getOnSubscribe());
        return new UCSubscriptionImpl(disposable);

    }


    /**
     * 更新自动支付开关
     */

    public static UCSubscription updateBasePayFlag(AppApi appApi, boolean basePayFlag, UCCallback callback) {
        // The boolean is sent as is. No local cache, including the stored UserInfo, is updated
        // after success.
        if (appApi == null) {
            return new UCSubscriptionImpl(null);
        }

        UpdateBasePayFlagRequest updateBasePayFlagRequest = new UpdateBasePayFlagRequest();
        updateBasePayFlagRequest.setBasePayFlag(basePayFlag);
        UCCallbackWrapper ucCallbackWrapper = new UCCallbackWrapper(callback);
        Disposable disposable = appApi.updateBasePayFlag(updateBasePayFlagRequest)
                .compose(RxUtil._io_main())
                .map(new BaseBeanDataFunc())
                .subscribe(ucCallbackWrapper.getOnNext(),
                        ucCallbackWrapper.getOnError(),
                        ucCallbackWrapper.getOnComplete(),
                        ucCallbackWrapper.getOnSubscribe());
        return new UCSubscriptionImpl(disposable);
    }

    /**
     *修改密码接口
     */
    public static UCSubscription updatePassword(AppApi appApi, String oldPsw, String newPsw, UCCallback callback) {
        // Old and new passwords go into the request as given. No MD5Util hashing is applied in
        // this method, unlike login and registerUser.
        if (appApi == null) {
            return new UCSubscriptionImpl(null);
        }

        UpdatePasswordRequest updatePasswordRequest = new UpdatePasswordRequest();
        updatePasswordRequest.setOldPwd(oldPsw);
        updatePasswordRequest.setNewPwd(newPsw);
        UCCallbackWrapper ucCallbackWrapper = new UCCallbackWrapper(callback);
        Disposable disposable = appApi.updatePassword(updatePasswordRequest)
                .compose(RxUtil._io_main())
                .map(new BaseBeanDataFunc())
                .subscribe(ucCallbackWrapper.getOnNext(),
                        ucCallbackWrapper.getOnError(),
                        ucCallbackWrapper.getOnComplete(),
                        ucCallbackWrapper.getOnSubscribe());
        return new UCSubscriptionImpl(disposable);
    }

    /**
     *订单预估价
     */
    public static UCSubscription preCalcOrderVo(AppApi appApi, List<GoodsListBean> goodsList, String payCurrencyType, String promotionCode, UCCallback<PreCalcOrderVo> callback) {
        if (appApi == null) {
            return new UCSubscriptionImpl(null);
        }
        // Needs a non-empty goods list; null or empty returns early without calling the callback.
        // payCurrencyType and promotionCode are forwarded unchecked.
        if (goodsList == null || goodsList.size() == 0){
            return new UCSubscriptionImpl(null);
        }

        PreCalcOrderRequest preCalcOrderRequest = new PreCalcOrderRequest();
        preCalcOrderRequest.setGoodsList(goodsList);
        preCalcOrderRequest.setPayCurrencyType(payCurrencyType);
        preCalcOrderRequest.setPromotionCode(promotionCode);
        UCCallbackWrapper<PreCalcOrderVo> ucCallbackWrapper = new UCCallbackWrapper<>(callback);
        // The estimated PreCalcOrderVo is delivered as is; no order is created by this call, and
        // createOrder builds its own single-item list.
        Disposable disposable = appApi.preCalcOrder(preCalcOrderRequest)
                .compose(RxUtil._io_main())
                .map(new BaseBeanDataFunc<PreCalcOrderVo>())
                .subscribe(ucCallbackWrapper.getOnNext(),
                        ucCallbackWrapper.getOnError(),
                        ucCallbackWrapper.getOnComplete(),
                        ucCallbackWrapper.getOnSubscribe());
        return new UCSubscriptionImpl(disposable);
    }

    /**
     * Paged like the order and rate queries: the PageData wrapper is dropped, and only its data
     * list reaches the callback.
     */
    public static UCSubscription queryPromotionInst(AppApi appApi, UCCallback<List<PromotionVo>> callback) {
        if (appApi == null) {
            return new UCSubscriptionImpl(null);
        }
        QueryPromotionInstRequest queryPromotionInstRequest = new QueryPromotionInstRequest();
        UCCallbackWrapper<List<PromotionVo>> ucCallbackWrapper = new UCCallbackWrapper<>(callback);
        Disposable disposable = appApi.queryPromotionInst(queryPromotionInstRequest)
                .compose(RxUtil._io_main())
                .map(new BaseBeanDataFunc<PageData<PromotionVo>>())
                .map(new Function<PageData<PromotionVo>, List<PromotionVo>>() {
                    @Override
                    public List<PromotionVo> apply(PageData<PromotionVo> promotionVoPageData) throws Exception {
                        return promotionVoPageData.getDataList();
                    }
                })
                .subscribe(ucCallbackWrapper.getOnNext(),
                        ucCallbackWrapper.getOnError(),
                        ucCallbackWrapper.getOnComplete(),
                        ucCallbackWrapper.getOnSubscribe());
        return new UCSubscriptionImpl(disposable);
    }

    public static UCSubscription queryAutoPublicPromotion(AppApi appApi, List<String> goodsList, UCCallback<List<PromotionVo>> callback) {
        if (appApi == null) {
            return new UCSubscriptionImpl(null);
        }

        // goodsList here holds strings rather than GoodsListBean objects and must be non-empty.
        // The reply is a plain list with no PageData wrapper.
        if (goodsList == null || goodsList.size() == 0){
            return new UCSubscriptionImpl(null);
        }
        QueryAutoPublicPromotionRequest queryAutoPublicPromotionRequest = new QueryAutoPublicPromotionRequest();
        queryAutoPublicPromotionRequest.setGoodsList(goodsList);
        UCCallbackWrapper<List<PromotionVo>> ucCallbackWrapper = new UCCallbackWrapper<>(callback);
        Disposable disposable = appApi.queryAutoPublicPromotion(queryAutoPublicPromotionRequest)
                .compose(RxUtil._io_main())
                .map(new BaseBeanDataFunc<List<PromotionVo>>())
                .subscribe(ucCallbackWrapper.getOnNext(),
                        ucCallbackWrapper.getOnError(),
                        ucCallbackWrapper.getOnComplete(),
                        ucCallbackWrapper.getOnSubscribe());
        return new UCSubscriptionImpl(disposable);
    }

    public static UCSubscription getPromotionInfo(AppApi appApi, List<String> goodsList , String promotionCode, UCCallback<PromotionVo> callback) {
        if (appApi == null) {
            return new UCSubscriptionImpl(null);
        }
        // promotionCode is checked only for null, so an empty code still sends a request.
        // goodsList must be non-null and non-empty.
        if (promotionCode == null){
            return new UCSubscriptionImpl(null);
        }
        if (goodsList == null || goodsList.size() == 0){
            return new UCSubscriptionImpl(null);
        }

        GetPromotionInfoRequest getPromotionInfoRequest = new GetPromotionInfoRequest();
        getPromotionInfoRequest.setGoodsList(goodsList);
        getPromotionInfoRequest.setPromotionCode(promotionCode);
        UCCallbackWrapper<PromotionVo> ucCallbackWrapper = new UCCallbackWrapper<>(callback);
        Disposable disposable = appApi.getPromotionInfo(getPromotionInfoRequest)
                .compose(RxUtil._io_main())
                .map(new BaseBeanDataFunc<PromotionVo>())
                .subscribe(ucCallbackWrapper.getOnNext(),
                        ucCallbackWrapper.getOnError(),
                        ucCallbackWrapper.getOnComplete(),
                        ucCallbackWrapper.getOnSubscribe());
        return new UCSubscriptionImpl(disposable);
    }

    public static UCSubscription queryCustPromotionByGoods(AppApi appApi, List<GoodsListBean> goodsList, UCCallback<CustPromotionVo> callback) {
        if (appApi == null) {
            return new UCSubscriptionImpl(null);
        }

        // Needs a non-empty list of GoodsListBean, the same element type preCalcOrderVo takes. The
        // result is a single CustPromotionVo.
        if (goodsList == null || goodsList.size() == 0){
            return new UCSubscriptionImpl(null);
        }

        QueryCustPromotionByGoodsRequest queryCustPromotionByGoodsRequest = new QueryCustPromotionByGoodsRequest();
        queryCustPromotionByGoodsRequest.setGoodsList(goodsList);
        UCCallbackWrapper<CustPromotionVo> ucCallbackWrapper = new UCCallbackWrapper<>(callback);
        Disposable disposable = appApi.queryCustPromotionByGoods(queryCustPromotionByGoodsRequest)
                .compose(RxUtil._io_main())
                .map(new BaseBeanDataFunc<CustPromotionVo>())
                .subscribe(ucCallbackWrapper.getOnNext(),
                        ucCallbackWrapper.getOnError(),
                        ucCallbackWrapper.getOnComplete(),
                        ucCallbackWrapper.getOnSubscribe());
        return new UCSubscriptionImpl(disposable);
    }

    public static UCSubscription doPayByBalance(AppApi appApi, String ortderSn, UCCallback callback) {
        if (appApi == null) {
            return new UCSubscriptionImpl(null);
        }
        // Only a null order SN stops the call, so an empty string is sent. The payment result
        // arrives through the untyped callback.
        if (ortderSn == null){
            return new UCSubscriptionImpl(null);
        }

        DoPayByBalanceRequest doPayByBalanceRequest = new DoPayByBalanceRequest();
        doPayByBalanceRequest.setOrderSN(ortderSn);
        UCCallbackWrapper ucCallbackWrapper = new UCCallbackWrapper(callback);
        Disposable disposable = appApi.doPayByBalance(doPayByBalanceRequest)
                .compose(RxUtil._io_main())
                .map(new BaseBeanDataFunc())
                .subscribe(ucCallbackWrapper.getOnNext(),
                        ucCallbackWrapper.getOnError(),
                        ucCallbackWrapper.getOnComplete(),
                        ucCallbackWrapper.getOnSubscribe());
        return new UCSubscriptionImpl(disposable);
    }

    public static UCSubscription updateCustProductInst(AppApi appApi, String productCode, String status, Map<String, String> attrMap, UCCallback callback) {
        if (appApi == null) {
            return new UCSubscriptionImpl(null);
        }
        // status must be non-null. productCode and attrMap may be null and are set as given.
        if (status == null){
            return new UCSubscriptionImpl(null);
        }

        UpdateCustProductInst updateCustProductInst = new UpdateCustProductInst();
        updateCustProductInst.setProductCode(productCode);
        updateCustProductInst.setStatus(status);
        updateCustProductInst.setAttrMap(attrMap);
        UCCallbackWrapper ucCallbackWrapper = new UCCallbackWrapper(callback);
        Disposable disposable = appApi.updateCustProductInst(updateCustProductInst)
                .compose(RxUtil._io_main())
                .map(new BaseBeanDataFunc())
                .subscribe(ucCallbackWrapper.getOnNext(),
                        ucCallbackWrapper.getOnError(),
                        ucCallbackWrapper.getOnComplete(),
                        ucCallbackWrapper.getOnSubscribe());
        return new UCSubscriptionImpl(disposable);
    }

    public static UCSubscription queryCustProductInst(AppApi appApi, String productCode, UCCallback<CustProductInstVo> callback) {
        if (appApi == null) {
            return new UCSubscriptionImpl(null);
        }
        // Here the wrapper is created before the request object, the reverse of the earlier
        // methods. The order has no effect, because nothing is sent until subscribe runs at the
        // end of the chain.
        UCCallbackWrapper<CustProductInstVo> ucCallbackWrapper = new UCCallbackWrapper<>(callback);
        QueryCustProductInstRequest queryCustProductInstRequest = new QueryCustProductInstRequest();
        queryCustProductInstRequest.setProductCode(productCode);
        Disposable disposable = appApi.queryCustProductInst(queryCustProductInstRequest)
                .compose(RxUtil._io_main())
                .map(new BaseBeanDataFunc<CustProductInstVo>())
                .subscribe(ucCallbackWrapper.getOnNext(),
                        ucCallbackWrapper.getOnError(),
                        ucCallbackWrapper.getOnComplete(),
                        ucCallbackWrapper.getOnSubscribe());
        return new UCSubscriptionImpl(disposable);
    }

    public static UCSubscription queryDictionaryListInfo(AppApi appApi, String dicType, UCCallback<List<DictionaryValueListInfoVo>> callback){
        if (appApi == null) {
            return new UCSubscriptionImpl(null);
        }
        UCCallbackWrapper<List<DictionaryValueListInfoVo>> ucCallbackWrapper = new UCCallbackWrapper<>(callback);
        QueryDictionaryValueListRequest queryDictionaryValueListRequest = new QueryDictionaryValueListRequest();
        // dicType goes into the request's type field, and the reply is a plain list of dictionary
        // values.
        queryDictionaryValueListRequest.setType(dicType);
        Disposable disposable = appApi.queryDictionaryListInfo(queryDictionaryValueListRequest)
                .compose(RxUtil._io_main())
                .map(new BaseBeanDataFunc<List<DictionaryValueListInfoVo>>())
                .subscribe(ucCallbackWrapper.getOnNext(),
                        ucCallbackWrapper.getOnError(),
                        ucCallbackWrapper.getOnComplete(),
                        ucCallbackWrapper.getOnSubscribe());

        return new UCSubscriptionImpl(disposable);
    }

    public static UCSubscription queryDictionaryListInfoForLocation(AppApi appApi, String dicType, UCCallback<List<DictionaryValueListInfoVo>> callback){
        if (appApi == null) {
            return new UCSubscriptionImpl(null);
        }
        UCCallbackWrapper<List<DictionaryValueListInfoVo>> ucCallbackWrapper = new UCCallbackWrapper<>(callback);
        QueryDictionaryValueListForHotLocationRequest queryDictionaryValueListForHotLocationRequest = new QueryDictionaryValueListForHotLocationRequest();
        // Same shape as queryDictionaryListInfo, but it uses a different request class and
        // endpoint, and the caller's dicType goes into the key field rather than type.
        queryDictionaryValueListForHotLocationRequest.setKey(dicType);
        Disposable disposable = appApi.queryDictionaryListInfoForHotLocation(queryDictionaryValueListForHotLocationRequest)
                .compose(RxUtil._io_main())
                .map(new BaseBeanDataFunc<List<DictionaryValueListInfoVo>>())
                .subscribe(ucCallbackWrapper.getOnNext(),
                        ucCallbackWrapper.getOnError(),
                        ucCallbackWrapper.getOnComplete(),
                        ucCallbackWrapper.getOnSubscribe());

        return new UCSubscriptionImpl(disposable);
    }

    public static UCSubscription queryRecommendLowPrice(AppApi appApi, UCCallback<List<GroupLowPriceData>> callback) {
        if (appApi == null) {
            return new UCSubscriptionImpl(null);
        }
        UCCallbackWrapper<List<GroupLowPriceData>> ucCallbackWrapper = new UCCallbackWrapper<>(callback);
        QueryRecommendLowPriceRequest queryRecommendLowPriceRequest = new QueryRecommendLowPriceRequest();
        // The request carries no fields set here; the reply is a plain list of GroupLowPriceData.
        Disposable disposable = appApi.queryRecommendLowPrice(queryRecommendLowPriceRequest)
                .compose(RxUtil._io_main())
                .map(new BaseBeanDataFunc<List<GroupLowPriceData>>())
                .subscribe(ucCallbackWrapper.getOnNext(),
                        ucCallbackWrapper.getOnError(),
                        ucCallbackWrapper.getOnComplete(),
                        ucCallbackWrapper.getOnSubscribe());

        return new UCSubscriptionImpl(disposable);

    }

    public static UCSubscription queryFlowStatistical(AppApi appApi, String startTime, String endTime, int perPageCount, int currentPage, UCCallback<List<FlowStatistical>> callback) {
        if (appApi == null) {
            return new UCSubscriptionImpl(null);
        }
        UCCallbackWrapper<List<FlowStatistical>> ucCallbackWrapper = new UCCallbackWrapper<>(callback);
        // Unlike queryFlowHistory, the times are strings and the page size comes from the caller
        // as perPageCount. The reply is a plain list, so paging totals are not exposed.
        QueryFlowStatisticalRequest queryFlowStatisticalRequest = new QueryFlowStatisticalRequest();
        queryFlowStatisticalRequest.setStartTime(startTime);
        queryFlowStatisticalRequest.setEndTime(endTime);
        queryFlowStatisticalRequest.setPerPageCount(perPageCount);
        queryFlowStatisticalRequest.setCurrentPage(currentPage);
        Disposable disposable = appApi.queryFlowStatistical(queryFlowStatisticalRequest)
                .compose(RxUtil._io_main())
                .map(new BaseBeanDataFunc<List<FlowStatistical>>())
                .subscribe(ucCallbackWrapper.getOnNext(),
                        ucCallbackWrapper.getOnError(),
                        ucCallbackWrapper.getOnComplete(),
                        ucCallbackWrapper.getOnSubscribe());

        return new UCSubscriptionImpl(disposable);
    }

    public static UCSubscription queryMvnoParamInfo(AppApi appApi, String paramCode, UCCallback<MvnoParamInfo> callback) {
        if (appApi == null) {
            return new UCSubscriptionImpl(null);
        }
        UCCallbackWrapper<MvnoParamInfo> ucCallbackWrapper = new UCCallbackWrapper<>(callback);
        QueryMvnoParamInfoRequest queryMvnoParamInfoRequest = new QueryMvnoParamInfoRequest();
        // paramCode selects the parameter. Unlike login, getUserInfo and queryZipUserBalance, this
        // method does not write an MVNO code into GlocalMeClient's config.
        queryMvnoParamInfoRequest.setParamCode(paramCode);
        Disposable disposable = appApi.queryMvnoParamInfo(queryMvnoParamInfoRequest)
                .compose(RxUtil._io_main())
                .map(new BaseBeanDataFunc<MvnoParamInfo>())
                .subscribe(ucCallbackWrapper.getOnNext(),
                        ucCallbackWrapper.getOnError(),
                        ucCallbackWrapper.getOnComplete(),
                        ucCallbackWrapper.getOnSubscribe());

        return new UCSubscriptionImpl(disposable);
    }

    public static UCSubscription queryBanner(AppApi appApi, String regionCode, UCCallback<List<BannerData>> callback) {
        if (appApi == null) {
            return new UCSubscriptionImpl(null);
        }
        UCCallbackWrapper<List<BannerData>> ucCallbackWrapper = new UCCallbackWrapper<>(callback);
        QueryBannerRequest queryBannerRequest = new QueryBannerRequest();
        // The position code is fixed to banner_home, so only the region varies between calls.
        queryBannerRequest.setPosition_code("banner_home");
        queryBannerRequest.setRegion_code(regionCode);
        Disposable disposable = appApi.queryBanner(queryBannerRequest)
                .compose(RxUtil._io_main())
                .map(new BaseBeanDataFunc<List<BannerData>>())
                .subscribe(ucCallbackWrapper.getOnNext(),
                        ucCallbackWrapper.getOnError(),
                        ucCallbackWrapper.getOnComplete(),
                        ucCallbackWrapper.getOnSubscribe());

        return new UCSubscriptionImpl(disposable);
    }

    public static UCSubscription queryInterstitial(AppApi appApi, String regionCode, UCCallback<List<BannerData>> callback) {
        if (appApi == null) {
            return new UCSubscriptionImpl(null);
        }
        UCCallbackWrapper<List<BannerData>> ucCallbackWrapper = new UCCallbackWrapper<>(callback);
        // Shares QueryBannerRequest with queryBanner but calls a separate endpoint,
        // queryInterstitial, with a different fixed position code.
        QueryBannerRequest queryBannerRequest = new QueryBannerRequest();
        queryBannerRequest.setPosition_code("o67bqeej_home_interstitial");
        queryBannerRequest.setRegion_code(regionCode);
        Disposable disposable = appApi.queryInterstitial(queryBannerRequest)
                .compose(RxUtil._io_main())
                .map(new BaseBeanDataFunc<List<BannerData>>())
                .subscribe(ucCallbackWrapper.getOnNext(),
                        ucCallbackWrapper.getOnError(),
                        ucCallbackWrapper.getOnComplete(),
                        ucCallbackWrapper.getOnSubscribe());

        return new UCSubscriptionImpl(disposable);
    }

    public static UCSubscription queryGoodsRateInfo(AppApi appApi, String goodsCode, UCCallback<DiyPackageVo> callback) {
        if (appApi == null) {
            return new UCSubscriptionImpl(null);
        }
        UCCallbackWrapper<DiyPackageVo> ucCallbackWrapper = new UCCallbackWrapper<>(callback);
        QueryGoodsRateInfoRequest queryGoodsRateInfoRequest = new QueryGoodsRateInfoRequest();
        // The goodsCode argument is written into the request's goodsId field, and the result
        // arrives as a single DiyPackageVo.
        queryGoodsRateInfoRequest.setGoodsId(goodsCode);
        Disposable disposable = appApi.queryGoodsRateInfo(queryGoodsRateInfoRequest)
                .compose(RxUtil._io_main())
                .map(new BaseBeanDataFunc<DiyPackageVo>())
                .subscribe(ucCallbackWrapper.getOnNext(),
                        ucCallbackWrapper.getOnError(),
                        ucCallbackWrapper.getOnComplete(),
                        ucCallbackWrapper.getOnSubscribe());

        return new UCSubscriptionImpl(disposable);
    }

}
