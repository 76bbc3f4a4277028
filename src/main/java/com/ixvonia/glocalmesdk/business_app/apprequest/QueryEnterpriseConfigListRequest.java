/*
 * Request for an enterprise's configuration list. It carries only the enterprise code, taken from
 * the client config at construction, plus the partner-code fields of its base class.
 */
package com.ixvonia.glocalmesdk.business_app.apprequest;

import com.ixvonia.glocalmesdk.GlocalMeClient;
import com.ixvonia.glocalmesdk.common.basebean.BaseRequestPartnerCode;

public class QueryEnterpriseConfigListRequest extends BaseRequestPartnerCode {

    private String enterpriseCode;

    public QueryEnterpriseConfigListRequest() {
        enterpriseCode = GlocalMeClient.getInstance().getConfig().getEnterpriseCode();
    }

    public String getEnterpriseCode() {
        return enterpriseCode;
    }

    public void setEnterpriseCode(String enterpriseCode) {
        this.enterpriseCode = enterpriseCode;
    }
}
