/*
 * Gathers the SDK's fixed string and number values: groups of related codes are declared as fields
 * of nested annotation types, and the rest as public static final fields of the outer class.
 * Fields inside an annotation type are implicitly public, static and final, so callers read them
 * as, for example, GlocalMeConstants.PayMethod.ALIPAY, and none of the annotations declares
 * elements. CLASS retention records these annotations in class files but does not make them
 * visible by reflection at run time, and @Keep marks them to be kept by code shrinking. Several
 * values appear under more than one name, so a string comparison cannot tell those names apart,
 * and each pair has to change together.
 */
package com.ixvonia.glocalmesdk;

import android.support.annotation.Keep;

import java.lang.annotation.Documented;
import java.lang.annotation.Retention;

import static java.lang.annotation.RetentionPolicy.CLASS;

public class GlocalMeConstants {

    /**
     * Every value but ALL is a four-letter code matched by exact, case-sensitive equality.
     */
    @Keep
    @Documented
    @Retention(CLASS)
    public @interface CategoryCode {
        String LLTC = "LLTC";
        String SWBY = "SWBY";
        String ZLTC = "ZLTC";
        String BTTC = "BTTC";

        String CXTC = "CXTC";
        String BYTC = "BYTC";

        String CZME = "CZME";

        String ALL  = "";
    }


    @Retention(CLASS)
    @Keep
    public @interface GoodsType {
        String NONE = "";
        String BASE = "BASE";
        String DISC = "DISC";

        String COMM = "COMM";
        String PKAG = "PKAG";
        /**
         * This ALL is the literal text ALL, unlike CategoryCode.ALL, so the two are not
         * interchangeable.
         */
        String ALL  = "ALL";
    }

    @Documented
    @Retention(CLASS)
    @Keep
    public @interface Goods_Status {
        /**
         * Each status value equals its constant name, so a status string matches one of these only
         * on exact, case-sensitive equality.
         */
        String USE_END       = "USE_END";//流量、计费包状态 使用完毕
        String UNSUBSCRIBE   = "UNSUBSCRIBE";//退订
        String VALID         = "VALID";//激活
        String TRANSFER      = "TRANSFER";//转增
        String EXPIRE        = "EXPIRE";//过期
        String NOT_ACTIVATED = "NOT_ACTIVATED";//未激活
        String IN_USING      = "IN_USING";//使用中
        String INVALID       = "INVALID";//非法
    }

    @Documented
    @Retention(CLASS)
    @Keep
    public @interface Order_Status {
        String PENDING  = "PENDING";//订单状态
        String FINISHED = "FINISHED";
        String CANCEL   = "CANCEL";
        String UNPAID   = "UNPAID";
    }

    @Documented
    @Retention(CLASS)
    @Keep
    public @interface RelationType {
        /**
         * Holds the same "1" and "2" as TOP_RELATION_TYPE_ONE and TOP_RELATION_TYPE_TWO, so either
         * name compares equal to the same input.
         */
        String LLTC = "1";//流量套餐
        String XSP  = "2";//随身Wi-Fi套餐
    }

    @Documented
    @Retention(CLASS)
    @Keep
    public @interface PayMethod {
        /**
         * Each value equals its constant name; the *_SOURCE constants further down name a mode
         * within one of these methods and do not identify the method on their own.
         */
        String POS           = "POS";//POS机
        String CASH          = "CASH";//现金
        String PAYPAL        = "PAYPAL";//PAYPAL
        String UNIONPAY      = "UNIONPAY";//银联芯片卡
        String ALIPAY        = "ALIPAY";//支付宝
        String ACCOUNT_AMOUNT= "ACCOUNT_AMOUNT";//账户余额
        String WEIXIN        = "WEIXIN";//微信
        String CYBERSOURCE   = "CYBERSOURCE";//Cyber
    }

    @Documented
    @Retention(CLASS)
    @Keep
    public @interface CurrencyType {
        String EUR = "EUR";
        String USD = "USD";
        /**
         * The constant is named RMB but its value is the ISO 4217 code CNY, so any comparison must
         * use the value, not the name.
         */
        String RMB = "CNY";
    }

