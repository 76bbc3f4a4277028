/*
 * Carries the values a login hands back (access token, user id, mvno code, user name and currency
 * type) next to the result fields it inherits. Each is a plain string with no checks.
 */
package com.ixvonia.glocalmesdk.business_app.appmodol;

import com.ixvonia.glocalmesdk.common.http.model.BaseBean;

/**
 * Login reply. It carries resultCode and resultDesc itself, so it extends BaseBean and is checked
 * by BaseBeanFunc.
 */
public class LoggedInfo extends BaseBean {
    private String accessToken;
    private String userId;
    private String mvnoCode;
    private String username;
    private String currencyType;

    /**
     * Null until set; nothing in this class checks that a token is present, so a reply without one
     * simply leaves it null.
     */
    public String getAccessToken() {
        return accessToken;
    }

    public void setAccessToken(String accessToken) {
        this.accessToken = accessToken;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getMvnoCode() {
        return mvnoCode;
    }

    public void setMvnoCode(String mvnoCode) {
        this.mvnoCode = mvnoCode;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getCurrencyType() {
        return currencyType;
    }

    public void setCurrencyType(String currencyType) {
        this.currencyType = currencyType;
    }
}
