/*
 * IMEI result. The constructor ignores its text, so the IMEI comes from whatever setData stored.
 */
package com.ixvonia.glocalmesdk.common.mina.msg;

public class FotaDiagIMEIRsp extends FotaDiagRsp {


    public FotaDiagIMEIRsp(String data) {
        super();
    }

    public String getIMEI() {
        return getData();
    }

}
