/*
 * Builds the request that ends a firmware package upload. After the parent writes its fields,
 * write appends three 4-byte integers and then up to two checksum byte arrays. All values are set
 * through the setters before write is called.
 */
package com.ixvonia.glocalmesdk.common.mina.msg;

import org.apache.mina.core.buffer.IoBuffer;

public class FotaPackUploadEndReq extends FotaReq {

   private int SIZE;
   private int BLK;
   private int CNT;
   private byte[] CRC1;
   private byte[] CRC2;

    public FotaPackUploadEndReq(){
        setCmd(FotaMsg.CMD_REQ_PACK_UPLOAD_END);
    }

    public int getSIZE() {
        return SIZE;
    }

    public void setSIZE(int $sIZE) {
        SIZE = $sIZE;
    }

    public int getBLK() {
        return BLK;
    }

    public void setBLK(int $bLK) {
        BLK = $bLK;
    }

    public int getCNT() {
        return CNT;
    }

    public void setCNT(int $cNT) {
        CNT = $cNT;
    }

    public byte[] getCRC1() {
        return CRC1;
    }

    public void setCRC1(byte[] $cRC1) {
        CRC1 = $cRC1;
    }

    public byte[] getCRC2() {
        return CRC2;
    }

    public void setCRC2(byte[] $cRC2) {
        CRC2 = $cRC2;
    }

    @Override
    public void write(IoBuffer buffer) {
        // The parent's fields go first, so the receiver reads the common header before SIZE, BLK
        // and CNT, which take 12 bytes together.
        super.write(buffer);
        buffer.putInt(SIZE);
        buffer.putInt(BLK);
        buffer.putInt(CNT);

        // The arrays are written raw with no length prefix, so the reader must already know their
        // sizes; a null CRC1 is skipped and CRC2 then takes its place.
        if (CRC1 != null) {
            buffer.put(CRC1);
        }
        if (CRC2 != null) {
            buffer.put(CRC2);
        }
    }

}