    @Documented
    @Retention(CLASS)
    @Keep
    public @interface OrderType {
        /**
         * Same three strings as CREATE_ORDER_TYPE_BUYDEVICE, CREATE_ORDER_TYPE_BUYPKG and
         * CREATE_ORDER_TYPE_TOPUP; changing one set without the other would make them disagree.
         */
        String BUYDEVICE                                       = "BUYDEVICE";
        String BUYPKG                                          = "BUYPKG";
        String TOPUP                                           = "TOPUP";
    }

    @Documented
    @Retention(CLASS)
    @Keep
    public @interface AcrossType {
        String CONTINENT                                       = "CONTINENT";
        String REGION                                          = "REGION";
    }

    @Documented
    @Retention(CLASS)
    @Keep
    public @interface PromotionStatus {
        /**
         * Values are identical to PROMOTION_STATUS_AVAILABLE, _EXPIRE, _INVAILD and _USED, so
         * either set can be compared against the same status string.
         */
        String AVAILABLE                                       = "AVAILABLE";
        String EXPIRE                                          = "EXPIRE";
        String INVAILD                                         = "INVAILD";
        String USED                                            = "USED";
    }

    /**
     * 生效类别
     */
    @Documented
    @Retention(CLASS)
    @Keep
    public @interface EffType {
        /**
         * 即时
         */
        String IMMEDIATELY                                     = "IMMEDIATELY";
        /**
         * 次日
         */
        String MORROW                                          = "MORROW";
        /**
         * 下月
         */
        String NEXT_MONTH                                      = "NEXT_MONTH";
        /**
         * 登记
         */
        String USER_DEFINED                                    = "USER_DEFINED";
        /**
         * 激活
         */
        String ACTIVATION                                      = "ACTIVATION";
    }

    /**
     * The constant names carry an EXP_ prefix that the values lack: EXP_DEFAULT is the string
     * DEFAULT and EXP_CURRENT_DAY is CURRENT_DAY.
     */
    @Documented
    @Retention(CLASS)
    @Keep
    public @interface ExpType {
        /**
         * 默认
         */
        String EXP_DEFAULT                                     = "DEFAULT";
        /**
         * 当天
         */
        String EXP_CURRENT_DAY                                 = "CURRENT_DAY";
        /**
         * 当月
         */
        String EXP_CURRENT_MONTH                               = "CURRENT_MONTH";
    }

    @Documented
    @Retention(CLASS)
    @Keep
    public @interface Traffic_Flag {
        /**
         * Same "0", "1" and "2" as the QUERY_USER_OFFER_LIST_FLAG fields declared after it; the
         * two sets must stay in step.
         */
        String FLAG_VALID           = "0";
        String FLAG_INVALID     = "1";
        String FLAG_VALID_AND_INVALID = "2";
    }


    @Documented
    @Retention(CLASS)
    @Keep
    public @interface positionCode {
        String BANNER = "banner_home";//橱窗位
        String INTERSTITIAL = "o67bqeej_home_interstitial";//插屏位
    }

    public static final String QUERY_USER_OFFER_LIST_FLAG_VALID            = "0";//有效
    public static final String QUERY_USER_OFFER_LIST_FLAG_INVALID          = "1";//失效
    public static final String QUERY_USER_OFFER_LIST_FLAG_VALID_AND_INVALID = "2";//有效且失效(全部)

