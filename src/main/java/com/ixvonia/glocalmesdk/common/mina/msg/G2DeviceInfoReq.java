/*
 * JSON request for the device status snapshot; it adds no data fields.
 */
package com.ixvonia.glocalmesdk.common.mina.msg;

public class G2DeviceInfoReq extends G2Req {
    public G2DeviceInfoReq() {
        super(FotaMsg.G2_REQ_DEVICE_INFO, G2DeviceInfoReq.class.getSimpleName());
    }

}
