/*
 * A mutable bean with one getter and one setter for each envelope field. Both fields stay null
 * until they are set, so a reply that lacks resultCode leaves it null.
 */
package com.ixvonia.glocalmesdk.common.http.model;

/**
 * Server reply envelope {resultCode, resultDesc}; "00000000" is success.
 */
public class BaseBean {
    private String resultCode;
    private String resultDesc;

    public String getResultCode() {
        return resultCode;
    }

    public void setResultCode(String resultCode) {
        this.resultCode = resultCode;
    }

    public String getResultDesc() {
        return resultDesc;
    }

    public void setResultDesc(String resultDesc) {
        this.resultDesc = resultDesc;
    }
}
