/*
 * Parameter bean for the online-terminal query. It carries only the language and the customer id,
 * read at construction from the client config and GlocalMeDataManger respectively, and both can be
 * replaced through their setters.
 */
package com.ixvonia.glocalmesdk.business_app.apprequest;

import com.ixvonia.glocalmesdk.GlocalMeClient;
import com.ixvonia.glocalmesdk.GlocalMeDataManger;
import com.ixvonia.glocalmesdk.common.basebean.BaseRequestPartnerCode;

public class QueryOnlineTerminalRequest extends BaseRequestPartnerCode {

    private String langType;
    private String loginCustomerId;

    public QueryOnlineTerminalRequest() {
        this.langType = GlocalMeClient.getInstance().getConfig().getLangType();
        this.loginCustomerId = GlocalMeDataManger.getInstance().getUserId();
    }

    public String getLangType() {
        return langType;
    }

    public void setLangType(String langType) {
        this.langType = langType;
    }

    public String getLoginCustomerId() {
        return loginCustomerId;
    }

    public void setLoginCustomerId(String loginCustomerId) {
        this.loginCustomerId = loginCustomerId;
    }
}
