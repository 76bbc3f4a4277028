package com.ixvonia.glocalmesdk.business_app.apprequest;

import com.ixvonia.glocalmesdk.GlocalMeClient;
import com.ixvonia.glocalmesdk.common.basebean.BaseRequestPartnerCode;

/**
 * Rate list query. The MVNO code and language are taken from the config at construction.
 */
public class QueryRateListRequest extends BaseRequestPartnerCode {
    /**
     * An empty string lists every country.
     */
    private String iso2;
    private String mvnoCode;
    private String langType;
    private int currentPage;
    private int perPageCount;

    /**
     * Unlike most requests here, no user id is read. The MVNO code and language are taken from the
     * config once, at construction.
     */
    public QueryRateListRequest() {
        mvnoCode = GlocalMeClient.getInstance().getConfig().getMvnoCode();
        langType = GlocalMeClient.getInstance().getConfig().getLangType();
        // Page 1 with up to 1000 items, as in QueryOfferListRequest, so one call normally
        // returns the whole list.
        currentPage = 1;
        perPageCount = 1000;
    }

    public String getIso2() {
        return iso2;
    }

    /**
     * iso2 starts as null, not empty. Set "" explicitly to get the every-country listing described
     * on the field.
     */
    public void setIso2(String iso2) {
        this.iso2 = iso2;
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

    public int getCurrentPage() {
        return currentPage;
    }

    public void setCurrentPage(int currentPage) {
        this.currentPage = currentPage;
    }

    public int getPerPageCount() {
        return perPageCount;
    }

    /**
     * Not range checked, and lists longer than this need another request with currentPage raised.
     */
    public void setPerPageCount(int perPageCount) {
        this.perPageCount = perPageCount;
    }
}
