/*
 * Payload-free request that carries only the communication service status command code.
 */
package com.ixvonia.glocalmesdk.common.mina.msg;

/**
 * 通信服务状态
 */
public class FotaDiagServiceReq extends FotaReq {

    public FotaDiagServiceReq() {
        setCmd(FotaMsg.CMD_REQ_SERVICE_STATUS);
    }
}
