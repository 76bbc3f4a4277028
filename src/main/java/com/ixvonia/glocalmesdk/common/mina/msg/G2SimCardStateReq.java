/*
 * Request for the SIM state; it carries no data fields.
 */
package com.ixvonia.glocalmesdk.common.mina.msg;

public class G2SimCardStateReq extends G2Req {

	public G2SimCardStateReq() {
		super(FotaMsg.CMD_SIM_STATE_QUERY_REQ, G2SimCardStateReq.class.getSimpleName());
	}
}
