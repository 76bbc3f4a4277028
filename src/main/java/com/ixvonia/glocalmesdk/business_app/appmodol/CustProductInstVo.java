package com.ixvonia.glocalmesdk.business_app.appmodol;

import java.io.Serializable;
import java.util.Map;

/**
 * A customer product instance (usage alarm).
 */
public class CustProductInstVo implements Serializable {
    private static final long serialVersionUID = 7422237672488096819L;

    /**
     * Attribute values as strings, e.g. balance_threshold (minor units) or
     * flow_warn_threshold.
     */
    private Map<String, String> attrMap;

    /**
     * Values are strings, so numbers need parsing. Map.get returns null for a missing key. A
     * balance_threshold of "500" is 5.00.
     */
    public Map<String, String> getAttrMap() {
        return attrMap;
    }

    public void setAttrMap(Map<String, String> attrMap) {
        this.attrMap = attrMap;
    }
}
