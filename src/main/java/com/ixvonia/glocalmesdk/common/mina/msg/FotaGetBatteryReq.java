/*
 * Payload-free request that carries only the battery level command code.
 */
package com.ixvonia.glocalmesdk.common.mina.msg;

public class FotaGetBatteryReq extends FotaReq {

    public FotaGetBatteryReq() {
        setCmd(FotaMsg.CMD_REQ_GET_BATTERY);
    }


}
