/*
 * Reply carrying the state value. getState reads "state" from data on each call and returns 0 when
 * it is absent.
 */
package com.ixvonia.glocalmesdk.common.mina.msg;

import com.alibaba.fastjson.JSONObject;

public class G2TrafficProtectStateRsp extends G2Rsp {
	private int state;

	public G2TrafficProtectStateRsp(JSONObject json) {
		super(json);
	}
	public int getState(){
		return getDataIntProperty("state");
	}
	public void setState(int state){
		this.state= state;
	}
}
