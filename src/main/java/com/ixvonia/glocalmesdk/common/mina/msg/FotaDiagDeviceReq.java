/*
 * Payload-free diagnostic request that carries only the SIM hardware status command code.
 */
package com.ixvonia.glocalmesdk.common.mina.msg;

public class FotaDiagDeviceReq extends FotaReq {

    public FotaDiagDeviceReq() {
        setCmd(FotaMsg.CMD_REQ_DEVICE_STATUS);
    }


}
