/*
 * Builds the Wi-Fi settings request, sending ssid and password as data fields exactly as given.
 */
package com.ixvonia.glocalmesdk.common.mina.msg;

public class G2WifiSetReq extends G2Req {

	public G2WifiSetReq(String ssid,String password) {
		super(FotaMsg.CMD_WIFI_SET_REQ, G2WifiSetReq.class.getSimpleName());
		putDataField("ssid", ssid);
		putDataField("password", password);
	}
}
