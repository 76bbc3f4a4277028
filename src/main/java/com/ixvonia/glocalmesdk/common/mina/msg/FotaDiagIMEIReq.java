/*
 * Payload-free request that carries only the second IMEI query command code.
 */
package com.ixvonia.glocalmesdk.common.mina.msg;

public class FotaDiagIMEIReq extends FotaReq {

    public FotaDiagIMEIReq() {
        setCmd(FotaMsg.CMD_REQ_SECOND_IMEI);
    }


}
