/*
 * Wi-Fi settings reply wrapper, chosen by G2Rsp.getFactory; it has no extra accessors.
 */
package com.ixvonia.glocalmesdk.common.mina.msg;

import com.alibaba.fastjson.JSONObject;

public class G2WifiSetRsp extends G2Rsp {

	public G2WifiSetRsp(JSONObject json) {
		super(json);
	}

}
