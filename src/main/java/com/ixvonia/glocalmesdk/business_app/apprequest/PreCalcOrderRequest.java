/*
 * Request body for pre-calculating an order. It names the logged-in customer and the language,
 * both read once at construction, and adds a currency, an optional promotion code and a list of
 * GoodsListBean lines that the caller supplies.
 */
package com.ixvonia.glocalmesdk.business_app.apprequest;

import com.ixvonia.glocalmesdk.GlocalMeClient;
import com.ixvonia.glocalmesdk.GlocalMeDataManger;
import com.ixvonia.glocalmesdk.common.basebean.BaseRequestPartnerCode;

import java.util.List;

public class PreCalcOrderRequest extends BaseRequestPartnerCode {
    private String loginCustomerId;
    private String langType;
    private String payCurrencyType;
    private String promotionCode;
    private List<GoodsListBean> goodsList;

    /**
     * Takes the user id from GlocalMeDataManger and the language from the client config at
     * construction time, so build it only after the user id is known; payCurrencyType,
     * promotionCode and goodsList stay null until set.
     */
    public PreCalcOrderRequest() {
        loginCustomerId = GlocalMeDataManger.getInstance().getUserId();
        langType = GlocalMeClient.getInstance().getConfig().getLangType();
    }

    public String getLoginCustomerId() {
        return loginCustomerId;
    }

    public void setLoginCustomerId(String loginCustomerId) {
        this.loginCustomerId = loginCustomerId;
    }

    public String getLangType() {
        return langType;
    }

    public void setLangType(String langType) {
        this.langType = langType;
    }

    public String getPayCurrencyType() {
        return payCurrencyType;
    }

    public void setPayCurrencyType(String payCurrencyType) {
        this.payCurrencyType = payCurrencyType;
    }

    public String getPromotionCode() {
        return promotionCode;
    }

    public void setPromotionCode(String promotionCode) {
        this.promotionCode = promotionCode;
    }

    public List<GoodsListBean> getGoodsList() {
        return goodsList;
    }

    /**
     * Stores the caller's list reference as given, so later edits to that list show up in this
     * request.
     */
    public void setGoodsList(List<GoodsListBean> goodsList) {
        this.goodsList = goodsList;
    }


}
