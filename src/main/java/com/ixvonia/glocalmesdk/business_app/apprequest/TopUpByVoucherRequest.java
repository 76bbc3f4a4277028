/*
 * Carries a voucher code for a top-up, with the user id from GlocalMeDataManger and the channel
 * type from the GlocalMeClient config, both read when the object is constructed.
 */
package com.ixvonia.glocalmesdk.business_app.apprequest;

import com.ixvonia.glocalmesdk.GlocalMeClient;
import com.ixvonia.glocalmesdk.GlocalMeDataManger;
import com.ixvonia.glocalmesdk.common.basebean.BaseRequestPartnerCode;

public class TopUpByVoucherRequest extends BaseRequestPartnerCode {
    /**
     * Snapshot of the data manager's user id at construction; override it with setLoginCustomerId
     * if the stored id changes later.
     */
    private String loginCustomerId =GlocalMeDataManger.getInstance().getUserId();
    private String channelType = GlocalMeClient.getInstance().getConfig().getChannelType();
    private String voucherCode;
    /**
     * Explicitly false, so a request built without calling setConversion carries false.
     */
    private boolean conversion = false;

    public String getLoginCustomerId() {
        return loginCustomerId;
    }

    public void setLoginCustomerId(String loginCustomerId) {
        this.loginCustomerId = loginCustomerId;
    }

    public String getChannelType() {
        return channelType;
    }

    public void setChannelType(String channelType) {
        this.channelType = channelType;
    }

    public String getVoucherCode() {
        return voucherCode;
    }

    public void setVoucherCode(String voucherCode) {
        this.voucherCode = voucherCode;
    }

    public boolean isConversion() {
        return conversion;
    }

    public void setConversion(boolean conversion) {
        this.conversion = conversion;
    }
}
