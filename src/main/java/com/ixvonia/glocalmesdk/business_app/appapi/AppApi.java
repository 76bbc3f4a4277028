/*
 * Declares the app's HTTP endpoints, which Retrofit turns into calls. They cover accounts, login,
 * SMS and mail verification, offers and rates, orders, promotions, balance and top-ups, device
 * binding, traffic history and banners. Every method is a POST whose request object is serialized
 * as the body, and each returns an RxJava Observable that performs the request when subscribed.
 * Most replies arrive as BaseResponseData wrapping the payload, with PageData for paged lists.
 * checkUserCode and checkSmsCode return BaseBean, and quickUserLogin returns LoggedInfo unwrapped,
 * so their results are read differently.
 */
package com.ixvonia.glocalmesdk.business_app.appapi;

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
import com.ixvonia.glocalmesdk.business_app.appmodol.RegisteredInfo;
import com.ixvonia.glocalmesdk.business_app.appmodol.SMSInfo;
import com.ixvonia.glocalmesdk.business_app.appmodol.TerminalActivationVo;
import com.ixvonia.glocalmesdk.business_app.appmodol.TerminalOnLineInfo;
import com.ixvonia.glocalmesdk.business_app.appmodol.UserInfo;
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
import com.ixvonia.glocalmesdk.common.basebean.BaseResponseData;
import com.ixvonia.glocalmesdk.common.http.model.BaseBean;

import io.reactivex.Observable;

import java.util.List;

import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * Retrofit resolves paths that start with a slash from the host root, dropping any path in the
 * base URL, while it appends the other paths to the base URL. The two forms therefore reach
 * different URLs when the base URL has a path. queryDictionaryListInfo and
 * queryDictionaryListInfoForHotLocation post to the same endpoint with different request types.
 * queryBanner and queryInterstitial share one request type on different paths. Methods typed with
 * a raw BaseResponseData declare no payload type.
 */
public interface AppApi {

    /**
     * 用户获取验证码
     */
    @POST("bss/app/noauth/GetVerificationCodeBySMS")
    Observable<BaseResponseData<SMSInfo>> getVerificationCodeBySMS(@Body GetVerificationCodeBySMSRequest request);

    /**
     * 查询用户信息
     */
    @POST("bss/app/user/QueryUserInfo")
    Observable<BaseResponseData<UserInfo>> queryUserInfo(@Body QueryUserInfoRequest request);

    /**
     * 注册用户
     */
    @POST("bss/app/noauth/RegisterUser")
    Observable<BaseResponseData<RegisteredInfo>> registerUser(@Body RegisterUserRequest request);

    /**
     * 校验用户账户是否可用
     */
    @POST("/bss/app/noauth/CheckUserCode")
    Observable<BaseBean> checkUserCode(@Body CheckUserCodeRequest request);

    /**
     * 校验用户账户短信验证码
     */
    @POST("/bss/dsds/noauth/VerifyVerificationCodeFromDSDS")
    Observable<BaseBean> checkSmsCode(@Body CheckSmsCodeRequest request);

    /**
     * 发送注册激活邮件
     */
    @POST("bss/app/noauth/SendActivationMail")
    Observable<BaseResponseData> sendActivationMail(@Body SendActivationMailRequest request);

    /**
     * 通过邮箱重置密码
     */
    @POST("bss/app/noauth/SendResetPasswordMail")
    Observable<BaseResponseData> sendResetPasswordMail(@Body SendResetPasswordMailRequest request);


    /**
     * 通过短信重置密码
     */
    @POST("bss/app/noauth/ResetPasswordBySMS")
    Observable<BaseResponseData> resetPasswordBySMS(@Body ResetPasswordBySMSRequest request);

    /**
     * 更新用户基础信息
     */
    @POST("bss/app/user/UpdateUserInfo")
    Observable<BaseResponseData> updateUserInfo(@Body UpdateUserInfoRequest request);

    /**
     * 修改密码
     */
    @POST("bss/app/user/UpdatePassword")
    Observable<BaseResponseData> updatePassword(@Body UpdatePasswordRequest request);

    /**
     * 查询用户套餐
     */
    @POST("bss/app/orderRelation/QueryUserOfferList")
    Observable<BaseResponseData<PageData<OrderRelationVo>>> queryUserOfferList(@Body QueryUserOfferListRequest request);

    /**
     * 判断当前订单和当前套餐关系是否可以退订
     */
    @POST("bss/app/orderRelation/checkOrderRealtionShipCancel")
    Observable<BaseResponseData<OrderRealtionShipInfoVo>> checkOrderRealtionShipCancel(@Body CheckOrderRealtionShipCancelRequest request);


