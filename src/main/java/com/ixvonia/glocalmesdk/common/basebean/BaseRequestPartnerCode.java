/*
 * Adds a partner code to the base request, again read from global client config rather than the
 * stored field.
 */
package com.ixvonia.glocalmesdk.common.basebean;

import com.ixvonia.glocalmesdk.GlocalMeClient;

public class BaseRequestPartnerCode extends BaseRequest {
    private String partnerCode;

    public String getPartnerCode() {
        // A value passed to setPartnerCode is only seen by toString.
        return GlocalMeClient.getInstance().getConfig().getPartnerCode();
    }

    public void setPartnerCode(String partnerCode) {
        this.partnerCode = partnerCode;
    }

    @Override
    public String toString() {
        return super.toString() + "BaseRequestPartnerCode{" +
                ", partnerCode='" + partnerCode + '\'' +
                '}';
    }
}
