/*
 * Request body for fetching translated message texts: the constructor fills the access token and
 * operator code, plus fixed channel, type and language values.
 */
package com.ixvonia.glocalmesdk.business_app.apprequest;

import com.ixvonia.glocalmesdk.GlocalMeClient;
import com.ixvonia.glocalmesdk.GlocalMeDataManger;
import com.ixvonia.glocalmesdk.common.basebean.BaseRequestPartnerCode;

public class GetI18nRequest extends BaseRequestPartnerCode {

    private String lang;



    private String access_token;
    private String mvno_code;
    private String channel_code;
    private String type ;
    /**
     * Only lang has a setter, so access_token, mvno_code, channel_code and type keep their
     * construction values; lang starts as "es-MX" and must be set to request another language.
     */
    public GetI18nRequest(){
        access_token = GlocalMeDataManger.getInstance().getAccessToken();
        mvno_code = GlocalMeClient.getInstance().getConfig().getMvnoCode();
        channel_code = "b3y0fa3q_glocalme_app";
        type = "MSG";
        lang = "es-MX";
    }

    public String getLang() {
        return lang;
    }

    public void setLang(String lang) {
        this.lang = lang;
    }

    public String getAccess_token() {
        return access_token;
    }

    public String getMvno_code() {
        return mvno_code;
    }

    public String getChannel_code() {
        return channel_code;
    }

    public String getType() {
        return type;
    }
}
