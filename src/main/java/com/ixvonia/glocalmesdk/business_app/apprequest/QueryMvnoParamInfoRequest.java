/*
 * Request for a parameter value chosen by paramCode, which carries the
 * GlocalMeConstants.mvnoParamCode annotation and is left null for the caller. mvnoCode and
 * langType are pre-filled from the client config at construction.
 */
package com.ixvonia.glocalmesdk.business_app.apprequest;

import com.ixvonia.glocalmesdk.GlocalMeClient;
import com.ixvonia.glocalmesdk.GlocalMeConstants;
import com.ixvonia.glocalmesdk.common.basebean.BaseRequestPartnerCode;

public class QueryMvnoParamInfoRequest extends BaseRequestPartnerCode {
    @GlocalMeConstants.mvnoParamCode
    private String paramCode;
    private String mvnoCode;
    private String langType;

    public QueryMvnoParamInfoRequest() {
        // Uses getOfficialMvnoCode, a separate config getter from the getMvnoCode used by the
        // offer, banner and recommendation requests, so this value follows whatever the config
        // returns for that getter.
        this.mvnoCode = GlocalMeClient.getInstance().getConfig().getOfficialMvnoCode();
        this.langType = GlocalMeClient.getInstance().getConfig().getLangType();
    }

    public String getParamCode() {
        return paramCode;
    }

    public void setParamCode(String paramCode) {
        this.paramCode = paramCode;
    }

    public String getMvnoCode() {
        return mvnoCode;
    }

    public void setMvnoCode(String mvnoCode) {
        this.mvnoCode = mvnoCode;
    }

    public String getLangType() {
        return langType;
    }

    public void setLangType(String langType) {
        this.langType = langType;
    }
}
