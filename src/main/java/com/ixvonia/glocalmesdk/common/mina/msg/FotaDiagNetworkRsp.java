/*
 * Wireless signal result that fills four string fields from parsed key/value text through its
 * setters. Numeric readings such as signal strength are kept as text and are not converted.
 */
package com.ixvonia.glocalmesdk.common.mina.msg;

import java.util.Map;

public class FotaDiagNetworkRsp extends FotaDiagRsp {


    /**
     * 信号强度
     */
    private String CSQ;

    /**
     * 运营商信息
     */
    private String COPS;

    /**
     * 网络注册状态
     */
    private String CGREG;

    /**
     * 制式
     */
    private String SYSMOD;

    public FotaDiagNetworkRsp(String data) {
        super();
        // When parseParams returns null, all four fields stay null. A missing key likewise yields
        // null for that field only.
        Map<String, String> map = StringUtils.parseParams(data);
        if(map != null) {
            setCSQ(map.get("CSQ"));
            setCOPS(map.get("COPS"));
            setCGREG(map.get("CGREG"));
            setSYSMOD(map.get("SYSMOD"));
        }
    }

    public String getCSQ() {
        return CSQ;
    }

    public void setCSQ(String cSQ) {
        CSQ = cSQ;
    }

    public String getCOPS() {
        return COPS;
    }

    public void setCOPS(String cOPS) {
        COPS = cOPS;
    }

    public String getCGREG() {
        return CGREG;
    }

    public void setCGREG(String cGREG) {
        CGREG = cGREG;
    }

    public String getSYSMOD() {
        return SYSMOD;
    }

    public void setSYSMOD(String sYSMOD) {
        SYSMOD = sYSMOD;
    }

    @Override
    public String toString() {
        // Lists the fields in the same order the constructor reads them.
        return "FotaDiagNetworkRsp [CSQ=" + CSQ + ", COPS=" + COPS + ", CGREG=" + CGREG + ", SYSMOD=" + SYSMOD + "]";
    }


}