    @Keep
    @Documented
    @Retention(CLASS)
    public @interface custProductCode {
        String CODE_FLOW = "flowAlarm";//流量预警
        String CODE_BALANCE = "userBalanceAlarm";//余额预警
    }
    @Documented
    @Retention(CLASS)
    @Keep
    public @interface mvnoParamCode {
        String CODE_GLOCALME_POLICY = "noLogo_MvnoParamInfo";//获取mvno参数(protocol)
        String CODE_DHI             = "product_default_attr_value";//默认值
    }
    public static final String CUST_PRODUCT_INST_ATTR_KEY_TYPE = "flow_warn_type";//流量预警类型
    /**
     * 客户修改表单时的属性字段*
     */
    public static final String UPDATE_USER_PHONE                       = "phone";
    /**
     * Each UPDATE_USER value is a bare field name used as a key, so renaming a value changes the
     * key everywhere the constant is read.
     */
    public static final String UPDATE_USER_EMAIL                       = "email";
    public static final String UPDATE_USER_NICKNAME                    = "nickname";
    public static final String UPDATE_USER_GENDER                      = "gender";
    public static final String UPDATE_USER_FIRSTNAME                  = "firstname";
    public static final String UPDATE_USER_LASTNAME                    = "lastname";
    public static final String UPDATE_USER_IDENTIFICATION              = "identification";
    public static final String UPDATE_USER_ZIPCODE                     = "zipcode";
    public static final String UPDATE_USER_ADDRESS                     = "address";
    public static final String UPDATE_USER_COMPANY                     = "company";

    public static final String UPDATE_USER_STREET                      = "street";
    public static final String UPDATE_USER_CITY                        = "city";
    public static final String UPDATE_USER_PROVINCE                    = "province";
    public static final String UPDATE_USER_COUNTRYCODE                 = "countryCode";
    public static final String UPDATE_USER_COUNTRYNAME                 = "countryName";
    public static final String UPDATE_USER_AREA                        = "area";

    public static final String UPDATE_USER_REGISTERCPOUNTRY            = "registerCountry";
    public static final String UPDATE_USER_IDENTIFICATIONTYPE          = "identificationType";

    /**
     * 客户修改表单中的值*
     */
    public static final String GENDER_MAN                              = "MAN";
    public static final String GENDER_WOMAN                            = "WOMAN";
    public static final String REGISTER_TYPE_PHONE                     = "PHONE";
    public static final String REGISTER_TYPE_EMAIL                     = "EMAIL";
    public static final String REGISTER_TYPE_COMMON                    = "COMMON";//通用

    /**
     * 请求网络的属性字段*
     */
    public static final String MCC_FLAG_BLACK                          = "BLACK";//黑名单（禁止）
    public static final String MCC_FLAG_WHITE                          = "WHITE";//白名单（允许）

    public static final String COVER_FLAG_SHOW                         = "SHOW";//覆盖需求标识 有效
    public static final String COVER_FLAG_NOTSHOW                      = "NOTSHOW";//覆盖需求标识 无效

    public static final String IDENTIFICATIONTYPE_PASSPORT              = "PASSPORT";//护照
    public static final String IDENTIFICATIONTYPE_IDENTITY              = "IDENTITY";//身份证
    public static final String IDENTIFICATIONTYPE_OTHER                 = "OTHER";//其他


    /**
     * 客户购买产品的属性*
     */
    public static final String CUST_PRODUCT_INST_STATUS_VALID          = "0";//有效
    /**
     * Here "0" is valid and "1" invalid, the same encoding as the offer-list flags; in
     * HANDLE_DEVICE_BINDING, "0" means bind instead, so these codes carry no meaning outside their
     * own group.
     */
    public static final String CUST_PRODUCT_INST_STATUS_INVALID        = "1";//失效
    public static final String CUST_PRODUCT_INST_ATTR_KEY_BALANCE      = "balance_threshold";//余额预警阀值

    /** HTTP头部追加加密的值**/
    public static final String HEADER_TOKEN_VALUE_PREFIX               = "access_token=";//带入的TOKEN 前缀
    /**
     * Read with the prefix above: a token goes out as the value of a header named Cookie, so for
     * token abc the value is access_token=abc.
     */
    public static final String HEADER_TOKEN_KEY                        = "Cookie";//HEADER带入TOKEN的KEY

