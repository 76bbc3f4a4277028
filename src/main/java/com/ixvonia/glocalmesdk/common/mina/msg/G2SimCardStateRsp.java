/*
 * Reads the SIM state reply from the reply's "data" object: the data channel, each slot's
 * configuration and presence values, and the two IMSI strings.
 */
package com.ixvonia.glocalmesdk.common.mina.msg;

import com.alibaba.fastjson.JSONObject;

public class G2SimCardStateRsp extends G2Rsp {

	public G2SimCardStateRsp(JSONObject json) {
		super(json);
	}
	public int getDataChannel(){
		return getDataIntProperty("dataChannel");
	}
	public int getSim1Cfg(){
		return getDataIntProperty("sim1Cfg");
	}
	public int getSim2Cfg(){
		return getDataIntProperty("sim2Cfg");
	}
	/**
	 * Integer fields give 0 when absent; the IMSI getters give null.
	 */
	public int getSim1Exist(){
		return getDataIntProperty("sim1Exist");
	}
	public int getSim2Exist(){
		return getDataIntProperty("sim2Exist");
	}
	public String getImsi1(){
		return getDataStringProperty("imsi1");
	}
	public String getImsi2(){
		return getDataStringProperty("imsi2");
	}
}
