/*
 * Chooses the version query code by protocol: the HUME code when isProtocol2 is true, otherwise
 * the FOTA code.
 */
package com.ixvonia.glocalmesdk.common.mina.msg;

public class FotaGetVersionReq extends FotaReq {

    public FotaGetVersionReq(boolean isProtocol2) {
        if (isProtocol2) {
            setCmd(FotaMsg.CMD_REQ_GET_VERSION_INFO_HUME);
        } else {
            setCmd(FotaMsg.CMD_REQ_GET_VERSION_INFO_FOTA);
        }
    }

}
