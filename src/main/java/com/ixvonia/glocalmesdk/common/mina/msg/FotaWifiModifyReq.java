/*
 * Builds the Wi-Fi change request. After the parent header it writes "SSID=value" and "PWD=value"
 * entries, each ended by a NUL byte, as default-charset bytes with no length prefix.
 */
package com.ixvonia.glocalmesdk.common.mina.msg;

import org.apache.mina.core.buffer.IoBuffer;

public class FotaWifiModifyReq extends FotaReq{

    private String SSID;
    private String PWD;

    public FotaWifiModifyReq(String SSID, String PWD){
        setCmd(FotaMsg.CMD_REQ_WIFI_MODIFY);
        this.SSID = SSID;
        this.PWD  = PWD;
    }

    @Override
    public void write(IoBuffer buffer) {
        super.write(buffer);

        StringBuilder sb = new StringBuilder();
        // A null value drops its whole entry, so SSID "home" with a null PWD gives the 10 bytes
        // "SSID=home\0"; if both are null the body is empty.
        if (SSID != null){
            sb.append("SSID=");
            sb.append(SSID);
            sb.append('\0');
        }

        if (PWD != null){
            sb.append("PWD=");
            sb.append(PWD);
            sb.append('\0');
        }

        buffer.put(sb.toString().getBytes());
    }
}
