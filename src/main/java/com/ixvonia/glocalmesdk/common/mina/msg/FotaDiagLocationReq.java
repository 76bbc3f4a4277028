/*
 * Payload-free request that carries only the base station info command code.
 */
package com.ixvonia.glocalmesdk.common.mina.msg;

/**
 * 基站信息
 */
public class FotaDiagLocationReq extends FotaReq {

    public FotaDiagLocationReq() {
        setCmd(FotaMsg.CMD_REQ_LOCATION_INFO);
    }


}
