package com.ixvonia.glocalmesdk.business_app.apprequest;

import com.ixvonia.glocalmesdk.GlocalMeClient;
import com.ixvonia.glocalmesdk.GlocalMeDataManger;
import com.ixvonia.glocalmesdk.common.basebean.BaseRequestPartnerCode;

import java.util.List;

/**
 * The user's coupons split into usable and unusable for the given goods. The user id and
 * language are taken at construction.
 */
public class QueryCustPromotionByGoodsRequest extends BaseRequestPartnerCode {
    private String loginCustomerId;
    private String langType;
    /**
     * Stays null until setGoodsList is called; the list is stored as given.
     */
    private List<GoodsListBean> goodsList;

    /**
     * The user id and language are read once here. Later login or config changes need a new
     * request or the setters.
     */
    public QueryCustPromotionByGoodsRequest() {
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

    public List<GoodsListBean> getGoodsList() {
        return goodsList;
    }

    /**
     * Kept by reference rather than copied. Null or empty lists are stored without complaint, and
     * callers' later edits show through.
     */
    public void setGoodsList(List<GoodsListBean> goodsList) {
        this.goodsList = goodsList;
    }
}
