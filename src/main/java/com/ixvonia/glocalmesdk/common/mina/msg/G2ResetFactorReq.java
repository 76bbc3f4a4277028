package com.ixvonia.glocalmesdk.common.mina.msg;

/**
 * Factory reset, code 51.
 */
public class G2ResetFactorReq extends G2Req {
    public G2ResetFactorReq() {
        super(51, G2ResetFactorReq.class.getSimpleName());
    }

}
