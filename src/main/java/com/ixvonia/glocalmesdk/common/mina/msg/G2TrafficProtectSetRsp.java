/*
 * Reply to the state-setting request, chosen by G2Rsp.getFactory; it has no extra accessors.
 */
package com.ixvonia.glocalmesdk.common.mina.msg;

import com.alibaba.fastjson.JSONObject;

public class G2TrafficProtectSetRsp extends G2Rsp{
	public G2TrafficProtectSetRsp(JSONObject json) {
		super(json);
	}
}
