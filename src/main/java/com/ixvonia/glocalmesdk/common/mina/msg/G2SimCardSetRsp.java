/*
 * SIM configuration reply wrapper, chosen by G2Rsp.getFactory; it adds no accessors.
 */
package com.ixvonia.glocalmesdk.common.mina.msg;

import com.alibaba.fastjson.JSONObject;

public class G2SimCardSetRsp extends G2Rsp{

	public G2SimCardSetRsp(JSONObject json) {
		super(json);
	}

}
