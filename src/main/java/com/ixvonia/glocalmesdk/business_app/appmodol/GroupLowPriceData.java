/*
 * Pairs one group's key and name with its lowest price, the price's currency and a group type, as
 * Serializable fields with plain getters and setters.
 */
package com.ixvonia.glocalmesdk.business_app.appmodol;

import java.io.Serializable;

public class GroupLowPriceData implements Serializable {

    private static final long serialVersionUID = -8097548050686162427L;
    private String groupDicKey;
    private String groupKeyName;
    private String currencyType;
    /**
     * lowPrice is a double with no currency of its own, so read it together with currencyType, and
     * expect 0.0 if it was never set.
     */
    private double lowPrice;
    private String groupType;

    public String getGroupDicKey() {
        return groupDicKey;
    }

    public void setGroupDicKey(String groupDicKey) {
        this.groupDicKey = groupDicKey;
    }

    public String getGroupKeyName() {
        return groupKeyName;
    }

    public void setGroupKeyName(String groupKeyName) {
        this.groupKeyName = groupKeyName;
    }

    public double getLowPrice() {
        return lowPrice;
    }

    public void setLowPrice(double lowPrice) {
        this.lowPrice = lowPrice;
    }

    public String getCurrencyType() {
        return currencyType;
    }

    public void setCurrencyType(String currencyType) {
        this.currencyType = currencyType;
    }

    public String getGroupType() {
        return groupType;
    }

    public void setGroupType(String groupType) {
        this.groupType = groupType;
    }
}
