package com.ixvonia.glocalmesdk.business_app.apprequest;

import com.ixvonia.glocalmesdk.GlocalMeDataManger;
import com.ixvonia.glocalmesdk.common.basebean.BaseRequestPartnerCode;

/**
 * Balance query keyed by the user id captured when the object is built.
 */
public class QueryBalanceInfoRequest extends BaseRequestPartnerCode {
    private String loginCustomerId;

    /**
     * The user id is read only here. Querying for another user needs a new request or
     * setLoginCustomerId.
     */
    public QueryBalanceInfoRequest() {
        loginCustomerId = GlocalMeDataManger.getInstance().getUserId();
    }

    public String getLoginCustomerId() {
        return loginCustomerId;
    }

    public void setLoginCustomerId(String loginCustomerId) {
        this.loginCustomerId = loginCustomerId;
    }
}
