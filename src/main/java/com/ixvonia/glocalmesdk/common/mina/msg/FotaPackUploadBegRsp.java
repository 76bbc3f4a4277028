/*
 * Begin-upload reply that reads the block size and then the block count after the base fields.
 */
package com.ixvonia.glocalmesdk.common.mina.msg;

import org.apache.mina.core.buffer.IoBuffer;

public class FotaPackUploadBegRsp extends FotaUpgradeRsp {

    /**
     * 块大小
     */
    private int BLK;
    /**
     * 总块数
     */
    private int CNT;

    public FotaPackUploadBegRsp(IoBuffer buffer) {
        super(buffer);
        // A null buffer leaves both values at 0. The two reads must stay in this order, because
        // each one consumes the next int from the buffer.
        if(buffer != null) {
            setBLK(parseInt(buffer));
            setCNT(parseInt(buffer));
        }
    }

    public int getBLK() {
        return BLK;
    }

    public void setBLK(int bLK) {
        BLK = bLK;
    }

    public int getCNT() {
        return CNT;
    }

    public void setCNT(int cNT) {
        CNT = cNT;
    }

    @Override
    public String toString() {
        return "FotaPackUploadBegRsp [STA=" + getSTA() + ", BLK=" + BLK + ", CNT=" + CNT + "]";
    }

}
