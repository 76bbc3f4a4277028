/*
 * Bundles the inputs of a device bind or unbind call. loginCustomerId is filled at construction,
 * while the caller sets operateType, forceFlag, imei and password before the request is sent.
 */
package com.ixvonia.glocalmesdk.business_app.apprequest;

import com.ixvonia.glocalmesdk.GlocalMeDataManger;
import com.ixvonia.glocalmesdk.common.basebean.BaseRequestPartnerCode;

/**
 * Binds a device to, or unbinds it from, the user id captured at construction.
 */
public class HandleDeviceBindingRequest extends BaseRequestPartnerCode {
    private String loginCustomerId;
    /**
     * "0" binds and "1" unbinds (GlocalMeConstants.HANDLE_DEVICE_BINDING_*).
     */
    private String operateType;
    /**
     * 是否强制绑定
     */
    private boolean forceFlag;
    private String imei;
    /**
     * The device key.
     */
    private String password;

    /**
     * Only the user id is filled here. forceFlag starts false, as any unset boolean field does,
     * and the string fields start null.
     */
    public HandleDeviceBindingRequest() {
        loginCustomerId = GlocalMeDataManger.getInstance().getUserId();
    }

    public String getLoginCustomerId() {
        return loginCustomerId;
    }

    public void setLoginCustomerId(String loginCustomerId) {
        this.loginCustomerId = loginCustomerId;
    }

    public String getOperateType() {
        return operateType;
    }

    public void setOperateType(String operateType) {
        this.operateType = operateType;
    }

    /**
     * This follows the JavaBeans is-prefix rule for boolean getters, so bean-based mappers read
     * this property under the name forceFlag.
     */
    public boolean isForceFlag() {
        return forceFlag;
    }

    public void setForceFlag(boolean forceFlag) {
        this.forceFlag = forceFlag;
    }

    public String getImei() {
        return imei;
    }

    public void setImei(String imei) {
        this.imei = imei;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }
}
