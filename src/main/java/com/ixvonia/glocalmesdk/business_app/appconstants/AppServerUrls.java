/*
 * Lists the relative request paths for the server calls as String constants. Most sit under
 * bss/app, two sit under bss/dsds, and GET_I18N, QUERY_BANNER and QUERY_INTERSTITIAL sit under
 * webmps. The class holds no base host, so each value is only a path to be joined to one. Values
 * are not uniform: some begin with a slash and others do not, and final segments mix upper- and
 * lower-case first letters.
 */
package com.ixvonia.glocalmesdk.business_app.appconstants;

/**
 * URL paths are case-sensitive, so each segment must be kept exactly as written here, including
 * its spelling and capitalization, for the server to match it.
 */
public class AppServerUrls {

    //注册用户
    public static final String REGISTER_USER = "bss/app/noauth/RegisterUser";
    //快速用户登录
    public static final String QUICK_USER_LOGIN = "bss/app/noauth/QuickUserLogin";

    //校验用户code
    public static final String CHECK_USER_CODE = "/bss/app/noauth/CheckUserCode";

    //注销
    public static final String USER_LOGOUT = "bss/app/user/UserLogout";
    //用户基础信息查询
    public static final String QUERY_USER_INFO = "bss/app/user/QueryUserInfo";
    //用户基础信息更新
    public static final String UPDATE_USER_INFO = "bss/app/user/UpdateUserInfo";

    //查询终端列表
    public static final String QUERY_ONLINE_TERMINAL = "/bss/app/terminal/QueryOnlineTerminal";

    //终端与用户的绑定状态查询
    public static final String QUERY_DEVICE_BINDING_INFO = "bss/app/terminal/QueryDeviceBindingInfo";

    //终端绑定
    public static final String HANDLE_DEVICE_BINDING = "bss/app/terminal/HandleDeviceBinding";

    //获取验证码
    public static final String GET_VERIFICATION_CODE_BY_SMS = "bss/app/noauth/GetVerificationCodeBySMS";

    //通过邮件发起注册用户激活请求
    public static final String SEND_ACTIVATION_MAIL = "bss/app/noauth/SendActivationMail";

    //密码修改
    public static final String UPDATE_PASSWORD = "bss/app/user/UpdatePassword";

    //通过手机号码重置密码
    public static final String RESET_PASSWORD_BY_SMS = "bss/app/noauth/ResetPasswordBySMS";

    //通过邮件申请密码重置
    public static final String SEND_RESET_PASSWORD_MAIL = "bss/app/noauth/SendResetPasswordMail";

    //查询用户产品实例
    public static final String QUERY_CUST_PRODUCT_INST = "/bss/app/product/QueryCustProductInst";
    /**
     * This path uses the same bss/app/user segment as USER_LOGOUT and the other user calls above,
     * with no leading slash.
     */
    public static final String UPDATE_BASE_PAY_FLAG = "bss/app/user/UpdateBasePayFlag";



    //续约码充值
    public static final String TOPUP_BY_VOUCHER = "bss/app/topup/TopUpByVoucher";

    //查询覆盖国家
    public static final String QUERY_COVER_COUNTY_INFO = "bss/app/noauth/QueryCoverCountyInfo";

    //查询用户余额信息
    public static final String QUERY_BALANCE_INFO = "bss/app/user/QueryBalanceInfo";

    //查询套餐信息
    public static final String QUERY_OFFER_LIST = "bss/app/noauth/QueryOfferList";

    //创建订单
    public static final String CREATE_ORDER = "bss/app/order/CreateOrder";

    //获取多语言文本
    public static final String GET_I18N = "webmps/app/get_i18n";

    //用余额支付
    public static final String DO_PAY_BY_BALANCE = "bss/app/order/DoPayByBalance";

    //查看订单
    public static final String QUERY_ORDER_LIST = "bss/app/order/QueryOrderList";

    //查询字典
    public static final String QUERY_DICTIONARY_VALUE_LIST_INFO = "/bss/app/noauth/dictionary/QueryDictionaryValueListInfo";

    //查询客户账务日志
    public static final String QUERY_ACCOUNT_CHANGE_LOG_LIST = "bss/app/topup/QueryAccountChangeLogList";

