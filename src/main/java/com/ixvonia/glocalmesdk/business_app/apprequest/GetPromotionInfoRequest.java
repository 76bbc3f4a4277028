package com.ixvonia.glocalmesdk.business_app.apprequest;

import com.ixvonia.glocalmesdk.GlocalMeClient;
import com.ixvonia.glocalmesdk.GlocalMeDataManger;
import com.ixvonia.glocalmesdk.common.basebean.BaseRequestPartnerCode;

import java.util.List;

/**
 * Checks one promotion code against a list of goods ids. The user id and language are taken at
 * construction.
 */
public class GetPromotionInfoRequest extends BaseRequestPartnerCode {
    private String loginCustomerId;
    private String langType;
    /**
     * 促销码
     */
    private String promotionCode;
    /**
     * Ids of the goods the promotion code is checked against.
     */
    private List<String> goodsList;

    /**
     * Takes a snapshot of the user id and language at construction. A new login or language change
     * needs a new request or the setters.
     */
    public GetPromotionInfoRequest() {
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

    public String getPromotionCode() {
        return promotionCode;
    }

    /**
     * Null until set, and not trimmed or validated here.
     */
    public void setPromotionCode(String promotionCode) {
        this.promotionCode = promotionCode;
    }

    public List<String> getGoodsList() {
        return goodsList;
    }

    /**
     * The list is kept by reference, so later edits by the caller show through. Null or empty is
     * accepted.
     */
    public void setGoodsList(List<String> goodsList) {
        this.goodsList = goodsList;
    }
}
