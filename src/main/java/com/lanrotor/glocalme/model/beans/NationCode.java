package com.lanrotor.glocalme.model.beans;

/**
 * One row of R.raw.nationcode: a geocoder nation code and its ISO2 code.
 */
public class NationCode {
    /**
     * nationCode has the same form as ad_info.nation_code in TencentLocationBean; iso2 is the
     * two-letter country code.
     */
    private String nationCode;
    private String iso2;

    public String getNationCode() {
        return nationCode;
    }

    public void setNationCode(String nationCode) {
        this.nationCode = nationCode;
    }

    public String getIso2() {
        return iso2;
    }

    public void setIso2(String iso2) {
        this.iso2 = iso2;
    }
}
