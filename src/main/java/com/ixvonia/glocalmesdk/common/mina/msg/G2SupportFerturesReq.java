/*
 * Asks the device which features it supports and sends a fixed clientKey value.
 */
package com.ixvonia.glocalmesdk.common.mina.msg;

public class G2SupportFerturesReq extends G2Req{
	public G2SupportFerturesReq() {
		super(FotaMsg.CMD_SUPPORT_FEATURES_REQ, G2SupportFerturesReq.class.getSimpleName());
		putDataField("clientKey","com.lanrotor.GlocalMe");
	}
}
