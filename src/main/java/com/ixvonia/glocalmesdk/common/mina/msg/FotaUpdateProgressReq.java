/*
 * Builds the update-progress request, carrying VER as a 4-byte byte count followed by its bytes in
 * the platform default charset.
 */
package com.ixvonia.glocalmesdk.common.mina.msg;

import org.apache.mina.core.buffer.IoBuffer;

public class FotaUpdateProgressReq extends FotaReq {

    private String VER;

    public FotaUpdateProgressReq(){
        setCmd(FotaMsg.CMD_REQ_UPDATE_PROGRESS);
    }

    @Override
    public void write(IoBuffer buffer) {
        super.write(buffer);
        // VER must be set before write, since a null VER throws here; for "1.2" the body is 00 00
        // 00 03 followed by three bytes.
        byte[] b = VER.getBytes();
        buffer.putInt(b.length);
        buffer.put(b);
    }

    public String getVER() {
        return VER;
    }

    public void setVER(String $vER) {
        VER = $vER;
    }
}
