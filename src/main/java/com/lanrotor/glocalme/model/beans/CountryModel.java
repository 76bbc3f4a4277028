/*
 * A serializable bean of three strings with no logic; the values are set and read only through its
 * accessors.
 */
package com.lanrotor.glocalme.model.beans;

import java.io.Serializable;

/**
 * A destination the user can open: its ISO2 code, dial code and display name.
 */
public class CountryModel implements Serializable {
    /**
     * Fixed, so serialized copies stay readable while the field layout stays compatible.
     */
    private static final long serialVersionUID = 6245307155183625930L;
    private String countryCode;
    private String countryRegion;
    private String iso2;

    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }

    public String getCountryRegion() {
        return countryRegion;
    }

    public void setCountryRegion(String countryRegion) {
        this.countryRegion = countryRegion;
    }

    public String getIso2() {
        return iso2;
    }

    public void setIso2(String iso2) {
        this.iso2 = iso2;
    }
}