    //订单取消
    public static final String CANCEL_ORDER = "bss/app/order/CancelOrder";

    //预计算
    public static final String PRE_CALC_ORDER = "bss/app/order/PreCalcOrder";

    /**
     * None of these three has a leading slash. The first sits under bss/app/noauth and the other
     * two under bss/app/orderRelation.
     */
    public static final String QUERY_RECOMMEND_OFFER_LIST = "bss/app/noauth/QueryRecommendOfferList";
    public static final String QUERY_USER_OFFER_LIST = "bss/app/orderRelation/QueryUserOfferList";
    public static final String TOP_PACKAGE_INST = "bss/app/orderRelation/TopPackageInst";


    /**
     * Promotion calls appear under bss/app/promotion here and again from
     * QUERY_CUST_PROMOTION_BY_GOODS below, and all of them omit the leading slash.
     */
    public static final String QUERY_AUTO_PUBLIC_PROMOTION = "bss/app/promotion/QueryAutoPublicPromotion";
    public static final String GET_PROMOTION_INFO = "bss/app/promotion/GetPromotionInfo";

    //查询历史流量
    public static final String QUERY_FLOW_HISTORY = "bss/app/user/QueryFlowHistory";



    //校验订单关系能否取消
    public static final String CHECK_ORDER_REALTIONSHIP_CANCEL = "bss/app/orderRelation/checkOrderRealtionShipCancel";

    /**
     * These two use the webmps/marketing prefix instead of bss, and both end in a lower-case
     * queryAll segment.
     */
    public static final String QUERY_BANNER = "webmps/marketing/banner/queryAll";
    public static final String QUERY_INTERSTITIAL = "webmps/marketing/interstitial/queryAll";

    public static final String QUERY_ENTERPRISE_CONFIG_LIST = "bss/app/noauth/queryEnterpriseConfigList";
    public static final String QUERY_USING_GOODS_INFO =  "bss/app/orderRelation/QueryUsingGoodsInfo";

    /**
     * This path starts with a slash and has a lower-case final segment, unlike
     * QUERY_CURRENCY_RATE_INFO just below, which has neither.
     */
    public static final String QUERY_GOODS_RATE_INFO = "/bss/app/noauth/queryGoodsRateInfo";

    public static final String QUERY_CURRENCY_RATE_INFO = "bss/app/noauth/QueryCurrencyRateInfo";

    /**
     * QUERY_FLOW_STATISTICAL_APP and CHECK_SMS_CODE are the only paths under bss/dsds, and both
     * begin with a slash. QUERY_RATE_LIST between them stays under bss/app/noauth without one.
     */
    public static final String QUERY_FLOW_STATISTICAL_APP = "/bss/dsds/user/QueryFlowDetailDay";
    public static final String QUERY_RATE_LIST = "bss/app/noauth/QueryRateList";
    public static final String CHECK_SMS_CODE = "/bss/dsds/noauth/VerifyVerificationCodeFromDSDS";

    //查询终端对应的运营商代码和名称
    public static final String QUERY_MVNO_PARAM_INFO = "/bss/app/noauth/QueryMvnoParamInfo";

    //查询推荐最低价
    public static final String QUERY_RECOMMEND_LOW_PRICE = "/bss/app/noauth/QueryRecommendLowPrice";

    //按商品查询用户优惠
    public static final String QUERY_CUST_PROMOTION_BY_GOODS = "bss/app/promotion/queryCustPromotionByGoods";
    /**
     * These promotion and act paths keep lower-case final segments, so spelling such as
     * getGoodsListBypromotionCode must be copied letter for letter.
     */
    public static final String QUERY_PROMOTION_INST = "bss/app/promotion/queryPromotionInst";
    public static final String QUERY_ACT_DETAIL_LIST_BY_GOODS_CODE = "bss/app/act/actDetailListByGoodsCode";
    public static final String GET_GOODS_LIST_BY_PROMOTION_CODE = "bss/app/promotion/getGoodsListBypromotionCode";
    /**
     * This is the update counterpart of QUERY_CUST_PRODUCT_INST, and both share the
     * /bss/app/product segment with a leading slash.
     */
    public static final String UPDATE_CUST_PRODUCT_INST = "/bss/app/product/UpdateCustProductInst";
}
