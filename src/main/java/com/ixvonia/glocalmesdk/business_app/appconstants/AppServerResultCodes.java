/*
 * Collects the result codes as String constants under plain names. NET_ERROR and DEVICE_IS_ONLINE
 * do not follow the eight-digit form of the rest. Every value in the class is distinct, so a
 * response code can be matched against them with equals or a string switch without two names
 * landing on the same case.
 */
package com.ixvonia.glocalmesdk.business_app.appconstants;

/**
 * Codes are kept as strings, not numbers, because most start with zero. Parsed as an int,
 * ACCESS_TOKEN_EXPIRED would become 8 and ACCESSTOKEN_IS_NULL would become 6, losing the fixed
 * eight-character text that a comparison needs.
 */
public class AppServerResultCodes {

    /**
     * 成功
     */
    public static final String SUCCESS = "00000000";

    /**
     * 其他错误
     */
    public static final String SERVICE_ERROR = "99999999";

    /**
     * TOKEN_FAIL, ACCESS_TOKEN_EXPIRED and ACCESSTOKEN_IS_NULL are three separate values, so a
     * check for one of them does not match the other two.
     */
    public static final String TOKEN_FAIL = "01121045";

    public static final String ACCESS_TOKEN_EXPIRED = "00000008";

    public static final String ACCESSTOKEN_IS_NULL = "00000006";

    public static final String OLD_PASSWORD_IS_NOT_RIGHT = "01020007";

    //设备不存在
    public static final String DEVICE_IS_NOT_IN_SERVER = "01080001";
    public static final String DEVICE_IS_LOCKED = "01080007";
    public static final String PHONE_NUM_IS_NO_EXISTS = "01020149";
    /**
     * 短信次数过多
     */
    public static final String GET_SMS_FREQUENT = "01020202";

    /**
     * 用户注册不能用短信获取验证码
     */
    public static final String REGISTER_GET_SMS_NOT_SUPPORT = "01020201";

    public static final String BINDED_ALREADY = "01080008";

    /**
     * 商品类型不能为空
     */
    public static final String GOODSTYPE_MUST_NOT_BE_NULL = "01040015";

    /**
     * 套餐在有效期内不能退订
     */
    public static final String PACKAGE_CAN_NOT_CANCEL = "01040006";
    /**
     * 套餐已经过消费期 不能退订
     */
    public static final String PACKAGE_EXPIRED_TO_CANCEL = "01040007";

    /**
     * 无网络
     */
    public static final String NET_ERROR = "-01";

    public static final String TERMINAL_PASSWORD_IS_NOT_CORRECT = "01020131";

    public static final String THE_CUSTOMER_HAS_BEEN_LOCKED_CAN_NOT_ACTIVATE = "01080006";

    /**
     * This value is eighteen characters long, so it cannot equal NET_ERROR or any eight-digit code
     * in this class.
     */
    public static final String DEVICE_IS_ONLINE = "888888888888888888";

    /**
     * This code and VERIFICATION_CODE_EXPIRED differ only in the last digit, so compare the whole
     * string rather than a prefix.
     */
    public static final String VERIFICATION_CODE_ERROR = "01020108";
    public static final String VERIFICATION_CODE_EXPIRED = "01020109";

    //该用户没有绑定该设备
    public static final String ACCOUNT_NOT_BINDED = "01080014";


    /**
     * 该客户已经锁定该终端，不能去激活
     */
    public static final String TERMINAL_LOCKED_CAN_NOT_DEACTIVATE = "01080011";

    /**
     * 该终端已经被其他客户绑定
     */
    public static final String THE_TERMINAL_HAS_BEEN_BINDED_BY_OTHER_CUSTOMER = "01080009";

    /**
     * 用户名重复
     */
    public static final String USER_EXIST = "01020040";


    /**
     * 手机号大于11位
     */
    public static final String PHONE_NUM_MORE_THAN_11 = "01020261";

    /**
     * 验证码在同一手机号每天发送次数达到上限
     */
    public static final String VERIFY_SM_REACH_LIMITATION = "01020262";

    /**
     * 加油包续约码错误
     */
    public static final String RECHANGED_CODE_NOT_EXIST = "01140005";


    /**
     * 续约码已使用
     */
    public static final String RECHANGED_CODE_NOT_INUSE = "01140007";


    /**
     *MVNO  vendor code 错误
     */
    public static final String MVNO_CODE_IS_NOT_CORRECT = "01030061";


    /**
     * 续约码所对应的上一次充值不属于该终
     */
    public static final String RECHANGED_CODE_MVNO_WRONG = "01140008";
    /**
     * 用户当前被冻结的，不能正常使用
     */
    public static final String USER_HAS_BEAN_SUSPEND = "01020205";

    /**
     * 用户不存在，不能正常使用
     */
    public static final String USER_NOT_EXISTS = "01020204";

    /**
     * 用户未生效
     */
    public static final String USER_NOT_ACTIVITE = "01020208";

    /**
     * 用户已完整删除状态，无法继续购买
     */
    public static final String USER_HAS_BEEN_DELETE = "01020207";

    //用户名或者密码错误，登陆失败
    public static final String USERNAME_OR_PASSWORD_IS_WRONG = "01131025";

}
