/*
 * Request body for paying an order from the account balance: the customer id comes from the data
 * manager and the operator code from the client configuration, while the order number, currency
 * and description are set by the caller.
 */
package com.ixvonia.glocalmesdk.business_app.apprequest;

import com.ixvonia.glocalmesdk.GlocalMeClient;
import com.ixvonia.glocalmesdk.GlocalMeDataManger;
import com.ixvonia.glocalmesdk.common.basebean.BaseRequestPartnerCode;

public class DoPayByBalanceRequest extends BaseRequestPartnerCode {

    /**
     * 登录用户协件人
     */
    private String loginCustomerId;


    /**
     * 运营商编号
     */
    private String mvnoCode;


    /**
     * 交易工场订单号
     */
    private String orderSN;

    /**
     * 货币种类
     */
    private String currencyType;

    /**
     * 描述
     */
    private String orderDesc;

    /**
     * Only loginCustomerId and mvnoCode are filled here, each captured once; orderSN, currencyType
     * and orderDesc stay null until their setters run.
     */
    public DoPayByBalanceRequest(){
        loginCustomerId = GlocalMeDataManger.getInstance().getUserId();
        mvnoCode = GlocalMeClient.getInstance().getConfig().getMvnoCode();
    }

    public String getLoginCustomerId() {
        return loginCustomerId;
    }

    public void setLoginCustomerId(String loginCustomerId) {
        this.loginCustomerId = loginCustomerId;
    }

    public String getMvnoCode() {
        return mvnoCode;
    }

    public void setMvnoCode(String mvnoCode) {
        this.mvnoCode = mvnoCode;
    }

    public String getOrderSN() {
        return orderSN;
    }

    /**
     * orderSN is the order number to charge; nothing here checks that it is non-empty.
     */
    public void setOrderSN(String orderSN) {
        this.orderSN = orderSN;
    }

    public String getCurrencyType() {
        return currencyType;
    }

    public void setCurrencyType(String currencyType) {
        this.currencyType = currencyType;
    }

    public String getOrderDesc() {
        return orderDesc;
    }

    public void setOrderDesc(String orderDesc) {
        this.orderDesc = orderDesc;
    }
}
