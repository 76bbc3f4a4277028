/*
 * Login reply; getStatus and getErrorCode read integer data fields, which callers compare with the
 * constants below.
 */
package com.ixvonia.glocalmesdk.common.mina.msg;

import com.alibaba.fastjson.JSONObject;

public class G2LoginRsp extends G2Rsp {

    /**
     * Status 1 only means the request was accepted; 2 means logged in and 3 means the login
     * failed.
     */
    public final static int STATUS_ACCEPTED = 1; // 接受
    public final static int STATUS_SUCCESS = 2; // 登陆成功。
    public final static int STATUS_FAILURE = 3; // 登陆失败。

    /**
     * The error codes are not consecutive: 1 wrong user name, 2 wrong password, 7 account in
     * arrears, 13 unknown.
     */
    public final static int ERROR_CODE_USERNAME_ERR = 1; //用户名错误
    public final static int ERROR_CODE_PASSWD_ERR = 2; //密码错误
    public final static int ERROR_CODE_ACCOUNT_OWE_FEE_ERR = 7; // 此账号欠费！
    public final static int ERROR_CODE_UNKOWN_ERR = 13; // 未知错误

    public G2LoginRsp(JSONObject json) {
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
        // Also appends the full raw reply JSON held by the parent.
        return "G2LoginRsp [status=" + getStatus()
                + ", errorCode=" + getErrorCode()
                + ", json=" + json.toString()
                +"]";
    }

}
