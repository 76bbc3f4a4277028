package com.ixvonia.glocalmesdk.business_app.apprequest;

import com.ixvonia.glocalmesdk.GlocalMeClient;
import com.ixvonia.glocalmesdk.common.basebean.BaseRequestPartnerCode;

/**
 * Dictionary value list query. The language and MVNO code come from the config at construction.
 */
public class QueryDictionaryValueListRequest extends BaseRequestPartnerCode {
    /**
     * Dictionary type to list; null until set.
     */
    private String type;
    private String langType;
    private String mvnoCode;

    /**
     * Language and MVNO code are read once here. Subclasses rely on this constructor running
     * before they set their own fields.
     */
    public QueryDictionaryValueListRequest() {
        langType = GlocalMeClient.getInstance().getConfig().getLangType();
        mvnoCode = GlocalMeClient.getInstance().getConfig().getMvnoCode();
    }

    public String getType() {
        return type;
    }

    /**
     * Replaces any type a subclass constructor has set. Null is accepted.
     */
    public void setType(String type) {
        this.type = type;
    }

    public String getLangType() {
        return langType;
    }

    public void setLangType(String langType) {
        this.langType = langType;
    }

    public String getMvnoCode() {
        return mvnoCode;
    }

    public void setMvnoCode(String mvnoCode) {
        this.mvnoCode = mvnoCode;
    }
}
