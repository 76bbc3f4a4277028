/*
 * A mutable bean with a getter and a setter for each of the gateway envelope's two fields. Both
 * fields stay null until they are set.
 */
package com.ixvonia.glocalmesdk.common.http.model;

/**
 * Cybersource gateway reply envelope {code, msg}; "0000" is success.
 */
public class CysBaseData<T> {
    private String code;
    private String msg;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }
}
