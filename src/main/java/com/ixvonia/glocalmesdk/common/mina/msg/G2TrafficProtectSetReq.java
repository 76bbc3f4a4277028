/*
 * Builds a request that sets the "state" data field. STATE_CLOSE and STATE_OPEN are the named
 * values, and any other int is sent as given.
 */
package com.ixvonia.glocalmesdk.common.mina.msg;

public class G2TrafficProtectSetReq extends G2Req{
	public static final int STATE_CLOSE = 0;
	public static final int STATE_OPEN = 1;

	public G2TrafficProtectSetReq(int state) {
		super(FotaMsg.CMD_PRO_DATA_CFG_REQ, G2TrafficProtectSetReq.class.getSimpleName());
		putDataField("state", state);
	}

}