    /**
     * 客户注册--获取验证码的操作*
     */
    public static final String GET_SMS_BUSINESS_TYPE_REG               = "1";// 注册
    /**
     * Business types and binding flags are numeric strings, compared and sent as text rather than
     * parsed as numbers.
     */
    public static final String GET_SMS_BUSINESS_TYPE_FORGET_PWD        = "2";// 忘记密码
    /**
     * 手机系统是否绑定随身WIFI的操作*
     */
    public static final String HANDLE_DEVICE_BINDING_BIND              = "0";// 绑定
    public static final String HANDLE_DEVICE_BINDING_UNBIND            = "1";// 解除绑定
    //验签 TOKEN
    public static final String AUTH_TYPE_TOKEN                         = "TOKEN";//token
    public static final String AUTH_TYPE_SIGN                          = "SIGN";//签名

    /**
     * 下单类型
     */
    public static final String CREATE_ORDER_TYPE_BUYDEVICE             = "BUYDEVICE";
    public static final String CREATE_ORDER_TYPE_BUYPKG                = "BUYPKG";
    public static final String CREATE_ORDER_TYPE_TOPUP                 = "TOPUP";

    public static final String TOP_RELATION_TYPE_ONE                   = "1";
    public static final String TOP_RELATION_TYPE_TWO                   = "2";
    /**
     * 拉起UnionPay的商户模式
     */
    public static final String MERCHANT_CODE_00                        = "00";//商户 正常模式
    /**
     * Kept as strings so the leading zero survives; parsing them as integers would turn 00 into 0.
     */
    public static final String MERCHANT_CODE_01                        = "01";//商户测试模式

    /**
     * 拉起UnionPay的返回页面 通过检测url用于显现充值成功*
     */
    public  static final String PAY_SUCCESS_RETURN_URL  = "http://www.vendor-home.example/?unionpaysuccess";//官网
    /**
     * 拉起CYS PAY的返回页面 通过检测url用于判定充值成功*
     */
    public static final String ORDER_DERC               = "success";//返回url中订单状态的Key
    /**
     * The value ends with the chargeOrderSN query parameter left open, so the charge order number
     * is appended directly, as in this value followed by the number; ORDER_DERC is the key read
     * from the returned URL.
     */
    public static final String CYS_PAY_RETURN_URL       = "https://pay.vendor-pay.example/cybersource?redirect=cyspaysuccess&chargeOrderSN=";//拼接URL地址

    public static final String PAY_VERSION_50           = "5.0";//支付版本号5.0(默认值)

    /**
     * 微信支付交易模式*
     */
    public static final String WINXIN_SOURCE_APP        = "APP";//APP支付
    public static final String WINXIN_SOURCE_NATIVE     = "NATIVE";//扫码支付
    public static final String WINXIN_SOURCE_JSAPI      = "JSAPI";//公众号支付
    public static final String WINXIN_SOURCE_MWEB       = "MWEB";//H5支付

    /**
     * Paypal支付交易模式*
     */
    public static final String PAYPAL_SOURCE_SDK        = "SDK";//SDK端的支付（PayPal）
    /**
     * Mode values overlap across methods: PAYPAL_SOURCE_WAP and UNION_SOURCE_WAP are both WAP, and
     * PAYPAL_SOURCE_SDK and ALIPAY_SOURCE_SDK are both SDK, so a mode has to be read together with
     * a PayMethod value.
     */
    public static final String PAYPAL_SOURCE_WEB        = "WEB";//WEB页面的支付（PayPal）
    public static final String PAYPAL_SOURCE_WAP        = "WAP";//微信wap版的支付（PayPal）

    /**
     * Union交易模式*
     */
    public static final String UNION_SOURCE_WAP         = "WAP";//UnionPay WAP版的支付
    /**
     * Alipay交易模式*
     */
    public static final String ALIPAY_SOURCE_SDK        = "SDK";//Alipay SDK版的支付

    /***********************
     *    && 响应结果
     *    ********** **/
    public static final String SUCCESS                  = "00000000";//请求成功

    public static final String MSG_TEMPLATE_CODE        = "sms_verification_code_template";//默认手机模板



