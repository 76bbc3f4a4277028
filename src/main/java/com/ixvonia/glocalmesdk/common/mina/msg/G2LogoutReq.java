/*
 * JSON logout request that sends the given token in the envelope and no data fields.
 */
package com.ixvonia.glocalmesdk.common.mina.msg;

public class G2LogoutReq extends G2Req {
    public G2LogoutReq(String token) {
        super(FotaMsg.G2_REQ_LOGOUT, token);
    }

}
