/*
 * Request for recommended offers, pre-filled at construction with the mvno code, the language, the
 * current user id, a channel of APP and promotion querying switched on. groupDicKey and iso2 are
 * left null for the caller to set, and every field can be replaced through its setter.
 */
package com.ixvonia.glocalmesdk.business_app.apprequest;

import com.ixvonia.glocalmesdk.GlocalMeClient;
import com.ixvonia.glocalmesdk.GlocalMeDataManger;
import com.ixvonia.glocalmesdk.common.basebean.BaseRequestPartnerCode;

public class QueryRecommendOfferListRequest extends BaseRequestPartnerCode {
    private String mvnoCode;
    private String groupDicKey;
    private String langType;
    private String loginCustomerId;
    private String iso2;
    private String channel;//default "APP"
    private boolean queryPromotionFlag;

    public boolean isQueryPromotionFlag() {
        return queryPromotionFlag;
    }

    public void setQueryPromotionFlag(boolean queryPromotionFlag) {
        this.queryPromotionFlag = queryPromotionFlag;
    }

    /**
     * Reads the GlocalMeClient config and GlocalMeDataManger once, so construct this only after
     * both are ready; the captured values are not refreshed afterwards.
     */
    public QueryRecommendOfferListRequest() {
        this.mvnoCode = GlocalMeClient.getInstance().getConfig().getMvnoCode();
        this.langType = GlocalMeClient.getInstance().getConfig().getLangType();
        this.loginCustomerId = GlocalMeDataManger.getInstance().getUserId();
        this.channel = "APP";
        // Promotion querying stays on unless setQueryPromotionFlag(false) is called, the same
        // default that QueryOfferListRequest uses.
        this.queryPromotionFlag=true;
    }

    public String getIso2() {
        return iso2;
    }

    public void setIso2(String iso2) {
        this.iso2 = iso2;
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

    public String getGroupDicKey() {
        return groupDicKey;
    }

    public void setGroupDicKey(String groupDicKey) {
        this.groupDicKey = groupDicKey;
    }

    public String getLoginCustomerId() {
        return loginCustomerId;
    }

    public void setLoginCustomerId(String loginCustomerId) {
        this.loginCustomerId = loginCustomerId;
    }

    public String getChannel() {
        return channel;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }
}
