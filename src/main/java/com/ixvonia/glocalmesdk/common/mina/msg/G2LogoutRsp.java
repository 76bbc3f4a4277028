/*
 * Logout reply; the status and error code are integer data fields, and toString shows only those
 * two.
 */
package com.ixvonia.glocalmesdk.common.mina.msg;

import com.alibaba.fastjson.JSONObject;

public class G2LogoutRsp extends G2Rsp {

    /**
     * 1 means the request was accepted, 2 means logged out and 3 means the logout failed.
     */
    public final static int STATUS_ACCEPTED = 1; // 接受
    public final static int STATUS_SUCCESS = 2; // 退出登陆成功。
    public final static int STATUS_FAILURE = 3; // 退出登陆失败。

    public G2LogoutRsp(JSONObject json) {
        super(json);
    }

    public int getStatus() {
        return getDataIntProperty("status");
    }

    public int getErrorCode(){
        return getDataIntProperty("errorCode");
    }

    @Override
    public String toString() {
        return "G2LogoutRsp [status=" + getStatus()
                + ", errorCode=" + getErrorCode()
                + "]";
    }

}
