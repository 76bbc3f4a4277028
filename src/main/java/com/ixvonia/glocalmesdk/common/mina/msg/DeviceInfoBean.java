package com.ixvonia.glocalmesdk.common.mina.msg;

/**
 * One client of the device's Wi-Fi, as listed in the connected-device and blacklist replies.
 */
public class DeviceInfoBean {
    /**
     * Text exactly as received; no MAC format is checked or normalised here.
     */
    private String mac;

    public String getMac() {
        return mac;
    }

    public void setMac(String mac) {
        this.mac = mac;
    }
}
