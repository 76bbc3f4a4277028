/*
 * JSON authentication request carrying the device IMEI; the class's simple name is sent in the
 * token slot.
 */
package com.ixvonia.glocalmesdk.common.mina.msg;

public class G2AuthReq extends G2Req {
    public G2AuthReq(String deviceImei) {
        super(FotaMsg.G2_REQ_AUTH, G2AuthReq.class.getSimpleName());
        putDataField("deviceImei", deviceImei);
    }

}
