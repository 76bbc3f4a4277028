/*
 * Reply to the feature query. getSupportFertures returns the raw "supportFeatures" string from
 * data, or null when it is absent.
 */
package com.ixvonia.glocalmesdk.common.mina.msg;

import com.alibaba.fastjson.JSONObject;

public class G2SupportFerturesRsp  extends G2Rsp {
	public G2SupportFerturesRsp(JSONObject json) {
		super(json);
	}
	public String getSupportFertures(){
		return getDataStringProperty("supportFeatures");
	}
}
