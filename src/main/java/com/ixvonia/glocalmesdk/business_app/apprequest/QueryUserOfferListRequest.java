/*
 * Describes a query for the packages a user has bought. The constructor fills loginCustomerId and
 * langType and sets the page defaults, and the caller chooses the country through iso2 and the
 * validity filter through flag.
 */
package com.ixvonia.glocalmesdk.business_app.apprequest;

import com.ixvonia.glocalmesdk.GlocalMeClient;
import com.ixvonia.glocalmesdk.GlocalMeDataManger;
import com.ixvonia.glocalmesdk.common.basebean.BaseRequestPartnerCode;

/**
 * The user's bought packages. The user id and language are taken at construction.
 */
public class QueryUserOfferListRequest extends BaseRequestPartnerCode {
    private String loginCustomerId;
    private String langType;
    /**
     * iso2 stays null until setIso2 is called, and the class does not check its format.
     */
    private String iso2;
    /**
     * "0" valid, "1" invalid, "2" both (GlocalMeConstants.Traffic_Flag).
     */
    private String flag;
    private int currentPage;
    private int perPageCount;

    /**
     * Both values are copied once, so a request reused after a user or language change still
     * carries the earlier values until the setters replace them.
     */
    public QueryUserOfferListRequest() {
        loginCustomerId = GlocalMeDataManger.getInstance().getUserId();
        langType = GlocalMeClient.getInstance().getConfig().getLangType();
        // Page 1 with up to 1000 items, as in QueryOfferListRequest, so one call normally
        // returns the whole list.
        currentPage = 1;
        perPageCount = 1000;
    }

    public String getLoginCustomerId() {
        return loginCustomerId;
    }

    public void setLoginCustomerId(String loginCustomerId) {
        this.loginCustomerId = loginCustomerId;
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

    public String getFlag() {
        return flag;
    }

    /**
     * The value is stored as a string with no check, so anything other than "0", "1" or "2"
     * reaches the server unchanged.
     */
    public void setFlag(String flag) {
        this.flag = flag;
    }

    public int getCurrentPage() {
        return currentPage;
    }

    public void setCurrentPage(int currentPage) {
        this.currentPage = currentPage;
    }

    public int getPerPageCount() {
        return perPageCount;
    }

    public void setPerPageCount(int perPageCount) {
        this.perPageCount = perPageCount;
    }
}
