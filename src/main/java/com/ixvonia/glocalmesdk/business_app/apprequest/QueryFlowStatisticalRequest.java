/*
 * Describes a per-day flow statistics lookup. Only loginCustomerId is filled at construction, and
 * the caller must set the date range and the paging before sending.
 */
package com.ixvonia.glocalmesdk.business_app.apprequest;

import com.ixvonia.glocalmesdk.GlocalMeDataManger;
import com.ixvonia.glocalmesdk.common.basebean.BaseRequestPartnerCode;

/**
 * Per-day flow statistics for the user id captured at construction.
 */
public class QueryFlowStatisticalRequest extends BaseRequestPartnerCode {
    private String loginCustomerId;
    /**
     * Dates as strings, e.g. "yyyy-MM-dd".
     */
    private String startTime;
    private String endTime;
    /**
     * Number of days per page.
     */
    private int perPageCount;
    private int currentPage;

    /**
     * Unlike QueryFlowHistoryRequest, this constructor sets no page defaults, so currentPage and
     * perPageCount stay 0 unless the caller sets them.
     */
    public QueryFlowStatisticalRequest() {
        loginCustomerId = GlocalMeDataManger.getInstance().getUserId();
    }

    public String getLoginCustomerId() {
        return loginCustomerId;
    }

    public void setLoginCustomerId(String loginCustomerId) {
        this.loginCustomerId = loginCustomerId;
    }

    public String getStartTime() {
        return startTime;
    }

    /**
     * The string is stored as given, with no parsing and no check that it comes before endTime.
     */
    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public int getPerPageCount() {
        return perPageCount;
    }

    /**
     * For example, a 30-day range at 7 per page needs five pages: 7, 7, 7, 7 and 2.
     */
    public void setPerPageCount(int perPageCount) {
        this.perPageCount = perPageCount;
    }

    public int getCurrentPage() {
        return currentPage;
    }

    public void setCurrentPage(int currentPage) {
        this.currentPage = currentPage;
    }
}
