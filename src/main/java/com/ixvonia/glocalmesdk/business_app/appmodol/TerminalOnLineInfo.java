/*
 * Serializable snapshot of a terminal's network state: mcc, mnc, country iso2 code, imei and an
 * online flag.
 */
package com.ixvonia.glocalmesdk.business_app.appmodol;

import java.io.Serializable;

/**
 * Declares no serialVersionUID, so Java derives one from the class shape, and a field change stops
 * older serialized copies from loading.
 */
public class TerminalOnLineInfo implements Serializable {
    /**
     * mcc
     */
    private String mcc;
    /**
     * mnc
     */
    private String mnc;
    /**
     * 所在国家的简码
     */
    private String iso2;
    /**
     * imei
     */
    private String imei = "";
    /**
     * 是否在线
     */
    private boolean online;

    public String getMcc() {
        return mcc;
    }

    public void setMcc(String mcc) {
        this.mcc = mcc;
    }

    public String getMnc() {
        return mnc;
    }

    public void setMnc(String mnc) {
        this.mnc = mnc;
    }

    public String getIso2() {
        return iso2;
    }

    public void setIso2(String iso2) {
        this.iso2 = iso2;
    }

    /**
     * imei starts as an empty string rather than null, so this returns "" until set, unless the
     * setter is given null.
     */
    public String getImei() {
        return imei;
    }

    public void setImei(String imei) {
        this.imei = imei;
    }

    public boolean isOnline() {
        return online;
    }

    public void setOnline(boolean online) {
        this.online = online;
    }
}
