package com.ixvonia.glocalmesdk.business_app.apprequest;

import com.ixvonia.glocalmesdk.GlocalMeClient;
import com.ixvonia.glocalmesdk.GlocalMeDataManger;
import com.ixvonia.glocalmesdk.common.basebean.BaseRequestPartnerCode;

/**
 * Account change log query, paged. The user id and language are taken at construction.
 */
public class QueryAccountChangeLogListRequest extends BaseRequestPartnerCode {
    private String loginCustomerId;
    private String langType;
    private int currentPage;
    private int perPageCount;

    /**
     * The user id and language are read once here. Later login or config changes do not update
     * this request.
     */
    public QueryAccountChangeLogListRequest() {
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

    public int getCurrentPage() {
        return currentPage;
    }

    /**
     * Pages start at 1 by default, and the value is not range checked.
     */
    public void setCurrentPage(int currentPage) {
        this.currentPage = currentPage;
    }

    public int getPerPageCount() {
        return perPageCount;
    }

    /**
     * Lists longer than this need another request with currentPage raised. The value is not range
     * checked, so 0 or negative values are stored as given.
     */
    public void setPerPageCount(int perPageCount) {
        this.perPageCount = perPageCount;
    }
}
