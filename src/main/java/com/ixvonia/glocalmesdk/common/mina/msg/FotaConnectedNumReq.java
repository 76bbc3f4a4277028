/*
 * Request with no payload that asks for the number of connected devices.
 */
package com.ixvonia.glocalmesdk.common.mina.msg;

public class FotaConnectedNumReq extends FotaReq {


    public FotaConnectedNumReq() {
        setCmd(FotaMsg.CMD_REQ_CONNECTED_NUM);
    }

}
