/*
 * Authentication reply; getStatus reads the integer "status" data field, which callers compare
 * with the constants below, and getToken reads the "token" field.
 */
package com.ixvonia.glocalmesdk.common.mina.msg;

import com.alibaba.fastjson.JSONObject;

public class G2AuthRsp extends G2Rsp {

    /**
     * Status 1 means a token was issued but authentication was rejected; only 2 means success.
     */
    public final static int STATUS_REJECTED = 1; // Token 被分配，但是鉴权不通过。
    public final static int STATUS_SUCCESS = 2; // 成功
    public final static int STATUS_FAILURE = 3; // Token 下发失败。

    public G2AuthRsp(JSONObject json) {
        super(json);
    }

    public int getStatus() {
        return getDataIntProperty("status");
    }

    public String getToken() {
        return getDataStringProperty("token");
    }

    @Override
    public String toString() {
        return "G2AuthRsp [status=" + getStatus() + ", token=" + getToken() + "]";
    }

}
