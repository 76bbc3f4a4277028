/*
 * Builds a SIM hardware status result from key/value text by looking up six fixed keys and storing
 * each value as a string. This constructor leaves the inherited data, time and item fields at
 * their defaults.
 */
package com.ixvonia.glocalmesdk.common.mina.msg;

import java.util.Map;

/**
 * SIM卡硬件状态
 */
public class FotaDiagDeviceRsp extends FotaDiagRsp {

    /**
     * SIM卡状态
     */
    private String CPIN;

    /**
     * SIM卡类型
     */
    private String SIMTYPE;

    /**
     * SDR软件版本ID
     */
    private String SW_ID;

    /**
     * SDR软件版本
     */
    private String SWV;

    /**
     * SDR硬件版本
     */
    private String HWV;

    /**
     * 硬件的MAC地址
     */
    private String HMV;

    public FotaDiagDeviceRsp(String data) {
        super();
        // parseParams may return null, and then every field stays null. A key missing from the map
        // also leaves only its own field null.
        Map<String, String> map = StringUtils.parseParams(data);
        if(map != null) {
            // Lookups use these exact key strings, so a value filed under a differently spelled
            // key is not picked up.
            setCPIN(map.get("CPIN"));
            setSIMTYPE(map.get("SIMTYPE"));
            setSW_ID(map.get("SW_ID"));
            setSWV(map.get("SWV"));
            setHWV(map.get("HWV"));
            setHMV(map.get("HMV"));
        }
    }

    public String getCPIN() {
        return CPIN;
    }

    public void setCPIN(String cPIN) {
        CPIN = cPIN;
    }

    public String getSIMTYPE() {
        return SIMTYPE;
    }

    public void setSIMTYPE(String sIMTYPE) {
        SIMTYPE = sIMTYPE;
    }

    public String getSW_ID() {
        return SW_ID;
    }

    public void setSW_ID(String sW_ID) {
        SW_ID = sW_ID;
    }

    public String getSWV() {
        return SWV;
    }

    public void setSWV(String sWV) {
        SWV = sWV;
    }

    public String getHWV() {
        return HWV;
    }

    public void setHWV(String hWV) {
        HWV = hWV;
    }

    public String getHMV() {
        return HMV;
    }

    public void setHMV(String hMV) {
        HMV = hMV;
    }

    @Override
    public String toString() {
        // Prints every field and shows null for any key that was absent.
        return "FotaDiagDeviceRsp [CPIN=" + CPIN + ", SIMTYPE=" + SIMTYPE + ", SW_ID=" + SW_ID + ", SWV=" + SWV + ", HWV=" + HWV + ", HMV=" + HMV + "]";
    }

}
