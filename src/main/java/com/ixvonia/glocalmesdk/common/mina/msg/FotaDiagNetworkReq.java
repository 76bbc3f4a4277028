/*
 * Payload-free request that carries only the wireless signal status command code.
 */
package com.ixvonia.glocalmesdk.common.mina.msg;

/**
 * 无线信号状态
 */
public class FotaDiagNetworkReq extends FotaReq {

    public FotaDiagNetworkReq() {
        setCmd(FotaMsg.CMD_REQ_NETWORK_STATUS);
    }

}
