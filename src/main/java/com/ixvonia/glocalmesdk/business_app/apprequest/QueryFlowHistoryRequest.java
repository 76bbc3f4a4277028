/*
 * Describes a paged flow history lookup. The constructor fills loginCustomerId and the page
 * defaults, and the caller adds the time window through setBgTime and setEndTime before sending.
 */
package com.ixvonia.glocalmesdk.business_app.apprequest;

import com.ixvonia.glocalmesdk.GlocalMeDataManger;
import com.ixvonia.glocalmesdk.common.basebean.BaseRequestPartnerCode;

/**
 * Flow history query for the user id captured at construction, paged.
 */
public class QueryFlowHistoryRequest extends BaseRequestPartnerCode {
    private String loginCustomerId;
    /**
     * bgTime and endTime stay 0 until their setters run. The class keeps them as raw numbers and
     * does not check that bgTime comes before endTime.
     */
    private long bgTime;
    private long endTime;
    private int currentPage;
    private int perPageCount;

    public QueryFlowHistoryRequest() {
        loginCustomerId = GlocalMeDataManger.getInstance().getUserId();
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

    public long getBgTime() {
        return bgTime;
    }

    public void setBgTime(long bgTime) {
        this.bgTime = bgTime;
    }

    public long getEndTime() {
        return endTime;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    public int getCurrentPage() {
        return currentPage;
    }

    /**
     * The constructor sets this to 1. Setting it here replaces that default for this request only.
     */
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
