/*
 * Login request built on plain BaseRequest. The constructor copies client id, client secret, login
 * type, enterprise code and channel type from the client config, and the caller supplies userCode,
 * password, randomKey and randomId. No field depends on a logged-in user, so unlike most requests
 * here it can be built before any user id exists, but the client config must already be set.
 */
package com.ixvonia.glocalmesdk.business_app.apprequest;

import com.ixvonia.glocalmesdk.GlocalMeClient;
import com.ixvonia.glocalmesdk.common.basebean.BaseRequest;

public class QuickUserLoginRequest extends BaseRequest {
    private String clientId;
    private String clientSecret;
    private String userCode;
    private String loginType;
    private String enterpriseCode;
    private String password;
    /**
     * randomKey and randomId have no default and must be set by the caller before the request is
     * sent.
     */
    private String randomKey;
    private String randomId;
    private String channelType;


    /**
     * Makes a separate getConfig() call for each value. The config must be in place before
     * construction, and later config changes do not update this object. userCode, password,
     * randomKey and randomId start as null.
     */
    public QuickUserLoginRequest() {
        clientId = GlocalMeClient.getInstance().getConfig().getClientId();
        clientSecret = GlocalMeClient.getInstance().getConfig().getClientSecret();
        loginType = GlocalMeClient.getInstance().getConfig().getLoginType();
        enterpriseCode = GlocalMeClient.getInstance().getConfig().getEnterpriseCode();
        channelType = GlocalMeClient.getInstance().getConfig().getChannelType();
    }

    public String getClientId() {
        return clientId;
    }

    public void setClientId(String clientId) {
        this.clientId = clientId;
    }

    public String getClientSecret() {
        return clientSecret;
    }

    public void setClientSecret(String clientSecret) {
        this.clientSecret = clientSecret;
    }

    public String getUserCode() {
        return userCode;
    }

    public void setUserCode(String userCode) {
        this.userCode = userCode;
    }

    public String getLoginType() {
        return loginType;
    }

    public void setLoginType(String loginType) {
        this.loginType = loginType;
    }

    public String getEnterpriseCode() {
        return enterpriseCode;
    }

    public void setEnterpriseCode(String enterpriseCode) {
        this.enterpriseCode = enterpriseCode;
    }


    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getRandomKey() {
        return randomKey;
    }

    public void setRandomKey(String randomKey) {
        this.randomKey = randomKey;
    }

    public String getRandomId() {
        return randomId;
    }

    public void setRandomId(String randomId) {
        this.randomId = randomId;
    }

    public String getChannelType() {
        return channelType;
    }

    public void setChannelType(String channelType) {
        this.channelType = channelType;
    }

    @Override
    public String toString() {
        // Builds its text from this class's fields only and does not call super.toString(), unlike
        // the partner-code requests, so base-class values do not appear in it.
        return "QuickUserLoginRequest{" +
                ", clientId='" + clientId + '\'' +
                ", clientSecret='" + clientSecret + '\'' +
                ", userCode='" + userCode + '\'' +
                ", loginType='" + loginType + '\'' +
                ", enterpriseCode='" + enterpriseCode + '\'' +
                ", password='" + password + '\'' +
                ", randomKey='" + randomKey + '\'' +
                ", randomId='" + randomId + '\'' +
                ", channelType='" + channelType + '\'' +
                '}';
    }
}
