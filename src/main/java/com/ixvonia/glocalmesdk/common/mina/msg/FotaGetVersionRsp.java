/*
 * Decodes a version reply. The base response reads its part of the buffer first, then nine strings
 * are read in a fixed sequence into fields. The setters allow the values to be replaced
 * afterwards, and toString prints all nine.
 */
package com.ixvonia.glocalmesdk.common.mina.msg;

import org.apache.mina.core.buffer.IoBuffer;

public class FotaGetVersionRsp extends FotaUpgradeRsp {

    private String SID;// FOTA固件ID
    private String VER;// FOTA固件版本
    private String FSID;// FOTA程序ID
    private String FVER;// FOTA程序版本
    private String CFG;// CFG参数版本
    private String DID;// 设备ID
    private String REG;// 运营商注册信息
    private String FLG;// 标记为（锁/未锁）
    private String USR;// 用户自定义数据

    public FotaGetVersionRsp(IoBuffer buffer) {
        super(buffer);
        // With a null buffer all nine fields stay null. Each parseString call consumes from the
        // buffer's current position, so this order must match the order the sender writes.
        // Swapping VER and FSID, for example, would put each value into the other's field.
        if(buffer != null) {
            setSID(parseString(buffer));
            setVER(parseString(buffer));
            setFSID(parseString(buffer));
            setFVER(parseString(buffer));
            setCFG(parseString(buffer));
            setDID(parseString(buffer));
            setREG(parseString(buffer));
            setFLG(parseString(buffer));
            setUSR(parseString(buffer));
        }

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

    public String getFSID() {
        return FSID;
    }

    public void setFSID(String fSID) {
        FSID = fSID;
    }

    public String getFVER() {
        return FVER;
    }

    public void setFVER(String fVER) {
        FVER = fVER;
    }

    public String getCFG() {
        return CFG;
    }

    public void setCFG(String cFG) {
        CFG = cFG;
    }

    public String getDID() {
        return DID;
    }

    public void setDID(String dID) {
        DID = dID;
    }

    public String getREG() {
        return REG;
    }

    public void setREG(String rEG) {
        REG = rEG;
    }

    public String getFLG() {
        return FLG;
    }

    public void setFLG(String fLG) {
        FLG = fLG;
    }

    public String getUSR() {
        return USR;
    }

    public void setUSR(String uSR) {
        USR = uSR;
    }

    @Override
    public String toString() {
        return "FotaGetVersionRsp [SID=" + SID + ", VER=" + VER + ", FSID=" + FSID + ", FVER=" + FVER + ", CFG=" + CFG + ", DID=" + DID + ", REG=" + REG + ", FLG=" + FLG
                + ", USR=" + USR + "]";
    }

}
