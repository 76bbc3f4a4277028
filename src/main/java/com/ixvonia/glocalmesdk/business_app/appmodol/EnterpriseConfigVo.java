/*
 * Pairs a list of iso2 country codes with one currency type; the accessors store and return both
 * fields exactly as given.
 */
package com.ixvonia.glocalmesdk.business_app.appmodol;

import java.io.Serializable;
import java.util.List;

/**
 * One enterprise configuration entry.
 */
public class EnterpriseConfigVo implements Serializable {
    private static final long serialVersionUID = 4405746459773811110L;

    /**
     * Countries the configuration applies to.
     */
    private List<String> iso2List;
    /**
     * Currency used in those countries.
     */
    private String currencyType;

    /**
     * Returns the stored list itself rather than a copy, so a caller's changes show up in this
     * object; it is null until set.
     */
    public List<String> getIso2List() {
        return iso2List;
    }

    public void setIso2List(List<String> iso2List) {
        this.iso2List = iso2List;
    }

    public String getCurrencyType() {
        return currencyType;
    }

    public void setCurrencyType(String currencyType) {
        this.currencyType = currencyType;
    }
}
