/*
 * JSON request for the device's Wi-Fi name and password; it sends no data fields.
 */
package com.ixvonia.glocalmesdk.common.mina.msg;

public class G2DeviceWifiInfoReq extends G2Req {
    public G2DeviceWifiInfoReq() {
        super(FotaMsg.CMD_WIFI_BASE_INFO_REQ, G2DeviceWifiInfoReq.class.getSimpleName());
    }

}
