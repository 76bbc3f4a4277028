/*
 * Request body for a password change: the constructor takes the current user id from the data
 * manager, and the caller supplies oldPwd and newPwd, both null until set.
 */
package com.ixvonia.glocalmesdk.business_app.apprequest;

import com.ixvonia.glocalmesdk.GlocalMeDataManger;
import com.ixvonia.glocalmesdk.common.basebean.BaseRequestPartnerCode;

/**
 * 修改密码. The user id is read once, at construction.
 */
public class UpdatePasswordRequest extends BaseRequestPartnerCode {
    private String loginCustomerId;
    /**
     * 旧密码
     */
    private String oldPwd;
    /**
     * 新密码
     */
    private String newPwd;

    /**
     * If this is built before login, the id is whatever the data manager held at that moment;
     * setLoginCustomerId can replace it.
     */
    public UpdatePasswordRequest() {
        loginCustomerId = GlocalMeDataManger.getInstance().getUserId();
    }

    public String getLoginCustomerId() {
        return loginCustomerId;
    }

    public void setLoginCustomerId(String loginCustomerId) {
        this.loginCustomerId = loginCustomerId;
    }

    public String getOldPwd() {
        return oldPwd;
    }

    public void setOldPwd(String oldPwd) {
        this.oldPwd = oldPwd;
    }

    public String getNewPwd() {
        return newPwd;
    }

    public void setNewPwd(String newPwd) {
        this.newPwd = newPwd;
    }
}
