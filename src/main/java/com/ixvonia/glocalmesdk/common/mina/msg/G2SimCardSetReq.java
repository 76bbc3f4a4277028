/*
 * Builds the SIM configuration request, sending dataChannel, sim1Cfg and sim2Cfg as given with no
 * range checks.
 */
package com.ixvonia.glocalmesdk.common.mina.msg;

public class G2SimCardSetReq extends G2Req {

	public G2SimCardSetReq(int dataChannel,int sim1Cfg,int sim2Cfg) {
		super(FotaMsg.CMD_SIM_CFG_REQ, G2SimCardSetReq.class.getSimpleName());
		putDataField("dataChannel", dataChannel);
		putDataField("sim1Cfg", sim1Cfg);
		putDataField("sim2Cfg", sim2Cfg);
	}
}
