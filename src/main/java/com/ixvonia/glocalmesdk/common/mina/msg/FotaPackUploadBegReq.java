/*
 * Begin-upload request that adds an ID, a version and a size after the common header when written.
 */
package com.ixvonia.glocalmesdk.common.mina.msg;

import org.apache.mina.core.buffer.IoBuffer;

public class FotaPackUploadBegReq extends FotaReq {

    /**
     * SID
     */
    private String SID;
    /**
     * VER
     */
    private String VER;
    /**
     * SIZE
     */
    private int SIZE;

    public FotaPackUploadBegReq() {
        setCmd(FotaMsg.CMD_REQ_PACK_UPLOAD_BEG);
    }

    public String getSID() {
        return SID;
    }

    public void setSID(String sID) {
        SID = sID;
    }

    public String getVER() {
        return VER;
    }

    public void setVER(String vER) {
        VER = vER;
    }

    public int getSIZE() {
        return SIZE;
    }

    public void setSIZE(int sIZE) {
        SIZE = sIZE;
    }

    @Override
    public void write(IoBuffer buffer) {
        // The base header is written first. Each string then goes out as a 4-byte length followed
        // by its bytes in the platform default charset, so SID "AB" becomes length 2 and two
        // bytes, and SIZE closes the message. SID and VER must be set before write, because a null
        // one throws.
        super.write(buffer);
        byte[] sid = SID.getBytes();
        buffer.putInt(sid.length);
        buffer.put(sid);
        byte[] ver = VER.getBytes();
        buffer.putInt(ver.length);
        buffer.put(ver);
        buffer.putInt(SIZE);
    }

    @Override
    public String toString() {
        return "FotaPackUploadBegReq [cmd=" + getCmd() + ", SID=" + SID + ", VER=" + VER + ", SIZE=" + SIZE + "]";
    }

}
