/*
 * Request for coverage information, filtered by iso2, coverFlag and continent, all left null for
 * the caller to set. Only langType is pre-filled, from the client config at construction;
 * partner-code fields come from BaseRequestPartnerCode.
 */
package com.ixvonia.glocalmesdk.business_app.apprequest;

import com.ixvonia.glocalmesdk.GlocalMeClient;
import com.ixvonia.glocalmesdk.common.basebean.BaseRequestPartnerCode;

public class QueryCoverCountyInfoRequest extends BaseRequestPartnerCode {
    private String iso2;
    private String coverFlag;
    private String continent;
    private String langType;

    public QueryCoverCountyInfoRequest() {
        // Captured once here; setLangType overrides it for this request only, without touching the
        // shared config.
        this.langType = GlocalMeClient.getInstance().getConfig().getLangType();
    }

    public String getLangType() {
        return langType;
    }

    public void setLangType(String langType) {
        this.langType = langType;
    }

    public String getIso2() {
        return iso2;
    }

    public void setIso2(String iso2) {
        this.iso2 = iso2;
    }

    public String getCoverFlag() {
        return coverFlag;
    }

    public void setCoverFlag(String coverFlag) {
        this.coverFlag = coverFlag;
    }

    public String getContinent() {
        return continent;
    }

    public void setContinent(String continent) {
        this.continent = continent;
    }
}
