/*
 * Decodes the update-progress reply; the parent reads the status before DUR, so the wire order is
 * status then DUR, and each is 0 when the bytes run out.
 */
package com.ixvonia.glocalmesdk.common.mina.msg;

import org.apache.mina.core.buffer.IoBuffer;

public class FotaUpdateProgressRsp extends FotaUpgradeRsp{

    private int DUR;

    public FotaUpdateProgressRsp(IoBuffer buffer){
        super(buffer);
        if (buffer != null){
            setDUR(parseInt(buffer));
        }
    }

    public int getDUR() {
        return DUR;
    }

    public void setDUR(int $dUR) {
        DUR = $dUR;
    }
}
