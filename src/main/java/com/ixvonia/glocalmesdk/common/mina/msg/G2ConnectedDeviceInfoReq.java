/*
 * JSON request for the devices currently connected over Wi-Fi; it sends an empty data object.
 */
package com.ixvonia.glocalmesdk.common.mina.msg;

public class G2ConnectedDeviceInfoReq extends G2Req {
    public G2ConnectedDeviceInfoReq() {
        super(FotaMsg.CMD_WIFI_CONNECTED_DEVICES_REQ, G2ConnectedDeviceInfoReq.class.getSimpleName());
    }

}
