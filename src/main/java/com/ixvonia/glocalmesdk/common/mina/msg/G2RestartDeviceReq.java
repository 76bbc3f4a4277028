/*
 * JSON request to restart the device; it has no data fields.
 */
package com.ixvonia.glocalmesdk.common.mina.msg;

public class G2RestartDeviceReq extends G2Req {
    public G2RestartDeviceReq() {
        super(FotaMsg.CMD_RESTART_DEVICE_REQ, G2RestartDeviceReq.class.getSimpleName());
    }

}
