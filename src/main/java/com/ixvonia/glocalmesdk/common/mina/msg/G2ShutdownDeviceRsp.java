/*
 * Shutdown reply wrapper, chosen by G2Rsp.getFactory from its reply code.
 */
package com.ixvonia.glocalmesdk.common.mina.msg;

import com.alibaba.fastjson.JSONObject;

public class G2ShutdownDeviceRsp extends G2Rsp{
	public G2ShutdownDeviceRsp(JSONObject json) {
		super(json);
	}
}
