/*
 * Request for banner content, built on plain BaseRequest rather than the partner-code base. Unlike
 * the camelCase requests here, its fields use snake_case names. The constructor fills the mvno
 * code, language and org code from the client config and the data manager, and fixes the channel
 * code; position_code and region_code are left null for the caller.
 */
package com.ixvonia.glocalmesdk.business_app.apprequest;

import com.ixvonia.glocalmesdk.GlocalMeClient;
import com.ixvonia.glocalmesdk.GlocalMeDataManger;
import com.ixvonia.glocalmesdk.common.basebean.BaseRequest;

public class QueryBannerRequest extends BaseRequest {
    private String mvno_code;  	//mvno code	String
    private String channel_code;  	//display terminal 	String
    private String position_code;  	//banner areacode  	String
    private String region_code;  	//region code  	String
    private String org_code;
    private String lang;

    /**
     * getUserInfo() must return an object when this runs, or the chained getOrgCode() call throws
     * a NullPointerException, so construct only after user info is loaded.
     */
    public QueryBannerRequest() {
        this.mvno_code = GlocalMeClient.getInstance().getConfig().getMvnoCode();
        // Fixed channel value; setChannel_code can override it for one request.
        this.channel_code = "dhi_app";
        this.org_code = GlocalMeDataManger.getInstance().getUserInfo().getOrgCode();
        this.lang = GlocalMeClient.getInstance().getConfig().getLangType();
    }

    public String getOrg_code() {
        return org_code;
    }

    public void setOrg_code(String org_code) {
        this.org_code = org_code;
    }

    public String getMvno_code() {
        return mvno_code;
    }

    public void setMvno_code(String mvno_code) {
        this.mvno_code = mvno_code;
    }

    public String getChannel_code() {
        return channel_code;
    }

    public void setChannel_code(String channel_code) {
        this.channel_code = channel_code;
    }

    public String getPosition_code() {
        return position_code;
    }

    public void setPosition_code(String position_code) {
        this.position_code = position_code;
    }

    public String getRegion_code() {
        return region_code;
    }

    public void setRegion_code(String region_code) {
        this.region_code = region_code;
    }

    public String getLang() {
        return lang;
    }

    public void setLang(String lang) {
        this.lang = lang;
    }
}
