/*
 * Request for the logged-in user's information, carrying only the customer id taken from
 * GlocalMeDataManger at construction.
 */
package com.ixvonia.glocalmesdk.business_app.apprequest;

import com.ixvonia.glocalmesdk.GlocalMeDataManger;
import com.ixvonia.glocalmesdk.common.basebean.BaseRequestPartnerCode;

public class QueryUserInfoRequest extends BaseRequestPartnerCode {

    private String loginCustomerId;
    public QueryUserInfoRequest() {
        loginCustomerId = GlocalMeDataManger.getInstance().getUserId();

    }
    public String getLoginCustomerId() {
        return loginCustomerId;
    }

    public void setLoginCustomerId(String loginCustomerId) {
        this.loginCustomerId = loginCustomerId;
    }

    @Override
    public String toString() {
        // Appends loginCustomerId to the string form produced by BaseRequestPartnerCode.
        return super.toString() +"QueryUserInfoRequest{" +
                "loginCustomerId='" + loginCustomerId + '\'' +
                '}';
    }
}
