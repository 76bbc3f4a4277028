package com.ixvonia.glocalmesdk.business_app.apprequest;

import com.ixvonia.glocalmesdk.GlocalMeClient;
import com.ixvonia.glocalmesdk.common.basebean.BaseRequestPartnerCode;

/**
 * Hot location (popular country) lists, read from the same dictionary endpoint as
 * QueryDictionaryValueListRequest with a fixed type.
 */
public class QueryDictionaryValueListForHotLocationRequest extends BaseRequestPartnerCode {
    /**
     * Dictionary type of the hot location lists, fixed by the constructor.
     */
    private String type;
    /**
     * Key of the list to read, for example "US"; each value is a comma separated iso2 list.
     */
    private String key;
    private String langType;
    private String mvnoCode;

    public QueryDictionaryValueListForHotLocationRequest() {
        // The type name is taken from this class's name; no caller in the tree gives the value, so
        // check it against the server's dictionary.
        type = "HOT_LOCATION";
        langType = GlocalMeClient.getInstance().getConfig().getLangType();
        mvnoCode = GlocalMeClient.getInstance().getConfig().getMvnoCode();
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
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
