/*
 * JSON request to reset the device to factory settings; it has no data fields.
 */
package com.ixvonia.glocalmesdk.common.mina.msg;

public class G2ResetFactorReq extends G2Req {
    public G2ResetFactorReq() {
        super(FotaMsg.CMD_RESET_FACTORY_CFG_REQ, G2ResetFactorReq.class.getSimpleName());
    }

}
