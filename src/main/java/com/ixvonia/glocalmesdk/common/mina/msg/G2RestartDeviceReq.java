package com.ixvonia.glocalmesdk.common.mina.msg;

/**
 * Device restart, code 82.
 */
public class G2RestartDeviceReq extends G2Req {
    public G2RestartDeviceReq() {
        super(82, G2RestartDeviceReq.class.getSimpleName());
    }

}
