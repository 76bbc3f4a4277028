/*
 * Gathers the inputs for looking up automatically applied public promotions. The constructor
 * copies the user id from GlocalMeDataManger and the MVNO code and language from the
 * GlocalMeClient config, and the caller supplies goodsList.
 */
package com.ixvonia.glocalmesdk.business_app.apprequest;

import com.ixvonia.glocalmesdk.GlocalMeClient;
import com.ixvonia.glocalmesdk.GlocalMeDataManger;
import com.ixvonia.glocalmesdk.common.basebean.BaseRequestPartnerCode;

import java.util.List;

/**
 * Public promotions applied automatically to the given goods. The user id, MVNO code and
 * language are taken at construction.
 */
public class QueryAutoPublicPromotionRequest extends BaseRequestPartnerCode {
    private String loginCustomerId;
    private String mvnoCode;
    private String langType;
    /**
     * Ids of the goods to find public promotions for.
     */
    private List<String> goodsList;

    /**
     * These values are read once here. Later changes to the config or the login do not reach an
     * existing request unless its setters are called.
     */
    public QueryAutoPublicPromotionRequest() {
        loginCustomerId = GlocalMeDataManger.getInstance().getUserId();
        mvnoCode = GlocalMeClient.getInstance().getConfig().getMvnoCode();
        langType = GlocalMeClient.getInstance().getConfig().getLangType();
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

    public String getLangType() {
        return langType;
    }

    public void setLangType(String langType) {
        this.langType = langType;
    }

    public List<String> getGoodsList() {
        return goodsList;
    }

    /**
     * The list is kept by reference, so later changes the caller makes to it show in this request.
     * goodsList stays null until this method runs.
     */
    public void setGoodsList(List<String> goodsList) {
        this.goodsList = goodsList;
    }
}
