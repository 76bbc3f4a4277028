/*
 * Payload-free request that carries only the halt device command code.
 */
package com.ixvonia.glocalmesdk.common.mina.msg;

public class FotaHaltDeviceReq extends FotaReq {

    public FotaHaltDeviceReq() {
        setCmd(FotaMsg.CMD_REQ_HALT_DEVICE);
    }

}