    public static final String PARAM_PARTNER_CODE       = "partnerCode";
    public static final String PARAM_STREAM_NO          = "streamNo";

    /** 优惠模式 **/
    /**
     * 全流量部分*
     */
    public static final String PROMOTION_MODE_P01       = "P01";//优惠码优惠模式：立减
    /**
     * Each mode is only a code naming a rule; no amounts or thresholds are held here.
     */
    public static final String PROMOTION_MODE_P02       = "P02";//优惠码优惠模式：满减
    public static final String PROMOTION_MODE_P03       = "P03";//优惠码优惠模式：赠送
    public static final String PROMOTION_MODE_P04       = "P04";//优惠码优惠模式：赠送(设备捆绑商品搭售)

    /** 优惠验证返回字段 **/
    /**
     * 全流量部分*
     */
    public static final String PROMOTION_STATUS_PROMOTION_STATUS                   =
            "PROMOTION_STATUS";
    /**
     * These four match the PromotionStatus annotation values one for one.
     */
    public static final String PROMOTION_STATUS_AVAILABLE                          = "AVAILABLE";
    public static final String PROMOTION_STATUS_EXPIRE                             = "EXPIRE";
    public static final String PROMOTION_STATUS_USED                               = "USED";
    public static final String PROMOTION_STATUS_INVAILD                            = "INVAILD";
    //不可用原因
    public static final String PROMOTION_UNAVAILABLE_REASON_UNAVAILABLE_EXPIRE                 =
            "UNAVAILABLE_EXPIRE";//优惠码已过期
    /**
     * Every reason code is UNAVAILABLE_ followed by a cause, so the reasons cannot be mistaken for
     * the plain status values above.
     */
    public static final String PROMOTION_UNAVAILABLE_REASON_UNAVAILABLE_NOT_EFFECTIVE          =
            "UNAVAILABLE_NOT_EFFECTIVE";//优惠码未生效
    public static final String PROMOTION_UNAVAILABLE_REASON_UNAVAILABLE_NOT_MEET_CONDITION_OF_USE =
            "UNAVAILABLE_NOT_MEET_CONDITION_OF_USE";//优惠码使用条件不满足
    public static final String PROMOTION_UNAVAILABLE_REASON_UNAVAILABLE_NON_DESIGNATED         =
            "UNAVAILABLE_NON_DESIGNATED";//该商品优惠码不适用
    public static final String PROMOTION_UNAVAILABLE_REASON_UNAVAILABLE_USED                   =
            "UNAVAILABLE_USED";//优惠码已被使用
    public static final String PROMOTION_UNAVAILABLE_REASON_UNAVAILABLE_INVALID                =
            "UNAVAILABLE_INVALID";//优惠码已失效

    /**
     * The write, read and connect timeouts are separate constants with equal values, so raising
     * one leaves the other two unchanged.
     */
    public static final int DEFAULT_WRITE_TIMEOUT      = 30000;
    public static final int DEFAULT_READ_TIMEOUT       = 30000;
    public static final int DEFAULT_CONNECT_TIMEOUT    = 30000;



    /**
     * 新的优惠码形式
     * 优惠码性质*
     */
    public static final String PROMOTION_TYPE_PUBLIC                               = "PUBLIC";//优惠码性质 -- 公用
    public static final String PROMOTION_TYPE_PERSONAL                             = "PERSONAL";//优惠码性质 -- 个人


    /**
     * This success code is four characters long, unlike SUCCESS, which has eight, so a CyberSource
     * result has to be checked against this value and not SUCCESS.
     */
    public static final String CYBERSOURCE_SUCCESS      = "0000";//CybersourceAPI支付成功


    /**
     * This annotation is placed on GlocalMeConfig's terminalType field and on its setter
     * parameter; MIFI is the default there and DSDS is the only other value.
     */
    @Documented
    @Retention(CLASS)
    @Keep
    public static @interface TerminalType {
        String MIFI = "MIFI";//MIFI
        String DSDS = "DSDS";//手机流量


    }
}
