/*
 * Decodes the reply to the upload-end request: the parent reads the status integer first, then DUR
 * comes from the next four bytes, or stays 0 if fewer remain.
 */
package com.ixvonia.glocalmesdk.common.mina.msg;

import org.apache.mina.core.buffer.IoBuffer;

public class FotaPackUploadEndRsp extends FotaUpgradeRsp{

    private int DUR;

    public FotaPackUploadEndRsp(IoBuffer buffer){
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
