/*
 * Communication service result that copies three keys from parsed key/value text into string
 * fields via its setters.
 */
package com.ixvonia.glocalmesdk.common.mina.msg;

import java.util.Map;

/**
 * 通信服务状态
 */
public class FotaDiagServiceRsp extends FotaDiagRsp {

    /**
     * PPP连接状态
     */
    private String PPPCONNECT;

    /**
     * Socket连接状态
     */
    private String SOCKET;

    /**
     * 登录状态
     */
    private String LOGIN;

    public FotaDiagServiceRsp(String data) {
        super();
        // A null map leaves all three fields null, and a key missing from the map leaves only its
        // own field null. Values are stored exactly as parsed, without any check.
        Map<String, String> map = StringUtils.parseParams(data);
        if(map != null) {
            setPPPCONNECT(map.get("PPPCONNECT"));
            setSOCKET(map.get("SOCKET"));
            setLOGIN(map.get("LOGIN"));
        }
    }

    public String getPPPCONNECT() {
        return PPPCONNECT;
    }

    public void setPPPCONNECT(String pPPCONNECT) {
        PPPCONNECT = pPPCONNECT;
    }

    public String getSOCKET() {
        return SOCKET;
    }

    public void setSOCKET(String sOCKET) {
        SOCKET = sOCKET;
    }

    public String getLOGIN() {
        return LOGIN;
    }

    public void setLOGIN(String lOGIN) {
        LOGIN = lOGIN;
    }

    @Override
    public String toString() {
        // Shows null for any key that was absent from the parsed text.
        return "FotaDiagServiceRsp [PPPCONNECT=" + PPPCONNECT + ", SOCKET=" + SOCKET + ", LOGIN=" + LOGIN + "]";
    }


}
