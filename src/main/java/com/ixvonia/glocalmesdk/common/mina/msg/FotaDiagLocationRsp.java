/*
 * Base station result that reads four keys from parsed key/value text into fields with getters
 * only. The values stay unconverted strings.
 */
package com.ixvonia.glocalmesdk.common.mina.msg;

import java.util.Map;

public class FotaDiagLocationRsp extends FotaDiagRsp {

    /**
     * 区域码
     */
    private String LAC;
    /**
     * 小区ID
     */
    private String Cell_ID;
    /**
     * 移动国家码
     */
    private String MCC;
    /**
     * 移动网络码
     */
    private String MNC;

    public FotaDiagLocationRsp(String data) {
        super();
        // A null map leaves all four fields null. There are no setters, so within this class the
        // constructor is the only place they are assigned.
        Map<String, String> map = StringUtils.parseParams(data);
        if (map != null) {
            LAC = map.get("LAC");
            Cell_ID = map.get("Cell_ID");
            MCC = map.get("MCC");
            MNC = map.get("MNC");
        }
    }

    public String getLAC() {
        return LAC;
    }

    public String getCell_ID() {
        return Cell_ID;
    }

    public String getMCC() {
        return MCC;
    }

    public String getMNC() {
        return MNC;
    }

    @Override
    public String toString() {
        return "FotaDiagLocationRsp [LAC=" + LAC + ", Cell_ID=" + Cell_ID + ", MCC=" + MCC + ", MNC=" + MNC + "]";
    }

}
