package com.ixvonia.glocalmesdk.common.mina.msg;

/**
 * Asks for the device's Wi-Fi credentials, code 66.
 */
public class G2DeviceWifiInfoReq extends G2Req {
    public G2DeviceWifiInfoReq() {
        super(66, G2DeviceWifiInfoReq.class.getSimpleName());
    }

}