    /**
     * goods商品记录
     */
    @POST("bss/app/noauth/QueryOfferList")
    Observable<BaseResponseData<PageData<GoodVo>>> queryOfferList(@Body QueryOfferListRequest request);

    /**
     * 查询订单列表
     */
    @POST("bss/app/order/QueryOrderList")
    Observable<BaseResponseData<PageData<OrderVo>>> queryOrderList(@Body QueryOrderListRequest request);

    /**
     * 获取推荐商品模板
     */
    @POST("bss/app/noauth/QueryRecommendOfferList")
    Observable<BaseResponseData<List<GoodVo>>> queryRecommendOfferList(@Body QueryRecommendOfferListRequest request);

    /**
     * 下单前测算商品金额
     */
    @POST("bss/app/order/PreCalcOrder")
    Observable<BaseResponseData<PreCalcOrderVo>> preCalcOrder(@Body PreCalcOrderRequest request);

    /**
     * 创建订单
     */
    @POST("bss/app/order/CreateOrder")
    Observable<BaseResponseData<CreateOrderRes>> createOrder(@Body CreateOrderRequest request);

    /**
     * 创建订单关系
     */
    @POST("bss/app/orderRelation/TopPackageInst")
    Observable<BaseResponseData> topPackageInst(@Body TopPackageInstRequest request);

    /**
     * 根据优惠活动编码获取商品列表
     */
    @POST("bss/app/promotion/getGoodsListBypromotionCode")
    Observable<BaseResponseData<PageData<GoodVo>>> getGoodsListByPromotionCode(@Body GetGoodsListByPromotionCodeRequest request);

    /**
     * 获取支持的国家
     */
    @POST("bss/app/noauth/QueryCoverCountyInfo")
    Observable<BaseResponseData<List<CoverCountryVo>>> queryCoverCountyInfo(@Body QueryCoverCountyInfoRequest request);

    /**
     * 商品详情
     */
    @POST("bss/app/noauth/QueryRateList")
    Observable<BaseResponseData<PageData<RateVo>>> queryRateList(@Body QueryRateListRequest request);


    /**
     * 退订订单及套餐
     */
    @POST("bss/app/order/CancelOrder")
    Observable<BaseResponseData> cancelOrder(@Body CancelOrderRequest request);


    /**
     * 用户退出请求
     */
    @POST("bss/app/user/UserLogout")
    Observable<BaseResponseData> userLogout(@Body UserLogoutRequest request);
    /**
     * 用户快捷登录
     */
    @POST("bss/app/noauth/QuickUserLogin")
    Observable<LoggedInfo> quickUserLogin(@Body QuickUserLoginRequest request);

    /**
     * 查询账户余额接口
     */
    @POST("bss/app/user/QueryBalanceInfo")
    Observable<BaseResponseData<BalanceInfo>> queryBalanceInfo(@Body QueryBalanceInfoRequest request);

    /**
     * 终端激活跟进硬件Id查询激活标记
     */
    @POST("bss/app/terminal/QueryDeviceBindingInfo")
    Observable<BaseResponseData<TerminalActivationVo>> queryDeviceBindingInfo(@Body QueryDeviceBindingInfoRequest request);

    /**
     * 终端激活跟进硬件Id
     */
    @POST("bss/app/terminal/HandleDeviceBinding")
    Observable<BaseResponseData> handleDeviceBinding(@Body HandleDeviceBindingRequest request);

    /**
     * 查询币种兑换币种对应的汇率
     */
    @POST("bss/app/noauth/QueryCurrencyRateInfo")
    Observable<BaseResponseData<CurrencyRate>> queryCurrencyRateInfo(@Body QueryCurrencyRateInfoRequest request);


    /**
     * 根据币种ids获取合流汇率
     */
    @POST("/bss/app/noauth/queryGoodsRateInfo")
    Observable<BaseResponseData<DiyPackageVo>> queryGoodsRateInfo(@Body QueryGoodsRateInfoRequest request);


    /**
     * 充值卡充值
     */
    @POST("bss/app/topup/TopUpByVoucher")
    Observable<BaseResponseData<RechargeCardVo>> topUpByVoucher(@Body TopUpByVoucherRequest request);

    /**
     * 查询账户变动记录
     */
    @POST("bss/app/topup/QueryAccountChangeLogList")
    Observable<BaseResponseData<PageData<AccountChangeVo>>> queryAccountChangeLogList(@Body QueryAccountChangeLogListRequest request);
    /**
     * 获取订阅的套餐
     */
    @POST("bss/app/orderRelation/QueryUsingGoodsInfo")
    Observable<BaseResponseData<QueryUsingGoodsInfoVo>> queryUsingGoodsInfo(@Body QueryUsingGoodsInfoRequest request);

