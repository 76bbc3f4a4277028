/*
 * Data block request that writes an index, a length and the raw block bytes after the common
 * header.
 */
package com.ixvonia.glocalmesdk.common.mina.msg;

import org.apache.mina.core.buffer.IoBuffer;

public class FotaPackUploadDatReq extends FotaReq {
    /**
     * 索引
     */
    private int IDX;
    /**
     * 长度
     */
    private int LEN;
    /**
     * 数据
     */
    private byte[] DAT;

    public FotaPackUploadDatReq() {
        setCmd(FotaMsg.CMD_REQ_PACK_UPLOAD_DAT);
    }

    @Override
    public void write(IoBuffer buffer) {
        // LEN is written as set and is not compared with DAT.length, so the two can disagree
        // unless set together. DAT must be non-null before write.
        super.write(buffer);
        buffer.putInt(IDX);
        buffer.putInt(LEN);
        buffer.put(DAT);
    }

    public int getIDX() {
        return IDX;
    }

    public void setIDX(int iDX) {
        IDX = iDX;
    }

    public int getLEN() {
        return LEN;
    }

    public void setLEN(int lEN) {
        LEN = lEN;
    }

    public byte[] getDAT() {
        return DAT;
    }

    public void setDAT(byte[] dAT) {
        DAT = dAT;
    }

}
