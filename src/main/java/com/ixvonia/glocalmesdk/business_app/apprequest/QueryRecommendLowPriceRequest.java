/*
 * Request for recommended low-price items, pre-filled with the configured mvno code and language.
 * Its group dictionary type defaults to REGION; that field carries the
 * GlocalMeConstants.AcrossType annotation, and its setter accepts any string.
 */
package com.ixvonia.glocalmesdk.business_app.apprequest;

import com.ixvonia.glocalmesdk.GlocalMeClient;
import com.ixvonia.glocalmesdk.GlocalMeConstants;
import com.ixvonia.glocalmesdk.common.basebean.BaseRequestPartnerCode;

public class QueryRecommendLowPriceRequest extends BaseRequestPartnerCode {

    private String mvnoCode;
    private String langType;
    @GlocalMeConstants.AcrossType
    private String groupDicType;

    public String getGroupDicType() {
        return groupDicType;
    }

    public void setGroupDicType(String groupDicType) {
        this.groupDicType = groupDicType;
    }

    public QueryRecommendLowPriceRequest() {
        this.mvnoCode = GlocalMeClient.getInstance().getConfig().getMvnoCode();
        this.langType = GlocalMeClient.getInstance().getConfig().getLangType();
        // REGION is the value sent unless setGroupDicType is called before the request is used.
        this.groupDicType = "REGION";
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
