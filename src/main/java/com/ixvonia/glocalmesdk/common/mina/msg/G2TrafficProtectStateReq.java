/*
 * Request for the current state value; it has no data fields.
 */
package com.ixvonia.glocalmesdk.common.mina.msg;

public class G2TrafficProtectStateReq extends G2Req {

	public G2TrafficProtectStateReq() {
		super(FotaMsg.CMD_PRO_DATA_GET_CFG_REQ, G2TrafficProtectStateReq.class.getSimpleName());
	}

}
