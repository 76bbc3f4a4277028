/*
 * Request for the goods currently in use. It carries the customer id and language captured at
 * construction, plus an iso2 value the caller sets. Its toString puts the base class's text first
 * and then lists all three fields.
 */
package com.ixvonia.glocalmesdk.business_app.apprequest;

import com.ixvonia.glocalmesdk.GlocalMeClient;
import com.ixvonia.glocalmesdk.GlocalMeDataManger;
import com.ixvonia.glocalmesdk.common.basebean.BaseRequestPartnerCode;

public class QueryUsingGoodsInfoRequest extends BaseRequestPartnerCode {
    private String iso2;
    private String loginCustomerId;
    private String langType;

    /**
     * Captures the user id and language once; iso2 stays null unless set, and toString then shows
     * it as null.
     */
    public QueryUsingGoodsInfoRequest() {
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

    public String getIso2() {
        return iso2;
    }

    public void setIso2(String iso2) {
        this.iso2 = iso2;
    }

    @Override
    public String toString() {
        return super.toString() +"QueryUsingGoodsInfoRequest{" +
                "loginCustomerId='" + loginCustomerId + '\'' +
                ", langType='" + langType + '\'' +
                ", iso2='" + iso2 + '\'' +
                '}';
    }
}
