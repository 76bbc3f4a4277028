/*
 * Base type for diagnostic results, plus a factory that maps a decimal diagnostic code to the
 * matching subclass. A result is returned only for codes accepted by isMainboard or isSecondIMEI.
 * The factory sets none of the data, time or item fields, so callers fill those through the
 * setters.
 */
package com.ixvonia.glocalmesdk.common.mina.msg;

public class FotaDiagRsp {

    private String data;

    private long time;
    private int item;//主板副板

    protected FotaDiagRsp() {
       super();
    }

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public int getItem() {
        return item;
    }

    public void setItem(int item) {
        this.item = item;
    }

    /**
     * Paired codes share a parser: 4001 and 4002 both construct FotaDiagLocationRsp, but the final
     * check returns it only for 4001, so 4002 yields null. Code 4009 has no case and gets a plain
     * FotaDiagRsp, while any other unlisted code yields null.
     */
    public static FotaDiagRsp getFactory(int cmd, String data) {
        FotaDiagRsp rsp;
        switch (cmd) {
            case 4001:
            case 4002:// 基站信息
                rsp = new FotaDiagLocationRsp(data);
                break;
            case 4003:
            case 4004:// SIM卡硬件状态
                rsp = new FotaDiagDeviceRsp(data);
                break;
            case 4005:
            case 4006:// 通信服务状态
                rsp = new FotaDiagServiceRsp(data);
                break;
            case 4007:
            case 4008:// 无线信号状态
                rsp = new FotaDiagNetworkRsp(data);
                break;
            case 4504:// IMEI查询
                rsp = new FotaDiagIMEIRsp(data);
                break;

            default:
                rsp = new FotaDiagRsp();
                break;
        }
        if(isMainboard(cmd) || isSecondIMEI(cmd)) {
            return rsp;
        }
        return null;
    }

    /**
     * Accepts exactly the five odd codes from 4001 to 4009.
     */
    public static final boolean isMainboard(int cmd) {
        return 4001 == cmd
                || 4003 == cmd
                || 4005 == cmd
                || 4007 == cmd
                || 4009 == cmd;
    }

    public static final boolean isSecondIMEI(int cmd) {
        return 4504 == cmd;
    }

}
