/*
 * Request asking the device to shut down; it carries no data fields.
 */
package com.ixvonia.glocalmesdk.common.mina.msg;

public class G2ShutdownDeviceReq extends G2Req{

	public G2ShutdownDeviceReq() {
		super(FotaMsg.CMD_SHUTDOWN_DEVICE_REQ, G2ShutdownDeviceReq.class.getSimpleName());
	}
}