    /**
     * 首页banner获取
     */
    @POST("webmps/marketing/banner/queryAll")
    Observable<BaseResponseData<List<BannerData>>> queryBanner(@Body QueryBannerRequest request);

    /**
     * 首页广告图获取
     */
    @POST("webmps/marketing/interstitial/queryAll")
    Observable<BaseResponseData<List<BannerData>>> queryInterstitial(@Body QueryBannerRequest request);
    /**
     * 按天查询流量明细
     */
    @POST("/bss/dsds/user/QueryFlowDetailDay")
    Observable<BaseResponseData<List<FlowStatistical>>> queryFlowStatistical(@Body QueryFlowStatisticalRequest request);


    /**
     * 更新用户基础付费标记
     */
    @POST("bss/app/user/UpdateBasePayFlag")
    Observable<BaseResponseData> updateBasePayFlag(@Body UpdateBasePayFlagRequest build);


    /**
     * 查询字典值列表
     */
    @POST("/bss/app/noauth/dictionary/QueryDictionaryValueListInfo")
    Observable<BaseResponseData<List<DictionaryValueListInfoVo>>> queryDictionaryListInfo(@Body QueryDictionaryValueListRequest request);

    /**
     * 获取商品推荐价格
     */
    @POST("/bss/app/noauth/QueryRecommendLowPrice")
    Observable<BaseResponseData<List<GroupLowPriceData>>> queryRecommendLowPrice(@Body QueryRecommendLowPriceRequest request);

    /**
     * 获取热门国家列表
     */
    @POST("/bss/app/noauth/dictionary/QueryDictionaryValueListInfo")
    Observable<BaseResponseData<List<DictionaryValueListInfoVo>>> queryDictionaryListInfoForHotLocation(@Body QueryDictionaryValueListForHotLocationRequest request);


    /**
     * 终端是否在线
     */
    @POST("/bss/app/terminal/QueryOnlineTerminal")
    Observable<BaseResponseData<TerminalOnLineInfo>> queryOnlineTerminal(@Body QueryOnlineTerminalRequest request);


    /**
     * 查询MVNO参数信息
     */
    @POST("/bss/app/noauth/QueryMvnoParamInfo")
    Observable<BaseResponseData<MvnoParamInfo>> queryMvnoParamInfo(@Body QueryMvnoParamInfoRequest request);

    /**
     * 流量记录
     */
    @POST("bss/app/user/QueryFlowHistory")
    Observable<BaseResponseData<PageData<FlowRecordVo>>> queryFlowHistory(@Body QueryFlowHistoryRequest build);

    /**
     * 查询企业配置列表
     */
    @POST("bss/app/noauth/queryEnterpriseConfigList")
    Observable<BaseResponseData<List<EnterpriseConfigVo>>> queryEnterpriseConfigList(@Body QueryEnterpriseConfigListRequest request);

    /**
     * 查询小卡上商品资源信息
     */
    @POST("/bss/app/product/QueryCustProductInst")
    Observable<BaseResponseData<CustProductInstVo>> queryCustProductInst(@Body QueryCustProductInstRequest request);
    /**
     * 商品查询活动详情信息
     */
    @POST("bss/app/act/actDetailListByGoodsCode")
    Observable<BaseResponseData<List<ActBean>>> queryActDetailListByGoodsCode(@Body GetActDetailListByGoodsCodeRequest request);

    /**
     * 更新小卡上商品资源信息
     */
    @POST("/bss/app/product/UpdateCustProductInst")
    Observable<BaseResponseData> updateCustProductInst(@Body UpdateCustProductInst request);

    /**
     * 查询商品所有绑定的优惠活动
     */
    @POST("bss/app/promotion/queryPromotionInst")
    Observable<BaseResponseData<PageData<PromotionVo>>> queryPromotionInst(@Body QueryPromotionInstRequest request);

    /**
     * 获取自动划拨的优惠活动信息
     */
    @POST("bss/app/promotion/QueryAutoPublicPromotion")
    Observable<BaseResponseData<List<PromotionVo>>> queryAutoPublicPromotion(@Body QueryAutoPublicPromotionRequest request);

    /**
     * 获取优惠活动信息
     */
    @POST("bss/app/promotion/GetPromotionInfo")
    Observable<BaseResponseData<PromotionVo>> getPromotionInfo(@Body GetPromotionInfoRequest request);

    /**
     * 获取可用优惠活动信息
     */
    @POST("bss/app/promotion/queryCustPromotionByGoods")
    Observable<BaseResponseData<CustPromotionVo>> queryCustPromotionByGoods(@Body QueryCustPromotionByGoodsRequest request);

    /**
     * 账户余额抵扣
     */
    @POST("bss/app/order/DoPayByBalance")
    Observable<BaseResponseData> doPayByBalance(@Body DoPayByBalanceRequest request);
}
