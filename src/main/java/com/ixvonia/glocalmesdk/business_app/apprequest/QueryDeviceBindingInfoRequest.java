/*
 * Request for device binding information. Its only own field is the logged-in customer id, copied
 * from GlocalMeDataManger when the object is built and replaceable through the setter.
 */
package com.ixvonia.glocalmesdk.business_app.apprequest;

import com.ixvonia.glocalmesdk.GlocalMeDataManger;
import com.ixvonia.glocalmesdk.common.basebean.BaseRequestPartnerCode;

public class QueryDeviceBindingInfoRequest extends BaseRequestPartnerCode {

    private String loginCustomerId;

    public QueryDeviceBindingInfoRequest() {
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
        // Appends this class's single field to the string form of the partner-code base.
        return super.toString() +"QueryDeviceBindingInfoRequest{" +
                "loginCustomerId='" + loginCustomerId + '\'' +
                '}';
    }
}
