/*
 * Request body for listing goods by promotion code: the customer id, operator code and language
 * are captured at construction, and the caller supplies promotionCode.
 */
package com.ixvonia.glocalmesdk.business_app.apprequest;

import com.ixvonia.glocalmesdk.GlocalMeClient;
import com.ixvonia.glocalmesdk.GlocalMeDataManger;
import com.ixvonia.glocalmesdk.common.basebean.BaseRequestPartnerCode;

public class GetGoodsListByPromotionCodeRequest extends BaseRequestPartnerCode {

    /**
     * 登录用户协件人
     */
    private String loginCustomerId;

    /**
     * 运营商编号
     */
    private String mvnoCode;


    /**
     * 促销码
     */
    private String promotionCode;

    /**
     * 查询是否存在有效促销码
     */
    private boolean queryPromotionFlag;
    /**
     * 语言种类
     */
    private String langType;

    /**
     * queryPromotionFlag is set to true here, overriding the false default of a boolean field, so
     * a fresh request asks whether a valid promotion code exists unless
     * setQueryPromotionFlag(false) is called.
     */
    public GetGoodsListByPromotionCodeRequest() {
        loginCustomerId = GlocalMeDataManger.getInstance().getUserId();
        // mvnoCode and langType come from the same GlocalMeClient config that the other requests
        // read, so they match those requests while the config is unchanged between builds.
        mvnoCode = GlocalMeClient.getInstance().getConfig().getMvnoCode();
        langType = GlocalMeClient.getInstance().getConfig().getLangType();
        queryPromotionFlag = true;
    }

    public boolean isQueryPromotionFlag() {
        return queryPromotionFlag;
    }

    public void setQueryPromotionFlag(boolean queryPromotionFlag) {
        this.queryPromotionFlag = queryPromotionFlag;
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

    public String getPromotionCode() {
        return promotionCode;
    }

    /**
     * promotionCode is the only value the constructor leaves null.
     */
    public void setPromotionCode(String promotionCode) {
        this.promotionCode = promotionCode;
    }

    public String getLangType() {
        return langType;
    }

    public void setLangType(String langType) {
        this.langType = langType;
    }
}
