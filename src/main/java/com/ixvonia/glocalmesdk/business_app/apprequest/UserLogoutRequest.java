/*
 * Carries the user id and access token for a logout, both read from the GlocalMeDataManger
 * singleton when the object is created, so it must be built while those values are still stored
 * there.
 */
package com.ixvonia.glocalmesdk.business_app.apprequest;

import com.ixvonia.glocalmesdk.GlocalMeDataManger;
import com.ixvonia.glocalmesdk.common.basebean.BaseRequestPartnerCode;

/**
 * 登出
 */

public class UserLogoutRequest extends BaseRequestPartnerCode {
    private String loginCustomerId = GlocalMeDataManger.getInstance().getUserId();
    //填写token
    private String accessToken = GlocalMeDataManger.getInstance().getAccessToken();

    public String getLoginCustomerId() {
        return loginCustomerId;
    }

    public void setLoginCustomerId(String loginCustomerId) {
        this.loginCustomerId = loginCustomerId;
    }

    public String getAccessToken() {
        return accessToken;
    }

    public void setAccessToken(String accessToken) {
        this.accessToken = accessToken;
    }

    /**
     * Appends both fields, the token value included, after the base class's own string.
     */
    @Override
    public String toString() {
        return super.toString() + "QueryUserInfoRequest{" +
                "loginCustomerId='" + loginCustomerId + '\'' +
                ", accessToken='" + accessToken + '\'' +
                '}';
    }
}
