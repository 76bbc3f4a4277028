/*
 * Request for a customer's product instances, pre-filled at construction with the configured
 * language and the current user id; the caller sets productCode. That field carries the
 * GlocalMeConstants.custProductCode annotation, but setProductCode itself accepts any string
 * without checks.
 */
package com.ixvonia.glocalmesdk.business_app.apprequest;

import com.ixvonia.glocalmesdk.GlocalMeClient;
import com.ixvonia.glocalmesdk.GlocalMeConstants;
import com.ixvonia.glocalmesdk.GlocalMeDataManger;
import com.ixvonia.glocalmesdk.common.basebean.BaseRequestPartnerCode;

public class QueryCustProductInstRequest extends BaseRequestPartnerCode {
    private String langType;
    @GlocalMeConstants.custProductCode
    private String productCode;
    private String loginCustomerId;

    /**
     * Both the client config and the data manager must be ready before construction, because these
     * values are read only here and never refreshed.
     */
    public QueryCustProductInstRequest() {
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

    public String getProductCode() {
        return productCode;
    }

    public void setProductCode(String productCode) {
        this.productCode = productCode;
    }
}
