package com.ixvonia.glocalmesdk.common.mina.msg;

/**
 * Request with code 78, answered under code 79.
 */
public class G2TrafficProtectStateReq extends G2Req {

	public G2TrafficProtectStateReq() {
		super(78, G2TrafficProtectStateReq.class.getSimpleName());
	}

}
