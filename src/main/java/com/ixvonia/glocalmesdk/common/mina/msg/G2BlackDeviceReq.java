/*
 * JSON request for the Wi-Fi blacklist; it sends no data fields.
 */
package com.ixvonia.glocalmesdk.common.mina.msg;

public class G2BlackDeviceReq extends G2Req {
    public G2BlackDeviceReq() {
        super(FotaMsg.CMD_WIFI_BLACKLIST_REQ, G2BlackDeviceReq.class.getSimpleName());
    }
}
